/*
 * Integer ids for the data-binding variables by name; _all, 0, stands for every property at once.
 */
package com.zennora.reader.jinshu.lib_ui;

public class BR {
  public static final int _all = 0;

  public static final int Count = 1;

  public static final int editTextChangeProxy = 2;

  public static final int feedbackStates = 3;

  public static final int maxLength = 4;

  public static final int resIdHotIcon = 5;

  public static final int textChangeListener = 6;

  public static final int vm = 7;
}
