/*
 * Integer ids for the data-binding variables used by the homepage layouts.
 * DataBinderMapperImpl.InnerBrLookup maps the same numbers back to these names, so both must list
 * identical ids and spellings.
 */
package com.zennora.reader.jinshu.homepage;

public class BR {
  /**
   * Id 0 is the data-binding id meaning all properties, used when every bound value should
   * refresh.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int bottomListener = 2;

  public static final int cartoonFragment = 3;

  public static final int click = 4;

  public static final int clickProxy = 5;

  public static final int contentStates = 6;

  public static final int defaultPageCallback = 7;

  public static final int fragment = 8;

  public static final int interactListener = 9;

  public static final int itemBinding = 10;

  public static final int itemDecoration = 11;

  public static final int layoutManager = 12;

  public static final int listFragment = 13;

  public static final int listener = 14;

  public static final int pageChangeCallback = 15;

  public static final int pageChangeListener = 16;

  public static final int pageFragment = 17;

  public static final int pageListener = 18;

  public static final int refreshListener = 19;

  public static final int states = 20;

  public static final int tabListener = 21;

  public static final int viewAction = 22;

  public static final int viewModel = 23;

  /**
   * Highest id; the name lookup in DataBinderMapperImpl is sized for 25 entries, 0 through 24.
   */
  public static final int vm = 24;
}
