/*
 * Carries a custom command's outcome as a success flag and one KeyValue, set through chainable
 * with-methods that return this.
 */
package com.dalvaza.security.sources.common;

import exa.bee.KeyValue;

import java.io.Serializable;

/** Answer of a {@link CustomSecurityCommand}: whether it ran, and the KeyValue it returned. */
public class CustomSecurityCommandAnswer implements Serializable {

  /**
   * False on a new instance until withSuccess sets it.
   */
  public boolean success;

  /**
   * Null until withKeyValue sets it.
   */
  public KeyValue keyValue;

  public CustomSecurityCommandAnswer() {
  }

  public boolean isSuccess() {
    return success;
  }

  public KeyValue getKeyValue() {
    return keyValue;
  }

  public CustomSecurityCommandAnswer withSuccess(boolean success) {
    this.success = success;
    return this;
  }

  public CustomSecurityCommandAnswer withKeyValue(KeyValue keyValue) {
    this.keyValue = keyValue;
    return this;
  }
}
