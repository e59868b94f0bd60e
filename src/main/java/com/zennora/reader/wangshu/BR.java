/*
 * Maps each data binding variable name to a unique int id, which is used to address that variable
 * when setting binding values. Ids run from 1 to 91 in the character-code order of the names, and
 * 0 is reserved for _all.
 */
package com.zennora.reader.wangshu;

public class BR {
  /**
   * Id 0 names no single variable; it is the catch-all value that stands for every property at
   * once.
   */
  public static final int _all = 0;

  /**
   * Because ids follow name order, adding or removing a name renumbers every later constant. Refer
   * to these fields by name and never store the numbers.
   */
  public static final int adBannerListener = 1;

  public static final int adInsertListener = 2;

  public static final int adapter = 3;

  public static final int appbarOffsetListener = 4;

  public static final int bean = 5;

  public static final int bgAdapter = 6;

  public static final int bgColor = 7;

  public static final int bgLM = 8;

  public static final int bottomlistener = 9;

  public static final int chapterSBCListener = 10;

  public static final int checkChange = 11;

  public static final int click = 12;

  public static final int collect = 13;

  public static final int collectAdapter = 14;

  public static final int collectDecoration = 15;

  public static final int collectLayoutManager = 16;

  public static final int commonCard = 17;

  public static final int cs = 18;

  public static final int data = 19;

  public static final int decoration = 20;

  public static final int defaultPageClickListener = 21;

  public static final int editChanged = 22;

  public static final int editorActionListener = 23;

  public static final int filterAdapter = 24;

  public static final int filterLayoutManager = 25;

  public static final int guessAdapter = 26;

  public static final int guessLM = 27;

  public static final int historyAdapter = 28;

  public static final int historyLM = 29;

  public static final int homeCard = 30;

  public static final int introduceChangeListener = 31;

  public static final int itemData = 32;

  public static final int itemDecoration = 33;

  public static final int itemPresenter = 34;

  public static final int itemShowListener = 35;

  public static final int keywordAdapter = 36;

  public static final int keywordLM = 37;

  public static final int layoutManager = 38;

  public static final int lightSBCListener = 39;

  public static final int listAdapter = 40;

  public static final int listLayoutManager = 41;

  public static final int listener = 42;

  public static final int lm = 43;

  public static final int loadMoreListener = 44;

  /**
   * Uppercase letters sort before lowercase ones, so mCollectRecyclerViewItemShowListener and
   * mRecyclerViewItemShowListener come before maxLength.
   */
  public static final int mCollectRecyclerViewItemShowListener = 45;

  public static final int mRecyclerViewItemShowListener = 46;

  public static final int maxLength = 47;

  public static final int nameChangeListener = 48;

  public static final int onGridClick = 49;

  public static final int onLoadMoreListener = 50;

  public static final int onScrollListener = 51;

  public static final int onViewAttachStateChangeListener = 52;

  public static final int pageChangeListener = 53;

  public static final int pageListener = 54;

  public static final int pageNavigationListener = 55;

  public static final int rMenuListener = 56;

  public static final int radioButtonListener = 57;

  public static final int rankAdapter = 58;

  public static final int rankLM = 59;

  public static final int rankTabSL = 60;

  public static final int readerHelper = 61;

  public static final int recyclerHelper = 62;

  public static final int refreshListener = 63;

  public static final int refreshLoadListener = 64;

  public static final int resIdHotIcon = 65;

  public static final int resultAdapter = 66;

  public static final int resultLM = 67;

  public static final int resultTabListener = 68;

  public static final int resultVPListener = 69;

  public static final int scrollListener = 70;

  public static final int searchEdtChangeListener = 71;

  public static final int seekBarChangeListener = 72;

  public static final int showVideo = 73;

  public static final int tabList = 74;

  public static final int tabSelectListener = 75;

  /**
   * tabSelectListener and tabSelectedListener are separate variables, with ids 75 and 76.
   */
  public static final int tabSelectedListener = 76;

  public static final int tagTabLayoutMediator = 77;

  public static final int textChangeListener = 78;

  public static final int textChanged = 79;

  public static final int textSearchChangeListener = 80;

  public static final int textSecretNewChangeListener = 81;

  public static final int textSecretPhoneChangeListener = 82;

  public static final int textSecretSecretChangeListener = 83;

  public static final int textSmsCodeChangeListener = 84;

  /**
   * Numbered suffixes sort after the bare name, which gives textSmsCodeChangeListener,
   * textSmsCodeChangeListener2 and textSmsCodeChangeListener3 the consecutive ids 84 to 86.
   */
  public static final int textSmsCodeChangeListener2 = 85;

  public static final int textSmsCodeChangeListener3 = 86;

  public static final int textSmsPhoneChangeListener = 87;

  /**
   * tlListener and tllistener differ only in letter case, and they are separate variables with ids
   * 88 and 89.
   */
  public static final int tlListener = 88;

  public static final int tllistener = 89;

  public static final int userId = 90;

  public static final int vm = 91;
}
