/*
 * Data binding variable ids for this module; only the id 0, "_all", exists.
 */
package com.zennora.reader.jinshu.module_video;

public class BR {
  public static final int _all = 0;
}
