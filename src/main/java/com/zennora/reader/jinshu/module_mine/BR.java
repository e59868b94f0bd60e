/*
 * Integer ids for the mine module's data-binding variable names. Pages pass them to
 * DataBindingConfig, as with BR.vm, BR.adapter and BR.listener in this module's activities, to
 * hand objects to their layouts. 0 (_all) stands for every variable. The numbers are positional,
 * so code must use these constants rather than literals to reach the intended layout variable.
 */
package com.zennora.reader.jinshu.module_mine;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int adapter = 2;

  public static final int bean = 3;

  public static final int changeProxy = 4;

  public static final int checkChange = 5;

  public static final int click = 6;

  public static final int defaultPageClickCallback = 7;

  public static final int editChange = 8;

  public static final int fragment = 9;

  public static final int introduceProxy = 10;

  public static final int item = 11;

  public static final int itemDecoration = 12;

  public static final int layoutManager = 13;

  public static final int listener = 14;

  public static final int loadMoreListener = 15;

  public static final int nickNameProxy = 16;

  public static final int offsetChangedListener = 17;

  public static final int pageCallback = 18;

  public static final int pageFragment = 19;

  public static final int parentFragment = 20;

  public static final int refreshListener = 21;

  public static final int tabLayoutListenerHandler = 22;

  public static final int textChange = 23;

  public static final int textWatcherFirst = 24;

  public static final int textWatcherReInput = 25;

  public static final int textWatcherSecond = 26;

  public static final int vm = 27;
}
