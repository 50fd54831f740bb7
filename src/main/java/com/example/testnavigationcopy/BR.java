/*
 * Assigns a fixed integer id to each bindable property name, starting with _all at 0.
 */
package com.example.testnavigationcopy;

public class BR {
  public static final int _all = 0;

  public static final int profile = 1;

  public static final int update = 2;

  public static final int userInfo = 3;
}
