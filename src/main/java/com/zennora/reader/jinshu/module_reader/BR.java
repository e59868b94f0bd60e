/*
 * Integer ids, one per name, numbered from 0 upward in the names' alphabetical order. Being static
 * final ints, they are copied into the code that reads them, so a renumbering reaches that code
 * only after it is rebuilt.
 */
package com.zennora.reader.jinshu.module_reader;

public class BR {
  /**
   * _all sorts first and so takes 0.
   */
  public static final int _all = 0;

  public static final int adBannerListener = 1;

  public static final int adViewListener = 2;

  public static final int adapter = 3;

  public static final int bean = 4;

  public static final int bgAdapter = 5;

  public static final int chapterLayoutManager = 6;

  public static final int chapterSeekBarListener = 7;

  public static final int click = 8;

  public static final int helper = 9;

  public static final int layoutManager = 10;

  public static final int lightSeekBarListener = 11;

  public static final int presenter = 12;

  public static final int readViewHelper = 13;

  public static final int rightMenuListener = 14;

  public static final int sortState = 15;

  public static final int vm = 16;
}
