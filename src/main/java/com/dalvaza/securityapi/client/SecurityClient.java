/*
 * Declares the calls a client makes to security sources: authentication with or without optional
 * KeyValue parameters, information lookup, custom commands and reset; failures surface as the
 * package's SecurityException, not java.lang.SecurityException.
 */
package com.dalvaza.securityapi.client;

import com.dalvaza.security.sources.common.AuthenticationResult;
import com.dalvaza.security.sources.common.CustomSecurityCommand;
import com.dalvaza.security.sources.common.CustomSecurityCommandAnswer;

import exa.bee.KeyValue;

import java.util.List;

/** Calls to security sources, each named by its URL. */
public interface SecurityClient {
  AuthenticationResult authenticate(String securitySource, String login, String password, boolean checkPassword)
      throws com.dalvaza.security.sources.common.SecurityException;

  /**
   * Takes the four-argument form's inputs plus optParams, a list of extra KeyValue parameters.
   */
  AuthenticationResult authenticate(
      String securitySource, String login, String password, boolean checkPassword, List<KeyValue> optParams)
      throws com.dalvaza.security.sources.common.SecurityException;

  List<KeyValue> getInfo(String securitySource, List<KeyValue> kv) throws com.dalvaza.security.sources.common.SecurityException;

  /**
   * Takes no source URL; the command itself names its target security-source class.
   */
  CustomSecurityCommandAnswer customCommand(CustomSecurityCommand command) throws com.dalvaza.security.sources.common.SecurityException;

  void reset(String securitySource) throws com.dalvaza.security.sources.common.SecurityException;
}
