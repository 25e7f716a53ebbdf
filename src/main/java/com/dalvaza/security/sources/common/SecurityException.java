package com.dalvaza.security.sources.common;

/** Failure of a call to a security source, with the kind of error when it is known. */
public class SecurityException extends Exception {
  /**
   * This class shadows java.lang.SecurityException only inside its own package; elsewhere it needs
   * an import or its full name.
   */
  private static final long serialVersionUID = 1L;

  /** The known kinds of failure. */
  public enum SecurityError {
    SECURITY_SOURCE_NOT_FOUND,
    BAD_CONFIG_PARAMETERS,
    SECURITY_SOURCE_UNAVALAIBLE
  }

  /**
   * These two constructors leave error null, so getError() returns null for them.
   */
  public SecurityException(String message) {
    super(message);
  }

  public SecurityException(String message, Throwable cause) {
    super(message, cause);
  }

  public SecurityException(String message, Throwable cause, SecurityError error) {
    super(message, cause);
    this.error = error;
  }

  /** The kind of failure, null when none was given. */
  public SecurityError getError() {
    return error;
  }

  private SecurityError error;
}
