package com.dalvaza.spellcheckapi.client;

/** Failure of a call to the spell-check server or of reading its answer. */
public class SpellCheckException extends Exception {
  private static final long serialVersionUID = 1L;

  public SpellCheckException(String message) {
    super(message);
  }

  /**
   * Keeps the underlying failure, so getCause exposes it.
   */
  public SpellCheckException(String message, Throwable cause) {
    super(message, cause);
  }
}
