/*
 * Integer ids that the data binding library uses to name this module's bindable variables; _all,
 * 0, stands for every variable at once.
 */
package com.zennora.reader.jinshu.module_comment;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int clickProxy = 2;

  public static final int commentFragment = 3;

  public static final int fragment = 4;

  public static final int parentFragment = 5;

  public static final int recyclerViewUtil = 6;

  public static final int states = 7;

  public static final int stats = 8;
}
