/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ys7.enterprise.wificonfig;

public class Test {}
