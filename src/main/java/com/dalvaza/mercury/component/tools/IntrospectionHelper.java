package com.dalvaza.mercury.component.tools;

import exa.bee.KeyValue;

/**
 * Runs named commands on an object made from a class name: each command is a public method taking
 * one {@link KeyValue} and returning a KeyValue.
 */
public class IntrospectionHelper {
  private Object introspector;

  /** Loads the class named classId with loader and makes an instance by its no-argument constructor. */
  public void instantiateIntrospector(ClassLoader loader, String classId) throws ReflectiveOperationException {
    introspector = Class.forName(classId, true, loader).getDeclaredConstructor().newInstance();
  }

  /**
   * Runs the method commandName of target (null: the instance made by instantiateIntrospector) with
   * input, and returns its result.
   */
  public KeyValue execute(Object target, String commandName, KeyValue input) throws ReflectiveOperationException {
    Object o = target != null ? target : introspector;
    // getMethod finds public methods only, inherited ones included, with exactly one parameter of
    // type KeyValue. An exception thrown by the command arrives wrapped in
    // InvocationTargetException.
    return (KeyValue) o.getClass().getMethod(commandName, KeyValue.class).invoke(o, input);
  }
}
