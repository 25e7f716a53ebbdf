package com.dalvaza.util;

/**
 * A configuration object that can validate itself. A deep check also checks the objects it holds;
 * errorContext is prepended to every error message so that the message names where it is.
 */
public interface Checkable {
    /**
     * Failures are reported as TypedException, whose type tells the kind of error.
     */
    void check(boolean deep, String errorContext) throws TypedException;
}
