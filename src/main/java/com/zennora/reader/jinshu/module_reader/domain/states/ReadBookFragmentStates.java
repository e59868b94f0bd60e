/*
 * Observable fields for the reading page and its menus: book data, panel visibility and progress
 * values, reader settings, theme colours and download status. The settings fields are read from
 * the ReaderSetting singleton and the colour resources from one BackgroundColorBean when the
 * object is constructed. They are a snapshot, and later changes to ReaderSetting do not reach them
 * by themselves. The plain public fields at the end are not State objects, so assigning them
 * notifies no binding.
 */
package com.zennora.reader.jinshu.module_reader.domain.states;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_reader.data.bean.RBFIntentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDownloadEntity;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarUtils;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;

/** State of the reading page: what was opened, the book, menus and the reader settings shown in them. */
public class ReadBookFragmentStates extends StateHolder {
    /**
     * These start null until the page has its intent and loads the book, so expressions reading
     * them must handle null.
     */
    public final State<RBFIntentBean> intentBean = new State<RBFIntentBean>(null);
    public final State<BookDetailEntity> bookDetail = new State<BookDetailEntity>(null);
    public final State<VolumeAndChapterBean> volumeAndChapter = new State<VolumeAndChapterBean>(null);
    public final State<Boolean> hasAudioBook = new State<Boolean>(false);

    /**
     * Every visibility flag starts false, so the page opens with no menu, settings panel, ad or
     * jump tip shown.
     */
    public final State<Boolean> menuVisible = new State<Boolean>(false);
    public final State<Boolean> settingVisible = new State<Boolean>(false);
    public final State<Boolean> moreBgVisible = new State<Boolean>(false);
    public final State<Boolean> showBottomBar = new State<Boolean>(false);
    public final State<Boolean> showPlayThis = new State<Boolean>(false);
    public final State<Boolean> bottomAdVisible = new State<Boolean>(false);
    public final State<Boolean> adSupported = new State<Boolean>(false);
    public final State<Boolean> chapterAdEnabled = new State<Boolean>(false);
    public final State<Boolean> jumpTipVisible = new State<Boolean>(false);
    public final State<String> jumpChapterName = new State<String>("");
    public final State<Float> jumpProgress = new State<Float>(0f);
    public final State<Integer> chapterProgress = new State<Integer>(0);
    public final State<Integer> chapterMax = new State<Integer>(0);
    public final State<Float> dragRadius = new State<Float>(0f);
    public final State<Integer> pullMarkStatus = new State<Integer>(0);
    /**
     * Read once at construction, like layoutHeight below, so a later change in status-bar or
     * screen size is not picked up here.
     */
    public final State<Integer> statusBarHeight = new State<Integer>(StatusBarUtils.getStatusBarHeight());

    public final State<Integer> pageMode = new State<Integer>(ReaderSetting.getInstance().getPageMode());
    public final State<Integer> fontSize = new State<Integer>(ReaderSetting.getInstance().getFontSize());
    public final State<Integer> lineSpace = new State<Integer>(ReaderSetting.getInstance().getLineSpaceIndex());
    public final State<Integer> bgIndex = new State<Integer>(ReaderSetting.getInstance().getBgIndex());
    public final State<Integer> brightness = new State<Integer>(ReaderSetting.getInstance().getLight());
    public final State<Boolean> systemBrightness = new State<Boolean>(ReaderSetting.getInstance().isLightFollowSys());
    public final State<Boolean> eyeProtection = new State<Boolean>(ReaderSetting.getInstance().isProtectEye());
    public final State<Boolean> isNight = new State<Boolean>(ReaderSetting.getInstance().isNightMode());
    /**
     * Starts at 0 rather than being read from ReaderSetting, unlike bgIndex above.
     */
    public final State<Integer> bgColor = new State<Integer>(0);
    public final State<Integer> layoutHeight = new State<Integer>(ScreenUtils.getScreenHeight());
    /**
     * Field initializers run in declaration order, so colors exists before the six resource States
     * below read from it; declaring it after them would hit a null.
     */
    private final BackgroundColorBean colors = PageMode.createBackgroundColors();
    public final State<Integer> bgColorRes = new State<Integer>(colors.getBgColorRes());
    public final State<Integer> progressBgColorRes = new State<Integer>(colors.getProgressBgColorRes());
    public final State<Integer> progressColorRes = new State<Integer>(colors.getProgressColorRes());
    public final State<Integer> strokeColorRes = new State<Integer>(colors.getStrokeColorRes());
    public final State<Integer> textColorRes = new State<Integer>(colors.getTextColorRes());
    public final State<Integer> checkIconRes = new State<Integer>(colors.getCheckIconRes());

    public final State<Integer> downloadStatus = new State<Integer>(1);
    public final State<String> downloadText = new State<String>("");
    public boolean downloading;
    public boolean downloadChecked;
    public boolean needUpgrade;
    /**
     * Defaults to 0 while downloadStatus starts at 1, so reading it before any assignment yields
     * 0.
     */
    public int statusBeforeDownload;
    public BookDownloadEntity downloadEntity;
}
