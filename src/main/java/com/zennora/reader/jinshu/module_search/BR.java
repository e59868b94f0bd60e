/*
 * Assigns fixed int ids to the binding variable names used in this module's layouts. _all is 0 and
 * the rest are numbered from 1 in sorted order of their names, from adapter to vm. Each id is a
 * compile-time constant, so code that uses these ids compares them by value.
 */
package com.zennora.reader.jinshu.module_search;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int click = 2;

  public static final int clickCallback = 3;

  public static final int editTextChangeProxy = 4;

  public static final int editorActionListener = 5;

  public static final int guessAdapter = 6;

  public static final int guessLayoutManager = 7;

  public static final int historyAdapter = 8;

  public static final int historyLayoutManager = 9;

  public static final int keywordAdapter = 10;

  public static final int keywordLayoutManager = 11;

  public static final int layoutManager = 12;

  public static final int pageChangeCallback = 13;

  public static final int rankAdapter = 14;

  public static final int rankTabSelectedListener = 15;

  public static final int refreshListener = 16;

  public static final int resultAdapter = 17;

  public static final int resultTabSelectedListener = 18;

  public static final int scrollListener = 19;

  public static final int vm = 20;
}
