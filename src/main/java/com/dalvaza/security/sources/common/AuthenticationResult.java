package com.dalvaza.security.sources.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Answer of a security source to an authentication: whether it succeeded and, when it did not,
 * why. Written as {@code <AuthenticationResult xmlns="exa:com.dalvaza.security.sources.common"
 * success="false" cause="..."/>}.
 */
@XmlRootElement(name = "AuthenticationResult", namespace = "exa:com.dalvaza.security.sources.common")
@XmlAccessorType(XmlAccessType.FIELD)
public class AuthenticationResult implements Serializable {

  @XmlAttribute(name = "success")
  public boolean success;

  @XmlAttribute(name = "cause")
  public String cause;

  public AuthenticationResult() {
  }

  public boolean isSuccess() {
    return success;
  }

  public String getCause() {
    return cause;
  }

  /**
   * The with methods change this object and return it for chaining; no copy is made.
   */
  public AuthenticationResult withSuccess(boolean success) {
    this.success = success;
    return this;
  }

  public AuthenticationResult withCause(String cause) {
    this.cause = cause;
    return this;
  }
}
