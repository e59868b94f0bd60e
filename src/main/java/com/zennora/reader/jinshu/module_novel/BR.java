package com.zennora.reader.jinshu.module_novel;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int clickProxy = 2;

  public static final int fragment = 3;

  public static final int itemShowListener = 4;

  public static final int layoutManager = 5;

  public static final int states = 6;
}
