/*
 * Integer ids naming this module's data-binding variables in binding calls.
 */
package com.zennora.reader.jinshu.module_share;

public class BR {
  public static final int _all = 0;

  public static final int click = 12;

  public static final int vm = 91;
}
