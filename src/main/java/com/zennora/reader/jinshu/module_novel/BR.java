/*
 * Gives every variable name that this module's layouts bind an integer id, such as vm, adapter,
 * state and the various listeners and click handlers. DataBinderMapperImpl.convertBrIdToString
 * maps each id back to its name. The values run from 0 to 42 without gaps: capitalised names come
 * first, then lower-case ones, each group in alphabetical order.
 */
package com.zennora.reader.jinshu.module_novel;

public class BR {
  /**
   * 0 is the id that stands for all properties of a bound object at once, used when a whole object
   * reports a change.
   */
  public static final int _all = 0;

  public static final int CHECKED_CHANGE_LISTENER = 1;

  public static final int FIRST_ADAPTER = 2;

  public static final int FIRST_ITEM_SHOW_LISTENER = 3;

  public static final int FIRST_LAYOUT_MANAGER = 4;

  public static final int ITEM_BINDING = 5;

  public static final int PAGE = 6;

  public static final int SECOND_ADAPTER = 7;

  public static final int SECOND_LAYOUT_MANAGER = 8;

  public static final int SHOW_LISTENER = 9;

  public static final int VIEW_MODEL = 10;

  public static final int activity = 11;

  public static final int adapter = 12;

  public static final int callback = 13;

  public static final int clickProxy = 14;

  public static final int decoration = 15;

  public static final int defaultPageCallback = 16;

  public static final int filterAdapter = 17;

  public static final int filterLayoutManager = 18;

  public static final int fragment = 19;

  public static final int handler = 20;

  public static final int item = 21;

  public static final int itemClick = 22;

  public static final int itemDecoration = 23;

  public static final int itemFragment = 24;

  public static final int itemShowListener = 25;

  public static final int layoutManager = 26;

  public static final int listener = 27;

  public static final int onGridClick = 28;

  public static final int ownerFragment = 29;

  public static final int pageChangeCallback = 30;

  public static final int pageChangeListener = 31;

  public static final int pageClickCallback = 32;

  public static final int pageListener = 33;

  public static final int proxyClick = 34;

  public static final int rVItemShowListener = 35;

  public static final int rankActivity = 36;

  public static final int state = 37;

  public static final int states = 38;

  public static final int tabListener = 39;

  public static final int tabSelectedListener = 40;

  public static final int tags = 41;

  /**
   * The highest id. The activity pages above bind their state holder under the name vm through
   * their own module's BR.
   */
  public static final int vm = 42;
}
