/*
 * Describes one command for a security-source class as mutable public fields with getters and
 * chainable with-setters; its key/value parameters accumulate in a list that starts empty and is
 * returned live.
 */
package com.dalvaza.security.sources.common;

import exa.bee.KeyValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named command to run on a security-source class (given by its class name), with the key/value
 * pairs it takes.
 */
public class CustomSecurityCommand implements Serializable {

  /**
   * Null until set.
   */
  public String securitySourceClassId;

  public String commandName;

  public List<KeyValue> keyValue = new ArrayList<KeyValue>();

  public CustomSecurityCommand() {
  }

  public String getSecuritySourceClassId() {
    return securitySourceClassId;
  }

  public String getCommandName() {
    return commandName;
  }

  public List<KeyValue> getKeyValue() {
    return keyValue;
  }

  public CustomSecurityCommand withSecuritySourceClassId(String securitySourceClassId) {
    this.securitySourceClassId = securitySourceClassId;
    return this;
  }

  public CustomSecurityCommand withCommandName(String commandName) {
    this.commandName = commandName;
    return this;
  }

  /**
   * Appends each argument in order, keeping duplicates and nulls; calling it with no arguments
   * adds nothing, and a null array throws NullPointerException.
   */
  public CustomSecurityCommand withKeyValue(KeyValue... values) {
    for (KeyValue it : values) {
      this.keyValue.add(it);
    }
    return this;
  }
}
