package com.dalvaza.util;

/**
 * Checked exception that carries the error type it was raised with.
 */
public class TypedException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Held as Enum<?> so that any error enum fits; null is not rejected.
     */
    private final Enum<?> type;

    public TypedException(final Enum<?> type, final String message) {
        super(message);
        this.type = type;
    }

    public Enum<?> getType() {
        return type;
    }
}
