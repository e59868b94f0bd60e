/*
 * Runs a paginated book reader screen. It copies the launch arguments into an RBFIntentBean,
 * requests the book detail, chapter list and download info through ReaderRequester, and builds a
 * Book engine once the ReadView reports its layout. Results that arrive before or after that point
 * are both handed to the book. The Book and ReadView call back into the ReadViewHelper and
 * ViewHelper methods here for canvases, page availability, turn animations, taps and chapter
 * changes. This class keeps the bound ReadBookFragmentStates (menu panels, font, line space,
 * background, download and ad flags) in step with ReaderSetting. Around that sit the collect and
 * recommend prompts on exit, offline download progress, speech page sync, insert and banner ad
 * state, battery and clock updates, and read progress saved on stop and pause.
 */
package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.AutoOpenDataBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitReadBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingBook;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.event.CommonMessage;
import com.zennora.reader.jinshu.lib_common.domain.messenge.CommonMessenger;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.BitmapUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonLoadingPopView;
import com.zennora.reader.jinshu.lib_ui.data.bean.QuitRecommendBean;
import com.zennora.reader.jinshu.lib_ui.ui.view.GuideCollectPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.ReaderRecommendBookPop;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.BaseBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.adapter.BaseViewHolder;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayOffsetBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.PagePlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.GlobalPlayerStatus;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.data.bean.MoreReaderBgBean;
import com.zennora.reader.jinshu.module_reader.data.bean.RBFIntentBean;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDownloadEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgItemBinding;
import com.zennora.reader.jinshu.module_reader.dialog.BookChapterListDialog;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.utils.AndroidNotchUtils;
import com.zennora.reader.jinshu.module_reader.utils.AppUtil;
import com.zennora.reader.jinshu.module_reader.utils.BrightnessUtils;
import com.zennora.reader.jinshu.module_reader.utils.RouterUtil;
import com.zennora.reader.jinshu.module_reader.utils.SaveNovelDetailUtils;
import com.zennora.reader.jinshu.module_reader.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.utils.TimeUtil;
import com.zennora.reader.jinshu.module_reader.view.BottomPrivacyDialog;
import com.zennora.reader.jinshu.module_reader.view.CoverDescriptionBottomView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageBackground;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.AdPage;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ViewHelper;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import org.json.JSONArray;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Registered with ARouter under the shown path. It implements the reader, engine, right-menu,
 * banner and ad-view callback interfaces, so the bound views and the Book all call back into this
 * one object, which owns the Book and holds the ReadView reference.
 */
@Route(path = "/reader/container")
public class ReadBookFragment extends BaseFragment implements
        ReadView.ReadViewHelper, ViewHelper,
        ReaderRightMenuView.ReaderRightMenuListener, AdBannerView.AdBannerViewListener, ReaderAdView.Listener {
    //自动打开下次进来弹收藏弹窗功能，基础值
    public Integer baseChapterSeq;
    /**
     * Fragment-scoped requesters and state, assigned in initViewModel. initArguments writes
     * states.intentBean, so initViewModel has to run before initArguments.
     */
    public ReaderRequester readerRequester;
    public InvestRequester investRequester;
    public ReadBookFragmentStates states;
    /**
     * Created inside getDataBindingConfig and nowhere else. initListener dereferences it, so the
     * binding config must be built before the listeners are set.
     */
    public ClickProxy clickProxy;
    /**
     * Stays -1 unless the arguments carry book_id. The observe methods and refreshBookData only
     * send requests when the intent bean's book id is above 1.
     */
    public int bookId = -1;
    /**
     * -1 when the argument is absent. A value of 2 makes exitReader post a message instead of
     * finishing and suppresses the first-page toast; 7 or 8 opens the chapter list at start.
     */
    public int paramFrom = -1;
    /**
     * Null until the ReadView has been laid out, and replaced on each initRecommendOnce call,
     * which is why most callbacks test it before use.
     */
    public Book book;
    /**
     * Set in onViewLaidOut. getFrontCanvas, getScreenWidth, invalidate and similar helpers use it
     * without a null check, so they depend on the view having reported its layout first.
     */
    public ReadView readView;
    public AdBannerView adBannerView;
    public CommonMessenger messenger;
    public ReaderAdView readerAdView;
    /**
     * Built around recommendBookPop the first time showCollectGuide offers recommendations, then
     * reused for later exits.
     */
    public BasePopupView recommendDialog;
    public BottomPrivacyDialog privacyDialog;
    /**
     * Sticky battery intent returned by registerReceiver. syncBatteryState reads it so the book
     * gets a battery level before the first broadcast arrives.
     */
    public Intent batteryIntent = null;
    /**
     * Created lazily by saveReadProgress and reused for every later save.
     */
    public SimpleDateFormat dateFormat;
    public ReaderRecommendBookPop recommendBookPop;
    /**
     * Written by updateVisibility through setContentReady. While it is false, toggleMenu does
     * nothing and onScroll consumes every scroll; a manual page turn in onPageTurnEnd sets it back
     * to true.
     */
    public boolean readerVisible = true;
    /**
     * Written only by setAdShowing. isTapConsumed checks the page hit areas only while it is true,
     * and onCenterTap toggles the menu only then.
     */
    public boolean menuShown = false;

    /**
     * Rebuilt from each quit-read result to feed the recommendation pop. quitReadList below keeps
     * every entry ever received, so onCollectResult can still find a recommended book's details.
     */
    public List<QuitRecommendBean> quitRecommendList = new ArrayList<>();
    public BookChapterListDialog chapterListDialog;
    public BaseBindingAdapter<MoreReaderBgBean, ReaderMoreBgItemBinding> moreBgAdapter;
    public CommonLoadingPopView loadingPopView;


    /**
     * Page-turn counter returned to the engine by getAdPageOffset; onPageTurnEnd resets or cycles
     * it modulo the insert-ad interval.
     */
    public int adTurnCount = 0;


    /**
     * Set when the user confirms the collect guide on exit; onCollectResult then leaves the reader
     * once the result arrives, including after a failed collect.
     */
    public boolean finishAfterCollect = false;
    /**
     * Ids collected from the recommendation pop, in the order chosen. onCollectResult uses and
     * removes the last one, which is how it tells a recommended book from the book being read.
     */
    public List<Long> collectedIds = new ArrayList<>();
    public List<ReaderQuitReadBean.ListDTO> quitReadList = new ArrayList<>();

    /**
     * Handles the battery and time-tick broadcasts registered in registerBatteryReceiver.
     * Broadcasts that arrive before a Book exists, or without an action, are dropped.
     */
    public final BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null || book == null) {
                return;
            }
            if (!action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                // ACTION_TIME_TICK arrives once a minute, so redrawing here keeps any time shown
                // on the page current.
                if (action.equals(Intent.ACTION_TIME_TICK)) {
                    book.refreshPage();
                }
            } else {
                int base = 100;
                // The level is relative to scale, so both go to the book; scale defaults to 100
                // when the extra is missing. Example: level 45 with scale 100 is 45 percent.
                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", base);
                int status = intent.getIntExtra("status", -1);
                int plugged = intent.getIntExtra("plugged", -1);
                boolean hasUsbPower = (plugged == BatteryManager.BATTERY_PLUGGED_USB);
                boolean hasAcPower = (plugged == BatteryManager.BATTERY_PLUGGED_AC);
                boolean hasWireless = (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS);
                // Any of the three plug sources counts as charging whatever the status says, and
                // the charging status counts even when no plug is reported.
                boolean isCharging = hasUsbPower ||
                        hasAcPower ||
                        hasWireless ||
                        status == BatteryManager.BATTERY_STATUS_CHARGING;
                book.setBatteryInfo(level, scale, isCharging);
            }
        }
    };

    // 章节列表选择章节后,在下次章节加载时切换菜单
    public boolean pendingMenuToggle = false;
    /**
     * Per-gesture flags. gestureDecided is set by the first onScroll of a touch and cleared in
     * handleTouchEvent; verticalDrag marks that gesture as a pull of the page rather than a page
     * turn.
     */
    public boolean gestureDecided = false;
    public boolean verticalDrag = false;
    /**
     * Anchor for the deltas in handleMenuDrag. It is replaced with a copy each time the movement
     * passes the touch slop.
     */
    public MotionEvent lastDragEvent = null;
    /**
     * Largest downward offset of the ReadView during a pull: 240 dp converted to pixels once, when
     * the fragment is constructed.
     */
    public final int maxTranslation = ScreenUtils.dpToPx(240.0F);

    /**
     * Copies the launch arguments into an RBFIntentBean on states, which initRecommendOnce and the
     * observe methods read later. Missing keys fall back to 0 or empty strings. The field
     * paramFrom is set from param_from, while the local paramFrom that goes into the bean defaults
     * to 0 instead of -1.
     */
    @Override
    public void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            int chapterId = 0;
            int chapterOffset = 0;
            String bookName = "";
            String chapterTitle = "";
            int paramFrom = 0;

            if (arguments.containsKey("book_id")) {
                bookId = arguments.getInt("book_id", 0);
            }
            if (arguments.containsKey("param_from")) {
                this.paramFrom = arguments.getInt("param_from", -1);
            }
            if (arguments.containsKey("chapter_id")) {
                chapterId = arguments.getInt("chapter_id", 0);
            }
            if (arguments.containsKey("chapter_offset")) {
                chapterOffset = arguments.getInt("chapter_offset", 0);
            }
            if (arguments.containsKey("book_name")) {
                bookName = arguments.getString("book_name", "");
            }
            if (arguments.containsKey("chapter_title")) {
                chapterTitle = arguments.getString("chapter_title", "");
            }
            if (arguments.containsKey("param_from")) {
                paramFrom = arguments.getInt("param_from", 0);
            }
            RBFIntentBean rbfIntentBean = new RBFIntentBean(
                    bookId
                    , chapterId
                    , chapterOffset
                    , bookName
                    , ""
                    , paramFrom
                    , chapterTitle
                    , "");
            // Needs states from initViewModel; later readers of intentBean see this bean.
            states.intentBean.set(rbfIntentBean);
            LogUtils.d("tagReaderOak", "reader param state: " + states.intentBean.get());
            LogUtils.d("杀进程打开书", "打开readbookfragment,bookid=" + bookId + ",chapterId=" + chapterId);
        }
        // A stored light value on a 0 to 240 scale becomes a window brightness from 0 to 1.
        // Example: 120 gives 0.5. Nothing is set while brightness follows the system.
        if (!ReaderSetting.getInstance().isLightFollowSys()) {
            int brightness = ReaderSetting.getInstance().getLight();
            BrightnessUtils.setWindowBrightness(mActivity, (float) ((double) brightness / 240));
        }
        // Uses the field, so paramFrom 7 or 8 from the arguments opens the chapter list at once.
        // The dialog itself is shown later on the main thread.
        if (paramFrom == 7 || paramFrom == 8) {
            openChapterList();
        }
    }

    /**
     * states, readerRequester and investRequester live as long as this fragment; messenger is
     * application-scoped and carries the message that exitReader posts.
     */
    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(ReadBookFragmentStates.class);
        readerRequester = getFragmentScopeViewModel(ReaderRequester.class);
        investRequester = getFragmentScopeViewModel(InvestRequester.class);
        messenger = getApplicationScopeViewModel(CommonMessenger.class);
    }

    /**
     * Wires clicks, keeps ReaderSetting's eye-protection flag matching states.eyeProtection and
     * registers the battery receiver. It then applies the cutout mode, registers the result
     * observers and sends the first detail, chapter-list and download requests. Colours and ad
     * theme are applied, and the author, collect and uncollect observers come last.
     */
    @Override
    public void initListener() {
        clickProxy.setOnClickListener(this::handleClick);
        states.eyeProtection.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // ReaderSetting is written only when it differs from the bound value, so a
                // repeated notification with the same value changes nothing.
                if (Boolean.TRUE.equals(states.eyeProtection.get())) {
                    if (!ReaderSetting.getInstance().isProtectEye()) {
                        ReaderSetting.getInstance().setProtectEye(true);
                    }
                } else if (ReaderSetting.getInstance().isProtectEye()) {
                    ReaderSetting.getInstance().setProtectEye(false);
                }
            }
        });
        registerBatteryReceiver();
        setupCutoutMode();
        observeDetailAndDownload();
        observeVolumes();
        observeDownloadEntity();
        observeQuitRead();
        updateBgColor();
        refreshReaderAd();
        readerRequester.getAuthorFollowResult().observe(getViewLifecycleOwner(), result -> onAuthorFollowResult(result));
        readerRequester.getCollectResult().observe(getViewLifecycleOwner(), result -> onCollectResult(result));
        readerRequester.getUnCollectResult().observe(getViewLifecycleOwner(), result -> onUnCollectResult(result));
    }

    /**
     * Builds the Book once the ReadView exists and the intent bean is set. Any chapter list and
     * detail that came before the view are handed over here; later results reach the book through
     * onVolumesResult and onBookDetailResult. Pages are then built for the intent's chapter and
     * offset, and the battery state is copied in.
     */
    public void initRecommendOnce() {
        RBFIntentBean rbf = states.intentBean.get();
        if (readView == null || rbf == null) return;

        book = new Book(bookId, resolveBookId(), this);
        book.setShowCover(false);
        book.updateChapterList(states.volumeAndChapter.get());
        if (states.bookDetail.get() != null) book.setBookName(states.bookDetail.get().getName());
        book.setBookDetail(states.bookDetail.get());
        // The mode held in states takes precedence over the one stored in ReaderSetting, and force
        // makes setPageMode push it to the ReadView even when it equals the current value.
        Integer mode = states.pageMode.get();
        if (mode != null) {
            setPageMode(mode, true);
        } else {
            setPageMode(ReaderSetting.getInstance().getPageMode(), true);
        }
        // Starts at the chapter id and character offset from the launch arguments, both 0 when
        // absent.
        book.buildPagesAsync(rbf.chapterId, rbf.chapterOffset, false, true, false);
        syncBatteryState();
    }


    /**
     * Single dispatcher for every bound click; views not listed fall through and do nothing. A
     * dead fragment ignores all clicks.
     */
    private void handleClick(final View view) {
        if (!isFragmentAlive()) return;
        int id = view.getId();
        if (id == R.id.back_iv) {
            onBackClick();
        } else if (id == R.id.setting_ll) {
            states.settingVisible.set(true);
            toggleMenu();
        } else if (id == R.id.status_view
                || id == R.id.top_bg_view
                || id == R.id.bottom_chapter_view
                || id == R.id.bottom_setting_view) {
            // Taps on these background views are only logged, since they are bound to the proxy
            // just to take the tap.
            LogUtils.d("tagReaderOak", "click the empty view!");
        } else if (id == R.id.close_setting_iv) {
            states.settingVisible.set(false);
        } else if (id == R.id.prev_chapter_tv) {
            prevChapter();
        } else if (id == R.id.next_chapter_tv) {
            nextChapter();
        } else if (id == R.id.menu_ll) {
            openChapterList();
        } else if (id == R.id.reader_cover_tv) {
            // Page-mode values used by these buttons: cover sets 1, simulation 3 and smooth 2, the
            // same values setPageMode stores through ReaderSetting.
            setPageMode(1, false);
        } else if (id == R.id.reader_simulation_tv) {
            setPageMode(3, false);
        } else if (id == R.id.reader_smooth_tv) {
            setPageMode(2, false);
        } else if (id == R.id.font_sub_fl) {
            if (states == null) return;

            if (states.fontSize.get() != null) {
                Integer size = states.fontSize.get();
                if (size != null) {
                    // Font size moves in steps of 2; example 18 becomes 16. setFontSize shows and
                    // applies whatever value ReaderSetting returns for it.
                    setFontSize(size - 2);
                }
            }
        } else if (id == R.id.font_add_fl) {
            if (states == null) return;

            if (states.fontSize.get() != null) {
                Integer size = states.fontSize.get();
                if (size != null) {
                    setFontSize(size + 2);
                }
            }
        } else if (id == R.id.line_space_1_fl) {
            // Line space is an index from 1 to 5 here, one per button, and setLineSpace skips a
            // repeat of the current index.
            setLineSpace(1);
        } else if (id == R.id.line_space_2_fl) {
            setLineSpace(2);
        } else if (id == R.id.line_space_3_fl) {
            setLineSpace(3);
        } else if (id == R.id.line_space_4_fl) {
            setLineSpace(4);
        } else if (id == R.id.line_space_5_fl) {
            setLineSpace(5);
        } else if (id == R.id.more_bg_ll) {
            states.moreBgVisible.set(true);
        } else if (id == R.id.close_more_iv) {
            states.moreBgVisible.set(false);
        } else if (id == R.id.color_1_iv) {
            // Indices 1 to 4 are the colour swatches; 5 is the index setPageBackground treats as
            // night mode.
            setPageBackground(1);
        } else if (id == R.id.color_2_iv) {
            setPageBackground(2);
        } else if (id == R.id.color_3_iv) {
            setPageBackground(3);
        } else if (id == R.id.color_4_iv) {
            setPageBackground(4);
        } else if (id == R.id.night_fl) {
            setPageBackground(5);
        } else if (id == R.id.mark_ll) {
            toggleBookMark();
        } else if (id == R.id.download_ll) {
            onDownloadClick();
        } else if (id == R.id.night_ll) {
            // Leaving night passes -1, which setPageBackground replaces with ReaderSetting's
            // stored index.
            if (ReaderSetting.getInstance().isNightMode()) {
                setPageBackground(-1);
            } else {
                setPageBackground(5);
            }
        } else if (id == R.id.light_system_ll) {
            // Sets true only when the current value is exactly false; true or null become false.
            // Turning it on reads the system level on a 0 to 255 scale, for example 128 gives
            // about 0.50, and also stores that raw level as the reader's own light value.
            states.systemBrightness.set(Boolean.FALSE.equals(states.systemBrightness.get()));
            ReaderSetting.getInstance().setLightFollowSys(Boolean.TRUE.equals(states.systemBrightness.get()));
            if (Boolean.TRUE.equals(states.systemBrightness.get())) {
                int level = BrightnessUtils.getSystemBrightness();
                float systemLight = (float) ((double) level / 255);
                BrightnessUtils.setWindowBrightness(mActivity, systemLight);
                ReaderSetting.getInstance().setLight(level);
                states.brightness.set(level);
            }
        } else if (id == R.id.protection_ll) {
            // Same flip as the brightness flag; the callback registered in initListener copies the
            // result into ReaderSetting.
            states.eyeProtection.set(Boolean.FALSE.equals(states.eyeProtection.get()));
        } else if (id == R.id.play_this_cl) {
            onTtsClick();
        }
    }

    /**
     * Empty until the book detail has arrived, so callers such as updateChapterInfo check for an
     * empty name.
     */
    public final String getBookName() {
        final BookDetailEntity detail = states.bookDetail.get();
        if (detail != null) {
            return detail.getName();
        }
        return "";
    }

    /**
     * Leaves the reader unless showCollectGuide opened a collect or recommendation prompt; that
     * prompt's buttons then decide whether to leave.
     */
    public void onBackClick() {
        if (!showCollectGuide()) {
            exitReader();
        }
    }

    /** System back goes through the page's own back handling as the back button does. */
    @Override
    public boolean isBackInterceptEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }


    /**
     * Each quit-read result feeds the recommendation pop that showCollectGuide may show on exit.
     * Empty or missing lists are ignored, so an earlier list stays in place.
     */
    public final void observeQuitRead() {
        readerRequester.getQuitReadResult().observe(getViewLifecycleOwner(), result -> {
            ReaderQuitReadBean reqBean = result.getData();
            if (reqBean == null) return;
            if (CollectionUtils.isEmpty(reqBean.getList())) return;
            // quitReadList only grows, so entries from earlier results stay findable by
            // onCollectResult.
            quitReadList.addAll(reqBean.getList());
            quitRecommendList.clear();
            for (ReaderQuitReadBean.ListDTO dto : reqBean.getList()) {
                quitRecommendList.add(
                        new QuitRecommendBean(
                                Long.parseLong(dto.getId()),
                                dto.getName(),
                                dto.getCover(),
                                dto.getChapterCount(),
                                (dto.getIsCollect()),
                                dto.getFinish(),
                                0)
                );
            }
            // The pop is created once and its data replaced on each result. showCollectGuide needs
            // both the pop and a non-empty list before it offers recommendations.
            if (recommendBookPop == null) {
                recommendBookPop = new ReaderRecommendBookPop(mActivity);
            }

            // A collect from the pop records the id first, so onCollectResult treats the result as
            // a recommended book. It then collects that book with chapter 1.
            recommendBookPop.setData(getBookName(), quitRecommendList, bookReaderId -> {
                collectedIds.add(bookReaderId);
                showLoadingPopView();
                readerRequester.collectBook((int) bookReaderId, 1L);
            });
        });
    }


    /**
     * Returns bookId unchanged; the speech checks compare the player's book id against both this
     * and bookId.
     */
    public final int resolveBookId() {
        return bookId;
    }

    /**
     * 获取章节
     */
    @Override
    public ChapterEntity getChapterEntity(final int volumeId, final int chapterId) {
        // Looks the chapter up by chapter id in the loaded list and takes the first match;
        // volumeId is not used. A chapter id of 1 or below returns null without a search, as does
        // a missing or empty list.
        final VolumeAndChapterBean volumeAndChapterBean = states.volumeAndChapter.get();
        if (states == null || volumeAndChapterBean == null || chapterId <= 1) {
            return null;
        }
        List<ChapterEntity> list = volumeAndChapterBean.getChapters();
        if (list == null || list.isEmpty()) {
            return null;
        }
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            ChapterEntity entity = list.get(i);
            if (entity.getChapter_id() == chapterId) {
                index = i;
                break;
            }
        }
        if (index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * Finds the chapter whose seq_id matches, keeping the last match when several share it, and
     * returns the entry after it. Example: seq ids 1, 2, 3 with chapterSeqId 2 returns seq 3; with
     * 3 it returns null. With no match the index stays -1, so the first entry is returned.
     */
    @Override
    public ChapterEntity loadNextChapterEntity(int chapterSeqId) {
        VolumeAndChapterBean volumeAndChapterBean = states.volumeAndChapter.get();
        if (states == null || volumeAndChapterBean == null) {
            return null;
        }
        List<ChapterEntity> list = volumeAndChapterBean.getChapters();
        if (list == null || list.isEmpty()) {
            return null;
        }
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            ChapterEntity entity = list.get(i);
            if (entity.getSeq_id() == chapterSeqId) {
                index = i;
            }
        }
        if (index < list.size() - 1) {
            return list.get(index + 1);
        }
        return null;
    }

    /**
     * Same search as loadNextChapterEntity, but returns the entry before the match. A match at
     * index 0, or no match at all, returns null.
     */
    @Override
    public ChapterEntity loadPrevChapterEntity(int chapterSeqId) {
        VolumeAndChapterBean volumeAndChapterBean = states.volumeAndChapter.get();
        if (states == null || volumeAndChapterBean == null) {
            return null;
        }
        List<ChapterEntity> list = volumeAndChapterBean.getChapters();
        if (list == null || list.isEmpty()) {
            return null;
        }
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            ChapterEntity entity = list.get(i);
            if (entity.getSeq_id() == chapterSeqId) {
                index = i;
            }
        }
        if (index > 0 && index <= list.size()) {
            return list.get(index - 1);
        }
        return null;
    }

    /**
     * A current page of type 0 blocks chapter moves here and in nextChapter. Otherwise the book
     * moves itself to the previous chapter, and jumpToChapter only shows the jump tip for the new
     * current chapter.
     */
    public final void prevChapter() {
        if (book != null && book.getCurrentPage() != null && book.getCurrentPage().pageType == 0) {
            return;
        }
        if (canLoadChapter()) {
            // canLoadChapter returns false whenever book is null, so book is non-null from this
            // point.
            if (!book.hasPrevChapterInRange()) {
                ToastUtils.show("已经是第一章了");
                return;
            }
            book.goToPrevChapter();
            jumpToChapter(book.getCurrentChapterEntity());
        }
    }

    public final void nextChapter() {
        if (book != null && book.getCurrentPage() != null && book.getCurrentPage().pageType == 0) {
            return;
        }
        if (book != null) {
            Chapter currentChapter = book.getCurrentChapter();
            // A non-zero max read seq equal to the current seq counts as the last chapter; hasNext
            // applies the same test on page type 3.
            if (currentChapter != null && currentChapter.getMaxReadSeqId() != 0
                    && currentChapter.getMaxReadSeqId() == currentChapter.getSeqId()) {
                ToastUtils.show("已经是最后一章了");
                return;
            }
        }
        if (!canLoadChapter()) {
            return;
        }
        // Returns quietly, without a toast, when the book reports no next chapter page.
        if (!book.hasNextChapterPage()) {
            return;
        }
        book.goToNextChapter();
        jumpToChapter(book.getCurrentChapterEntity());
    }

    /**
     * Posts showChapterList to the main thread through an Observable that emits nothing. The
     * dialog therefore opens after this call returns, not inside it.
     */
    public final void openChapterList() {
        io.reactivex.Observable.create(this::showChapterList)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Needs a live fragment, a BaseActivity host and states. Any open dialog is cancelled and a
     * fresh one is created each time, opened on the current chapter id, or on 0 when no chapter is
     * loaded.
     */
    private void showChapterList(final ObservableEmitter emitter) throws Exception {
        if (!isFragmentAlive()
                || !(mActivity instanceof BaseActivity)
                || states == null) {
            return;
        }
        if (chapterListDialog != null && chapterListDialog.isShowing()) {
            chapterListDialog.cancel();
        }
        int chapterId = book != null && book.getCurrentChapterEntity() != null ? book.getCurrentChapterEntity().chapter_id : 0;
        chapterListDialog = new BookChapterListDialog((BaseActivity) mActivity, bookId);
        chapterListDialog.setBgColor(PageMode.createBackgroundColors().getBgColorRes());
        chapterListDialog.setData(bookId, chapterId, states.bookDetail.get(), new BookChapterListDialog.CAMDialogListener() {
            @Override
            public void onChapterClick(int position, ChapterEntity chapterEntity) {
                // Set before opening, so the next updateChapterInfo, through togglePendingMenu,
                // toggles the menu once the chosen chapter has loaded.
                pendingMenuToggle = true;
                if (book != null) {
                    book.openChapter(chapterEntity, true, 1);
                }
                if (chapterListDialog != null) {
                    chapterListDialog.dismiss();
                    chapterListDialog = null;
                }
            }

            @Override
            public void onBookmarkClick(int position, BookMarkEntity mark) {
                pendingMenuToggle = true;
                if (book != null && mark != null) {
                    // A bookmark reopens at its stored chapter and character offset rather than at
                    // the chapter start.
                    book.buildPagesAsync(mark.chapter_id, mark.chapter_offset, true, true, false);
                }
                if (chapterListDialog != null) {
                    chapterListDialog.dismiss();
                    chapterListDialog = null;
                }
            }
        });
        chapterListDialog.show();
    }

    /**
     * Stores the mode in states and ReaderSetting and applies it to the ReadView. A mode equal to
     * the current one is skipped unless force is set. Nothing happens while states.pageMode is
     * null or the view has not been laid out.
     */
    public final void setPageMode(final int newMode, final boolean force) {
        if (states == null || states.pageMode.get() == null || readView == null) {
            return;
        }
        Integer mode = states.pageMode.get();
        if (mode != null && mode == newMode && !force) {
            return;
        }
        states.pageMode.set(newMode);
        ReaderSetting.getInstance().setPageMode(newMode);
        readView.setPageMode(newMode);
    }

    /**
     * Needs a built book. The value that ReaderSetting.setFontSize returns is the one states and
     * the book receive.
     */
    public final void setFontSize(final int size) {
        int fontSize = ReaderSetting.getInstance().setFontSize(size);
        states.fontSize.set(fontSize);
        book.changeFontSize(fontSize);
    }

    /**
     * Does nothing when the index is unchanged or unset; otherwise it stores the new index and has
     * the book apply the updated reading settings.
     */
    public final void setLineSpace(final int space) {
        Integer lineSpace = states.lineSpace.get();
        if (states == null || lineSpace == null || space == lineSpace) {
            return;
        }
        ReaderSetting.getInstance().setLineSpaceIndex(space);
        states.lineSpace.set(space);
        book.updateReadSetting();
    }

    /**
     * Applies a background index to the night mode, the status bar, the page bitmaps and every
     * bound colour. Nothing happens before the book and the bound index exist.
     */
    public final void setPageBackground(int bgIndex) {
        Integer bgIndexCur = states.bgIndex.get();
        if (book == null || bgIndexCur == null) {
            return;
        }
        if (bgIndex != bgIndexCur) {
            // -1 is replaced by ReaderSetting's stored index before it is applied.
            bgIndex = (bgIndex == -1) ? ReaderSetting.getInstance().getBgIndex() : bgIndex;
            if (isFragmentAlive()) {
                // Index 5 enters night mode with status bar style 1; any other index leaves night
                // mode with style 2, but only when night mode is on.
                if (bgIndex == 5) {
                    NightModelManager.getInstance().enterNight(mActivity);
                    StatusBarStyleUtil.setStatusBarStyle(getActivity(), 1);
                } else {
                    if (NightModelManager.getInstance().isNightMode()) {
                        NightModelManager.getInstance().exitNight(mActivity);
                        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
                    }
                }
                ReaderSetting.getInstance().setBgIndex(bgIndex);
                states.bgIndex.set(bgIndex);
                // The view's bitmaps are recreated before the book redraws into them, and the
                // adapter rows are rebound so the selected mark moves to the new background.
                if (readView != null) {
                    readView.recreateBitmaps();
                }
                book.rebuildPageBitmap(true);
                if (moreBgAdapter != null) {
                    moreBgAdapter.notifyItemRangeChanged(0, moreBgAdapter.getItemCount());
                }
                // Each colour resource is read from PageMode.createBackgroundColors after the new
                // index has been stored; an open chapter list dialog takes the new background too.
                states.bgColorRes.set(PageMode.createBackgroundColors().getBgColorRes());
                states.progressBgColorRes.set(PageMode.createBackgroundColors().getProgressBgColorRes());
                states.progressColorRes.set(PageMode.createBackgroundColors().getProgressColorRes());
                states.strokeColorRes.set(PageMode.createBackgroundColors().getStrokeColorRes());
                states.textColorRes.set(PageMode.createBackgroundColors().getTextColorRes());
                states.checkIconRes.set(PageMode.createBackgroundColors().getCheckIconRes());
                states.isNight.set(PageMode.createBackgroundColors().isNight);
                if (chapterListDialog != null) {
                    chapterListDialog.setBgColor(PageMode.createBackgroundColors().getBgColorRes());
                }
            }
        }
        // Runs even when the index was unchanged, so the colours and the ad theme are reapplied on
        // every call.
        updateBgColor();
        refreshReaderAd();
    }

    /**
     * Does nothing until onAdViewAttached has supplied the ad view.
     */
    public final void refreshReaderAd() {
        if (readerAdView != null) {
            readerAdView.applyThemeStyle();
        }
    }

    /**
     * Removes the bookmark when the current chapter already has one inside this page's character
     * range; otherwise it creates one from the book's current position. Both go through
     * ReaderRepository and report to onBookmarkRemoved or onBookmarkAdded, which dismiss the
     * loading pop shown here.
     */
    public final void toggleBookMark() {
        if (book == null) {
            return;
        }
        ChapterEntity chapter = book.getCurrentChapterEntity();
        Page page = book.getCurrentPage();
        if (page != null && page.pageType == 7) {
            ToastUtils.show("当前页面不支持添加书签");
        }
        if (chapter == null || page == null) {
            return;
        }
        if (book.getCurrentChapter() != null && book.getCurrentChapter().hasBookMark(page.startCharIndex, page.endCharIndex)) {
            showLoadingPopView();
            ReaderRepository.getInstance()
                    .removeBookMark(bookId, chapter.chapter_id, page.startCharIndex, page.endCharIndex,
                            result -> onBookmarkRemoved(chapter, page, result));
        } else {
            BookMarkEntity markEntity = book.createBookMark();
            if (markEntity != null) {
                showLoadingPopView();
                ReaderRepository.getInstance()
                        .addBookMark(markEntity, result -> onBookmarkAdded(markEntity, result));
            }
        }
    }

    /**
     * Starts a download only from status 2 or 6 when none is running. The previous status is
     * saved, so a failed download (progress -1) can restore it. Status 3 then shows the start text
     * until onDownloadProgress reports progress.
     */
    public final void onDownloadClick() {
        Integer progress = states.downloadStatus.get();
        if (progress == null) {
            return;
        }
        if (!states.downloading && (progress == 2 || progress == 6)) {
            VolumeAndChapterBean volume = states.volumeAndChapter.get();
            BookDetailEntity detail = states.bookDetail.get();
            if (volume == null || CollectionUtils.isEmpty(volume.getChapters())
                    || detail == null || detail.getLast_update_chapter() == null) {
                return;
            }
            // The chapter list must be non-empty and the book detail, with its last update
            // chapter, loaded. The first chapter's seq_id is passed as the start.
            ReaderRepository.getInstance().downloadBook(
                    bookId
                    , volume.getChapters().size()
                    , states.volumeAndChapter.get().getChapters().get(0).seq_id
                    , states.bookDetail.get().getLast_update_chapter().getTime()
            );
            states.statusBeforeDownload = progress;
            states.downloadStatus.set(3);
            states.downloading = true;
            updateDownloadState();
        } else {
            // Status 5 gets the already-downloaded toast; every other status reaching this branch
            // gets the in-progress one.
            if (progress == 5) {
                ToastUtils.show("已经下载过了");
            } else {
                ToastUtils.show("下载中...");
            }
        }
    }

    /**
     * Acts only when showPlayThis is set, that is when updateTtsState found speech playing for
     * this book somewhere other than the current page. The player is then pointed at this page's
     * character range and the audio chapter screen opened.
     */
    public final void onTtsClick() {
        if (!isFragmentAlive()) {
            return;
        }
        BookDetailEntity detail = states.bookDetail.get();
        if (detail == null) {
            return;
        }
        CurrentTtsPlayBean currentBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlayBean();
        // Refreshes showPlayThis before reading it, so the test reflects the current page and
        // playback position.
        updateTtsState();
        if (Boolean.TRUE.equals(states.showPlayThis.get())) {
            if (currentBean == null) {
                return;
            }
            if (book != null
                    && book.getCurrentChapterEntity() != null
                    && book.getCurrentPage() != null
                    && currentBean.getTtsContent() != null
                    && (currentBean.getBookId() == bookId
                    || currentBean.getBookId() == resolveBookId())) {
                Page page = book.getCurrentPage();
                ChapterEntity chapterEntity = book.getCurrentChapterEntity();
                // For another chapter, the page is stored as the pending play position; for the
                // chapter already playing, it is published to the live audio observable instead.
                // Both paths then open the audio chapter screen.
                if (chapterEntity.chapter_id != currentBean.getChapterId()) {
                    GlobalPlayerStatus.getInstance().setPagePlayBean(
                            new PagePlayBean(bookId
                                    , getBookName()
                                    , chapterEntity.chapter_id
                                    , chapterEntity.name
                                    , page.startCharIndex
                                    , page.endCharIndex
                            ));
                    RouterUtil.navigateToAudioChapter(
                            bookId,
                            resolveBookId(),
                            chapterEntity.chapter_id,
                            detail.getCover()
                    );
                } else {
                    GlobalPlayerStatus.getInstance().getAudioObservable().publishPage(
                            new PagePlayBean(bookId,
                                    getBookName(),
                                    chapterEntity.chapter_id,
                                    chapterEntity.name,
                                    page.startCharIndex,
                                    page.endCharIndex
                            ));

                    RouterUtil.navigateToAudioChapter(
                            bookId,
                            resolveBookId(),
                            chapterEntity.chapter_id,
                            detail.getCover()
                    );
                }
            }
        }
    }


    /**
     * Opens the audio-book chapter screen for the linked audio book when the detail has an audio
     * id above 0 and a chapter is loaded. The logs only trace which of those is missing.
     */
    @Override
    public void onAudioClick() {
        final BookDetailEntity detail = states.bookDetail.get();
        LogUtils.d("tagReaderOak", "on audio btn click: " + (book != null) + (detail != null));
        if (book != null && book.getCurrentChapter() != null) {
            LogUtils.d("tagReaderOak", "on audio btn click currentChapter id- >: " + bookId + " - " + book.getCurrentChapter().chapterId);
        }
        if (detail != null) {
            LogUtils.d("tagReaderOak", "on audio btn click detail id ->: " + detail.getAudio_book_id() + " cover url: " + detail.getCover());
        }
        if (book != null && detail != null && book.getCurrentChapter() != null && detail.getAudio_book_id() > 0) {
            String cover = detail.getCover();
            RouterUtil.navigateToAudioChapter(
                    bookId,
                    detail.getAudio_book_id(),
                    book.getCurrentChapter().chapterId,
                    cover
            );
        }
    }

    @Override
    public void onCollectionClick() {
        toggleCollect();
    }

    /**
     * Collects or uncollects according to the detail's is_collect_book, where 1 means collected,
     * and sends the current chapter id, or 1 when none is loaded. Results come back to
     * onCollectResult or onUnCollectResult, which dismiss the loading pop shown here. A book id of
     * 0 or below does nothing.
     */
    public final void toggleCollect() {
        BookDetailEntity detail = states.bookDetail.get();
        if (detail == null) {
            return;
        }
        if (bookId > 0) {
            long chapterId = 0;

            if (book != null && book.getCurrentChapterEntity() != null) {
                chapterId = book.getCurrentChapterEntity().chapter_id;
            }

            showLoadingPopView();
            if (detail.getIs_collect_book() == 1) {
                readerRequester.unCollectBook(bookId, chapterId == 0 ? 1 : chapterId);
            } else {
                readerRequester.collectBook(bookId, chapterId == 0 ? 1 : chapterId);
            }
        }
    }

    /**
     * Stores the flag in menuShown, which gates tap handling in isTapConsumed and onCenterTap.
     */
    @Override
    public void setAdShowing(boolean shown) {
        menuShown = shown;
    }

    /**
     * Flips states.menuVisible together with the system bars: showing the menu clears fullscreen
     * and hiding it sets fullscreen again. It is skipped while content is not visible or the
     * fragment is gone.
     */
    public synchronized void toggleMenu() {
        if (!readerVisible) {
            return;
        }
        if (!isFragmentAlive()) {
            return;
        }
        if (Boolean.TRUE.equals(states.menuVisible.get())) {
            hideSystemUi();
            states.menuVisible.set(false);
        } else {
            restoreSystemUi();
            states.menuVisible.set(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Releases both ad views, dismisses the privacy dialog and stops the jump-tip timer. It then
     * destroys the book and unregisters the receiver, and finally stops the delayed open report
     * scheduled in onPause.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adBannerView != null) {
            adBannerView.release();
        }
        if (readerAdView != null) {
            readerAdView.release();
        }
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
        if (chapterJumpDisposable != null && !chapterJumpDisposable.isDisposed()) {
            chapterJumpDisposable.dispose();
        }
        releaseReader();
        if (onPauseDisposable != null && !onPauseDisposable.isDisposed()) {
            onPauseDisposable.dispose();
        }
    }


    /**
     * Stores the detail, records whether an audio book exists and refreshes the download label,
     * which needs the last update time. It then passes the name and detail to the book and loads
     * the cover into it with 5 dp rounded corners.
     */
    private void onBookDetailResult(final DataResult result) {
        LogUtils.d("tagReaderOak", "book detail: " + new Gson().toJson(result));
        if (states == null || result == null || result.getData() == null) {
            return;
        }
        states.bookDetail.set((BookDetailEntity) result.getData());
        states.hasAudioBook.set((((BookDetailEntity) result.getData()).getAudio_book_id() > 0));
        updateDownloadState();
        // a detail can come before the page is laid out and the book built: the book takes it then
        if (book == null) {
            return;
        }
        book.setBookName(((BookDetailEntity) result.getData()).getName());
        book.setBookDetail(((BookDetailEntity) result.getData()));
        // Loaded with the application context, so Glide ties the request to the application rather
        // than to this fragment. The target checks book again, since it may be gone by the time
        // the bitmap is ready.
        Glide.with(Utils.getApp())
                .asBitmap()
                .load(((BookDetailEntity) result.getData()).getCover())
                .transform(new MultiTransformation<Bitmap>(
                        new RoundedCorners(ScreenUtils.dpToPx(5.0F))
                ))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        if (book != null) {
                            book.setCoverBitmap(bitmap);
                        }
                    }
                });
    }

    /**
     * Either kind of result marks the download check as done: a stored entity means the book was
     * downloaded before, and null means it never was. updateDownloadState then picks the status
     * and label.
     */
    private void onDownloadResult(final DataResult result) {
        if (result != null && result.getData() != null) {
            states.downloadChecked = true;
            states.downloadEntity = (BookDownloadEntity) result.getData();
            updateDownloadState();
        } else if (result != null && result.getData() == null) {
            states.downloadChecked = true;
            states.downloadEntity = null;
            updateDownloadState();
        }
    }

    /**
     * Stores the chapter list and recomputes the seek bar range on the main thread; a result
     * without data is ignored and the old list is kept.
     */
    private void onVolumesResult(final DataResult result) {
        if (result != null && result.getData() != null) {
            states.volumeAndChapter.set((VolumeAndChapterBean) result.getData());
            loadVolumesAsync();
            // a list kept on this phone can come before the page is laid out and the book built: the book takes it then
            if (book != null) book.updateChapterList(((VolumeAndChapterBean) result.getData()));
        }
    }

    /**
     * Draws the new mark on the page and confirms with a toast after the loading pop closes.
     */
    private void onBookmarkAdded(final BookMarkEntity entity, final DataResult result) {
        dismissLoadingPopView();
        book.showBookMark(entity);
        ToastUtils.show("已添加书签");
    }

    /**
     * Clears the mark over this page's character range with type 2 and confirms with a toast.
     */
    private void onBookmarkRemoved(final ChapterEntity chapter, final Page page,
                                   final DataResult result) {
        dismissLoadingPopView();
        book.updateBookMark(2, page.startCharIndex, page.endCharIndex, true);
        ToastUtils.show("已删除书签");
    }

    /**
     * A result of 1 means success; anything else, including null, shows the retry toast.
     */
    private void onCollectResult(final DataResult result) {
        LogUtils.d("tagReaderOak", "getmFeedCollectResult: " + result.getData());
        if (!isFragmentAlive()) {
            return;
        }
        dismissLoadingPopView();
        if (result.getData() == null || ((Integer) result.getData()) != 1) {
            ToastUtils.show("请稍后再试！");
        } else {
            BookDetailEntity detail = states.bookDetail.get();
            long collectedId = bookId;
            // When ids from the recommendation pop are pending, the result belongs to the last of
            // them. That book's detail is rebuilt from quitReadList, the id is removed, and the
            // current book's collected flag is left alone.
            if (!CollectionUtils.isEmpty(collectedIds)) {
                // 收藏的是推荐书籍,取最后加入的一本
                Long newCollectedId = collectedIds.get(collectedIds.size() - 1);
                for (ReaderQuitReadBean.ListDTO dto : quitReadList) {
                    if (Long.parseLong(dto.getId()) == newCollectedId) {
                        detail = new BookDetailEntity();
                        detail.setId(newCollectedId.intValue());
                        detail.setName(dto.getName());
                        detail.setDescription(dto.getDescription());
                        detail.setAudio_flag(0);
                        detail.setCover(dto.getCover());
                        detail.setFinish(dto.getFinish().toString());
                        detail.setAuthor_name(dto.getAuthorName());
                        detail.setChapter_count(dto.getChapterCount());
                        collectedId = newCollectedId;
                        collectedIds.remove(newCollectedId);
                        break;
                    }
                }
            } else {
                // For the book being read only the flag changes; setting states.bookDetail again
                // notifies the bound views.
                if (detail != null && detail.getIs_collect_book() != 1) {
                    detail.setIs_collect_book(1);
                    states.bookDetail.set(detail);
                }
            }

            if (detail != null) {
                // Saves the detail locally and sends a local broadcast on the collect-status
                // action, so receivers of that action can update.
                SaveNovelDetailUtils.saveTextNovelDetail(detail);
                ToastUtils.show(R.string.collect_novel_success);
                Intent intent = new Intent("com.action.novel.collect.status.change");
                // The broadcast carries the id of the book that was collected.
                intent.putExtra("COLLECT_ID_KEY", collectedId);
                intent.putExtra("IS_COLLECT_KEY", true);
                LocalBroadcastManager
                        .getInstance(Utils.getApp())
                        .sendBroadcast(intent);
            } else {
                ToastUtils.show("请稍后再试！");
            }
        }

        // Runs after a failed collect as well, so a choice made through the collect guide still
        // leaves the reader.
        if (finishAfterCollect) {
            exitReader();
        }

    }

    /**
     * Mirrors onCollectResult for the book being read. On a result of 1 it removes the saved
     * detail, clears the flag and broadcasts the change with IS_COLLECT_KEY false.
     */
    private void onUnCollectResult(final DataResult result) {
        LogUtils.d("tagReaderOak", "getmFeedUnCollectResult: " + result.getData());
        if (!isFragmentAlive()) {
            return;
        }
        dismissLoadingPopView();
        final BookDetailEntity detail = states.bookDetail.get();
        if (result.getData() == null || ((Integer) result.getData()) != 1 || detail == null) {
            ToastUtils.show("请稍后再试！");
        } else {
            SaveNovelDetailUtils.removeNovel(detail);
            if (detail.getIs_collect_book() != 0) {
                detail.setIs_collect_book(0);
                states.bookDetail.set(detail);
            }
            ToastUtils.show(R.string.collect_novel_cancel);
            Intent intent = new Intent("com.action.novel.collect.status.change");
            // Sent as a long, the same type the collect broadcast uses for this key.
            intent.putExtra("COLLECT_ID_KEY", Long.parseLong(bookId + ""));
            intent.putExtra("IS_COLLECT_KEY", false);
            LocalBroadcastManager
                    .getInstance(Utils.getApp())
                    .sendBroadcast(intent);
        }
    }

    /**
     * Updates the follow flag in place on the detail held by states.
     */
    private void onAuthorFollowResult(final DataResult result) {
        LogUtils.d("tagReaderOak", "getmAuthorFollowResult: " + result.getData());
        if (!isFragmentAlive()) {
            return;
        }
        BookDetailEntity detail = states.bookDetail.get();
        if (detail == null) {
            return;
        }
        detail.setIs_follow_author((Integer) result.getData());
    }

    /**
     * Posts the dismissal to the UI thread, so engine callbacks running elsewhere can call it.
     */
    public final void dismissLoadingPopView() {
        if (isFragmentAlive()) {
            mActivity.runOnUiThread(() -> dismissLoadingPop());
        }
    }

    /**
     * Canvas the shown page is drawn on; needs readView from onViewLaidOut.
     */
    @Override
    public Canvas getFrontCanvas() {
        return readView.getShownCanvas();
    }

    /**
     * Second canvas the ReadView uses for the animation layer.
     */
    @Override
    public Canvas getBackCanvas() {
        return readView.getAnimationCanvas();
    }

    /**
     * Returns true when the tap is handled here. While menuShown is false, or the tap is
     * throttled, every tap counts as handled. Otherwise an open menu or panel closes first, one
     * per tap; then the page's hit areas are tried in order, and a tap that hits none returns
     * false.
     */
    @Override
    public boolean isTapConsumed(final float x, final float y) {
        if (menuShown && !AppUtil.isThrottled()) {
            if (Boolean.TRUE.equals(states.menuVisible.get())) {
                toggleMenu();
                return true;
            }
            if (Boolean.TRUE.equals(states.moreBgVisible.get())) {
                states.moreBgVisible.set(false);
                return true;
            }
            if (Boolean.TRUE.equals(states.settingVisible.get())) {
                states.settingVisible.set(false);
                return true;
            }

            if (book == null) {
                return false;
            }

            if (book.isClickMenuArea(book.getCurrentPage(), x, y)) {
                toggleMenu();
                return true;
            }
            if (book.isClickBackArea(book.getCurrentPage(), x, y)) {
                onBackClick();
                return true;
            }
            // The settings screen is opened for a result, and onSettingsResult reloads book data
            // when it returns; a device with no settings activity gets a toast instead.
            if (book.isClickSettingsArea(book.getCurrentPage(), x, y)) {
                if (isFragmentAlive()) {
                    Intent intent = new Intent("android.settings.SETTINGS");
                    if (Utils.getApp().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                        ToastUtils.show("无法打开系统设置");
                    } else {
                        settingsLauncher.launch(intent);
                    }
                }
                return true;
            }
            // Retry and reload areas both call refreshBookData.
            if (book.isClickRetryArea(book.getCurrentPage(), x, y)) {
                refreshBookData();
                return true;
            }
            if (book.isClickReloadArea(book.getCurrentPage(), x, y)) {
                refreshBookData();
                return true;
            }
            if (book.isClickDescriptionArea(book.getCurrentPage(), x, y)) {
                if(book.getBookDetail()!=null){
                    new XPopup.Builder(getContext())
                            .hasShadowBg(Boolean.TRUE)
                            .dismissOnTouchOutside(Boolean.TRUE)
                            .dismissOnBackPressed(Boolean.TRUE)
                            .isDestroyOnDismiss(true)
                            .asCustom(new CoverDescriptionBottomView(Utils.getApp(),book.getBookDetail().getDescription()))
                            .show();
                }

                return true;
            }
            // Each tag area maps to tags 0 to 3 of the book's detail, opened on the tag content
            // route with that tag's id and name.
            if (book.isClickFirstTag(book.getCurrentPage(), x, y)) {
                ARouter.getInstance().build("/novel/tag/content").withInt("TAG_ID", book.getBookDetail().getTags().get(0).getId())
                        .withString("TYPE_NAME", book.getBookDetail().getTags().get(0).getTagName()).navigation(Utils.getApp());
                return true;
            }
            if (book.isClickSecondTag(book.getCurrentPage(), x, y)) {
                ARouter.getInstance().build("/novel/tag/content").withInt("TAG_ID", book.getBookDetail().getTags().get(1).getId())
                        .withString("TYPE_NAME", book.getBookDetail().getTags().get(1).getTagName()).navigation(Utils.getApp());
                return true;
            }
            if (book.isClickThirdTag(book.getCurrentPage(), x, y)) {
                ARouter.getInstance().build("/novel/tag/content").withInt("TAG_ID", book.getBookDetail().getTags().get(2).getId())
                        .withString("TYPE_NAME", book.getBookDetail().getTags().get(2).getTagName()).navigation(Utils.getApp());
                return true;
            }
            if (book.isClickFourthTag(book.getCurrentPage(), x, y)) {
                ARouter.getInstance().build("/novel/tag/content").withInt("TAG_ID", book.getBookDetail().getTags().get(3).getId())
                        .withString("TYPE_NAME", book.getBookDetail().getTags().get(3).getTagName()).navigation(Utils.getApp());
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * These engine hooks return fixed values: no chapter is ever reported as loading, gestures
     * stay enabled, and next and previous page setup report false.
     */
    @Override
    public boolean isLoadingNextChapter() {
        return false;
    }

    @Override
    public boolean isEnableGesture() {
        return true;
    }

    @Override
    public boolean initNextPage(Canvas shownCanvas, Canvas bakCanvas) {
        return false;
    }

    @Override
    public boolean initPrevPage(Canvas shownCanvas, Canvas bakCanvas) {
        return false;
    }


    @Override
    public void drawCurrentPage(final Canvas shownCanvas, final Canvas bakCanvas,
                                final boolean isDrawBackground) {
        //do nothing
    }

    /**
     * Page turns from the ReadView are forwarded to the book with the page index; the canvases are
     * not used here.
     */
    @Override
    public void drawNextPage(final Canvas shownCanvas, final Canvas bakCanvas, int index) {
        if (book == null) {
            return;
        }
        book.timedNextPage(index);
    }

    @Override
    public void drawPrevPage(final Canvas shownCanvas, final Canvas bakCanvas, int index) {
        if (book == null) {
            return;
        }
        book.timedPrevPage(index);
    }

    /**
     * Measured size of the ReadView, which is 0 before its first measure pass.
     */
    @Override
    public int getScreenWidth() {
        return readView.getMeasuredWidth();
    }

    @Override
    public int getScreenHeight() {
        return readView.getMeasuredHeight();
    }

    /**
     * Posted to the ReadView, so the redraw runs on the main thread whichever thread the engine
     * calls from.
     */
    @Override
    public void invalidate() {
        readView.post(() -> invalidateReadView());
    }

    private void invalidateReadView() {
        readView.invalidate();
    }

    /**
     * Besides closing the loading pop, it reapplies fullscreen when the menu is closed.
     */
    @Override
    public void dismissLoading() {
        if (!isFragmentAlive()) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingPopView();

                if (Boolean.FALSE.equals(states.menuVisible.get())) {
                    hideSystemUi();
                }
            }
        });
    }

    /**
     * On a page of type 3 in the last chapter (a non-zero max read seq equal to the chapter's
     * seq), it shows the last-chapter toast and reports no next page. Otherwise the book decides.
     */
    @Override
    public boolean hasNext() {
        if (book != null) {
            Chapter currentChapter = book.getCurrentChapter();
            Page page = book.getCurrentPage();

            if (currentChapter != null && page != null && page.pageType == 3) {
                if (currentChapter.getMaxReadSeqId() != 0 && currentChapter.getMaxReadSeqId() == currentChapter.getSeqId()) {
                    ToastUtils.show("已经是最后一章了");
                    return false;
                }
            }

            return book.isNextPageAvailable();
        }
        return false;
    }

    /**
     * Shows the first-page toast when there is no previous page and a chapter and page are loaded,
     * except when paramFrom is 2.
     */
    @Override
    public boolean hasPrevious() {
        if (book != null) {
            final boolean had = book.isPrevPageAvailable();
            if (!had && book.getCurrentChapter() != null && book.getCurrentPage() != null) {
                if (paramFrom != 2) {
                    ToastUtils.show(R.string.reader_first_page_tips);
                }
            }
            return had;
        }

        return false;
    }

    @Override
    public void showLoading() {
        if (!isFragmentAlive()) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingPopView();
            }
        });
    }

    /**
     * Posted, so the corner fill colour is set on the main thread.
     */
    @Override
    public void setBackgroundColor(int color) {
        readView.post(() -> setCornerColor(color));
    }

    //——————————————————————————————————————广告————————————————————————————————————————

    @Override
    public int getAdPageOffset() {
        // The counter that onPageTurnEnd maintains.
        return adTurnCount;
    }

    /**
     * Reports readerVisible as whether ads may follow a turn.
     */
    public boolean isAdEnabledOnTurn() {
        return readerVisible;
    }

    /**
     * Runs after every page turn. It cleans up ads from a chapter that has been left, moves the
     * insert-ad counter, informs the ad view of the page type, refreshes ad and speech state, and
     * finishes manual turns.
     */
    @Override
    public void onPageTurnEnd(boolean isManual, AnimationProvider.Direction mDirection) {
        LogUtils.d("tagReaderOak", "onTurnAnimationEnd=======" + isManual);
        // Only turns that are not manual clean up the previous chapter's ads, and only those move
        // the counter below.
        if (!isManual) {
            recycleAdPagesAsync();
        }
        if (AdConfigHelper.getInstance().isReaderInsertEnabled()) {
            boolean notAdPage = false;
            if (book != null && book.getCurrentPage() != null && book.getCurrentPage().pageType != 4) {
                notAdPage = true;
            }

            if (!isManual) {
                int turnCount = adTurnCount;
                int adInterval = AdConfigHelper.getInstance().getReaderInsertAdInterval();
                int minChapter = AdConfigHelper.getInstance().getReaderInsertNoAdChapters();
                if (adInterval > 0 && book != null && book.getCurrentChapter() != null
                        && book.getCurrentChapter().getSeqId() > minChapter) {
                    LogUtils.d("tagReaderOak", "onTurnAnimationEnd======= turnCount:" + isManual + " - " + turnCount);
                    // Worked example with an interval of 5: ending on any page not of type 4 sets
                    // the counter to 4, while ending on a page of type 4 moves 4 to 0, 0 to 1 and
                    // so on. Chapters at or below the no-ad count, or an interval of 0, leave it
                    // unchanged.
                    turnCount = notAdPage ? adInterval - 1
                            : (turnCount + 1) % adInterval;

                    adTurnCount = turnCount;
                    LogUtils.d("tagReaderOak", "onTurnAnimationEnd======= turnCount after:" + isManual + " - " + turnCount);
                }
            }
        }
        if (readerAdView != null) {
            if (book != null && book.getCurrentPage() != null) {
                readerAdView.setCurrentPageType(book.getCurrentPage().pageType);
            }
            readerAdView.hideAdInBackground();
        }
        updateAdState();
        updateTtsState();

        // For a manual turn the ReadView's flip is cancelled and the book swaps its pages
        // directly, and readerVisible is set back to true.
        if (isManual && book != null) {
            readView.cancelFlip();
            book.swapPages();

            if (!readerVisible) {
                readerVisible = true;
            }
        }
        readView.setAnimationDurationTime(0);
    }

    public void onFlipCancel() {
    }

    /**
     * Returning true consumes the scroll. A page of type 0 blocks a positive distanceX, and an
     * open menu or panel is closed instead of moving the page. The first scroll of each touch
     * decides whether it is a vertical pull, and afterwards only a pull is consumed; other scrolls
     * return false.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!readerVisible) {
            return true;
        }
        if (distanceX > 0
                && book != null
                && book.getCurrentPage() != null
                && book.getCurrentPage().pageType == 0) {
            return true;
        }

        if (Boolean.TRUE.equals(states.menuVisible.get())) {
            toggleMenu();
            return true;
        }

        if (Boolean.TRUE.equals(states.moreBgVisible.get())) {
            states.moreBgVisible.set(false);
            return true;
        }

        if (Boolean.TRUE.equals(states.settingVisible.get())) {
            states.settingVisible.set(false);
            return true;
        }

        if (readView == null) {
            return false;
        }
        if (!gestureDecided && book != null) {
            // Vertical means a negative distanceY within 15 degrees of the vertical. tan 15° is
            // about 0.268, so distanceY -40 with distanceX 10 qualifies (10.7 > 10), but distanceX
            // 11 does not.
            if (distanceY < 0 && Math.tan(Math.toRadians(15.0))
                    * Math.abs(distanceY) > Math.abs(distanceX)) {
                verticalDrag = true;
                // The gesture's first event seeds the drag anchor when it is ACTION_DOWN, and e2
                // then moves the page.
                handleMenuDrag(e1);
            }
            gestureDecided = true;
        }

        if (gestureDecided && verticalDrag) {
            handleMenuDrag(e2);
        }

        return verticalDrag;
    }

    /**
     * Seeds the book from the sticky battery intent using the same charging rule as
     * mIntentReceiver. It needs both the intent and the book, which is why initRecommendOnce calls
     * it again after building the book.
     */
    public final void syncBatteryState() {
        if (batteryIntent == null || book == null) {
            return;
        }

        final int rawLevel = batteryIntent.getIntExtra("level", 0);
        final int scale = batteryIntent.getIntExtra("scale", 100);
        final int status = batteryIntent.getIntExtra("status", -1);
        final int chargePlug = batteryIntent.getIntExtra("plugged", -1);

        final boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        final boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
        final boolean wirelessCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS;
        final boolean isCharging = usbCharge
                || acCharge
                || wirelessCharge
                || status == BatteryManager.BATTERY_STATUS_CHARGING;

        book.setBatteryInfo(rawLevel, scale, isCharging);
    }

    /**
     * Stops any running scroll animation of the ReadView when the book starts loading.
     */
    @Override
    public void startLoading() {
        if (readView != null) {
            readView.abortScrollAnimation();
        }
    }

    /**
     * Ignored on a page of type 4. When menuShown is set it toggles the menu and closes the
     * background and setting panels.
     */
    @Override
    public void onCenterTap(float x, float y) {
        boolean advertIng = book != null
                && book.getCurrentPage() != null
                && book.getCurrentPage().pageType == 4;

        if (advertIng) {
            return;
        }
        if (menuShown) {
            toggleMenu();
            if (Boolean.TRUE.equals(states.moreBgVisible.get())) {
                states.moreBgVisible.set(false);
            }
            if (Boolean.TRUE.equals(states.settingVisible.get())) {
                states.settingVisible.set(false);
            }
        }
    }

    @Override
    public void onAdSwipeNext() {
        if (readView != null) {
            readView.nextPage();
        }
    }

    @Override
    public void onAdSwipePrevious() {
        if (readView != null) {
            readView.prevPage();
        }
    }

    /**
     * Shows the privacy dialog for the ad's app details unless the name, the package and the
     * images are all empty. The dialog is kept so onDestroyView can dismiss it.
     */
    @Override
    public void onAdActionClick(final String appName, final String packageName,
                                final JSONArray avgImgs) {
        if (!isFragmentAlive()) {
            return;
        }
        if (TextUtils.isEmpty(appName)
                && TextUtils.isEmpty(packageName)
                && (avgImgs == null || avgImgs.length() == 0)) {
            return;
        }
        privacyDialog = new BottomPrivacyDialog(mActivity);
        privacyDialog.show();
        privacyDialog.setData(mActivity, appName, packageName, avgImgs);

    }

    /**
     * Asks AndroidNotchUtils about a notch using the application instance.
     */
    @Override
    public boolean hasDisplayCutout() {
        return AndroidNotchUtils.hasNotch(ReaderApplication.getInstance());
    }

    @Override
    public Activity getCurrentActivity() {
        return mActivity;
    }

    /**
     * Posts loadChapterListInfo to the main thread; nothing is emitted.
     */
    public final void loadVolumesAsync() {
        io.reactivex.Observable.create(this::loadChapterListInfo)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Posts recycleOldAdPages to the main thread; nothing is emitted.
     */
    public final void recycleAdPagesAsync() {
        io.reactivex.Observable.create(this::recycleOldAdPages)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Sets the chapter seek bar: chapterMax is the last list index and chapterProgress the index
     * of the current chapter. Example: 120 chapters with the current one at index 30 gives max 119
     * and progress 30. A single chapter gives 0 and 0, and a current id missing from the list
     * leaves progress at 0. On a page of type 7, progress is first set to 0, and the second block
     * overwrites it when a current chapter entity exists.
     */
    private void loadChapterListInfo(final ObservableEmitter emitter) throws Exception {
        VolumeAndChapterBean volumeAndChapterBean = states.volumeAndChapter.get();
        if (book != null && book.getCurrentPage() != null && book.getCurrentPage().pageType == 7
                && volumeAndChapterBean != null) {
            List<ChapterEntity> list = volumeAndChapterBean.getChapters();
            if (list != null) {
                int lastIndex = list.size() - 1;
                states.chapterMax.set(Math.max(lastIndex, 0));
                states.chapterProgress.set(0);
            }
        }
        if (book != null && book.getCurrentChapterEntity() != null && volumeAndChapterBean != null) {
            List<ChapterEntity> list = volumeAndChapterBean.getChapters();
            if (list != null) {
                int lastIndex = list.size() - 1;
                int index = 0;
                int current = book.getCurrentChapterEntity().chapter_id;
                for (int i = 0; i < list.size(); i++) {
                    final ChapterEntity item = list.get(i);
                    if (current == item.getChapter_id()) {
                        index = i;
                        break;
                    }
                }
                if (lastIndex > 0) {
                    states.chapterMax.set(lastIndex);
                    states.chapterProgress.set(index);
                } else {
                    states.chapterMax.set(0);
                    states.chapterProgress.set(0);
                }
            }
        }
    }


    //————————————————————————————————————————————————————————————————————————————————————————
    @Override
    public void startAnimation(AnimationProvider.Direction direction, final boolean hasNext, int index) {
        // Tells the ad view the current page type when a turn animation starts; the direction and
        // flags are only logged.
        LogUtils.d("tagReaderOak", "on slide touch end: " + direction + " " + hasNext + " " + direction);
        if (readerAdView != null && book != null && book.getCurrentPage() != null) {
            readerAdView.setCurrentPageType(book.getCurrentPage().pageType);
        }
    }

    /**
     * Shows the ad view over an unreleased AdPage, checking the current page first and then the
     * previous one, and hides it otherwise. The chapter and page arguments are not read.
     */
    @Override
    public void drawPage(@NonNull Chapter chapter, @NonNull Page page) {
        if (book != null && book.getCurrentPage() != null) {
            LogUtils.d("tagReaderOak", "onPageChanged: " + book.getCurrentPage().pageType);
        }
        if (book == null) {
            return;
        }
        Chapter currentChapter = book.getCurrentChapter();
        if (readerAdView == null || currentChapter == null) {
            return;
        }
        if (book.getCurrentPage() != null) {
            readerAdView.setCurrentPageType(book.getCurrentPage().pageType);
        }
        AdPage adPage = null;
        if (book.getCurrentPage() != null && book.getCurrentPage() instanceof AdPage) {
            adPage = (AdPage) book.getCurrentPage();
        } else if (book.getPreviousPageField() != null && book.getPreviousPageField() instanceof AdPage) {
            adPage = (AdPage) book.getPreviousPageField();
        }
        if (adPage != null && !adPage.getAdReleased()) {
            readerAdView.setCurrentAdPage(adPage);
            if (readerAdView.getVisibility() != View.VISIBLE) {
                readerAdView.setVisibility(View.VISIBLE);
            }
        } else {
            if (readerAdView.getVisibility() != View.GONE) {
                readerAdView.setVisibility(View.GONE);
            }
        }
        updateAdState();
    }

    /**
     * Hops to the UI thread for updateBookState.
     */
    @Override
    public void onChapterLoaded() {
        if (!isFragmentAlive()) {
            return;
        }
        mActivity.runOnUiThread(() -> updateBookState());
    }

    /**
     * After a chapter loads, it refreshes the book's chapter list, may load an insert ad, updates
     * the ad state and requests invest data for the chapter id.
     */
    private void updateBookState() {
        if (!isFragmentAlive() || book == null) {
            return;
        }
        if (states != null && states.volumeAndChapter.get() != null) {
            VolumeAndChapterBean volumeAndChapterBean = states.volumeAndChapter.get();
            book.updateChapterList(volumeAndChapterBean);
        }
        if (book.getCurrentChapter() != null) {
            LogUtils.d("自动打开书", "上报当前章节id：" + book.getCurrentChapter().chapterId);
            LogUtils.d("tagReaderOak", "当前章节： " + book.getCurrentChapter().seqId + " "
                    + (book.getPreviousChapter() != null ? book.getPreviousChapter().chapterId : -1));
            // An insert ad is loaded only when inserts are enabled, the chapter is past the no-ad
            // count, an ad view exists and no code id is set for scene "8".
            if (AdConfigHelper.getInstance().isReaderInsertEnabled()
                    && book.getCurrentChapter().getSeqId() > AdConfigHelper.getInstance().getReaderInsertNoAdChapters()
                    && readerAdView != null && TextUtils.isEmpty(AdConfigHelper.getInstance().getCodeIdBySceneId("8"))) {
                readerAdView.loadAd();
            }
            updateAdState();
            if (book.getCurrentChapter().getChapterId() > 0) {
                investRequester.requestSubjectInvest(String.valueOf(book.getCurrentChapter().getChapterId()), "2");
            }
        }
    }

    /**
     * Registers the observer for the view's lifetime, then requests the detail when the intent's
     * book id is above 1; refreshBookData repeats the same request.
     */
    public final void observeDetailAndDownload() {
        readerRequester.getBookDetailResult().observe(getViewLifecycleOwner(), result -> onBookDetailResult(result));
        RBFIntentBean intentBean = states.intentBean.get();
        if (intentBean != null && intentBean.bookId > 1) {
            readerRequester.requestBookDetail(intentBean.bookId);
        }
    }

    /**
     * Same pattern for the chapter list, which lands in onVolumesResult.
     */
    public final void observeVolumes() {
        readerRequester.getVolumesResult().observe(getViewLifecycleOwner(), result -> onVolumesResult(result));
        RBFIntentBean intentBean = states.intentBean.get();
        if (intentBean != null && intentBean.bookId > 1) {
            readerRequester.requestVolumes(intentBean.bookId);
        }
    }

    /**
     * Same pattern for download info, which lands in onDownloadResult.
     */
    public final void observeDownloadEntity() {
        readerRequester.getDownloadResult().observe(getViewLifecycleOwner(), result -> onDownloadResult(result));
        RBFIntentBean intentBean = states.intentBean.get();
        if (intentBean != null && intentBean.bookId > 1) {
            readerRequester.requestDownloadInfo(intentBean.bookId);
        }
    }

    @Override
    public void onTouchRelease(MotionEvent event) {
    }

    /**
     * Requests the detail and chapter list again and reloads the current chapter. It is used by
     * the retry and reload areas and after returning from system settings.
     */
    public final void refreshBookData() {
        RBFIntentBean intentBean = states.intentBean.get();
        if (intentBean != null && intentBean.bookId > 1) {
            readerRequester.requestBookDetail(intentBean.bookId);
            readerRequester.requestVolumes(intentBean.bookId);
        }
        if (book != null) {
            book.reloadCurrentChapter();
        }
    }

    /**
     * With a download entity, the chapter can load offline and only a built book is needed;
     * without one, the network must also be connected. Either failure shows the network toast.
     */
    public final boolean canLoadChapter() {
        if (states.downloadEntity != null) {
            return hasBookAvailable();
        } else {
            if (book == null || !NetworkUtils.isNetworkConnected()) {
                ToastUtils.show(R.string.reader_network_exception_tips);
                return false;
            }
        }
        return true;
    }

    public final boolean hasBookAvailable() {
        if (book == null) {
            ToastUtils.show(R.string.reader_network_exception_tips);
            return false;
        }
        return true;
    }

    /**
     * Saves progress whenever the fragment stops, in addition to the report made in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
        saveReadProgress();
    }

    private void onBgItemSelected(MoreReaderBgBean bgBean) {
        setPageBackground(bgBean.bgIndex);
    }

    /**
     * Skips when no real chapter or page is current: a chapter id or seq below 1, or a page of
     * type -1 or 0. The saved offset is the page's first character index. The progress, read
     * chapter and listening chapter and offset are passed through from the book's read status
     * entity, or as zeros when it is missing.
     */
    public final void saveReadProgress() {
        if (book == null) {
            return;
        }
        final Chapter chapter = book.getCurrentChapter();
        Page current = book.getCurrentPage();
        if (chapter == null
                || chapter.chapterId < 1
                || chapter.seqId < 1
                || current == null
                || current.pageType == -1
                || current.pageType == 0) {
            return;
        }
        if (dateFormat == null) {
            // Formats as year-month-day hours:minutes:seconds on a 24-hour clock.
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        }

        int chapterId = chapter.chapterId;
        int offset = current.startCharIndex;
        Date date = new Date();
        String readAt = dateFormat.format(date);
        BookReadStatusEntity statusEntity = book.getReadStatusEntity();
        float readProgress = statusEntity != null ? statusEntity.progress : 0f;

        int readChapterId = statusEntity == null ? 0 : statusEntity.chapter_id;
        int tingChapterId = statusEntity != null ? statusEntity.ting_chapter_id : 0;
        long tingChapterOffset = statusEntity != null ? statusEntity.ting_chapter_offset : 0L;

        readerRequester.saveReadStatus(bookId, chapterId, offset, current.pageIndex, current.totalPages, chapter.seqId, readAt,
                readProgress, chapter.getMaxReadSeqId(), readChapterId, tingChapterId, tingChapterOffset, 0);
    }

    /**
     * The position argument is unused; the rect is invalidated on the main thread.
     */
    @Override
    public void invalidateRect(int pos, final Rect rect) {
        readView.post(() -> invalidateRect(rect));
    }

    private void invalidateRect(final Rect rect) {
        readView.invalidate(rect);
    }

    @Override
    public void onAdRendered(final LianAdvNativeAd advert) {
        updateAdState();
    }

    /**
     * Called once the ReadView has a size. It stores the view, attaches the ad view if that came
     * first, and builds the book.
     */
    @Override
    public void onViewLaidOut(final ReadView view, int bgRes, int pageOffset) {
        readView = view;
        if (readerAdView != null) {
            readView.setReaderAdView(readerAdView);
        }
        initRecommendOnce();
    }

    /**
     * The ad view and the ReadView can arrive in either order; whichever comes second links them.
     */
    @Override
    public void onAdViewAttached(ReaderAdView adView) {
        readerAdView = adView;
        if (readView != null) {
            readView.setReaderAdView(adView);
        }
        refreshReaderAd();
    }

    /**
     * Closing an ad marks the page released and turns off it, forward when a next page exists and
     * back otherwise. The page is removed from the chapter unless it is the only page, its ad is
     * destroyed and the page recycled. Only a removed page hides the ad view, resets the chapter's
     * pages and shows the toast.
     */
    @Override
    public void onAdCloseClick(AdPage adPage) {
        if (adPage == null) {
            return;
        }
        if (!isFragmentAlive()) return;
        if (book != null) {
            final Chapter chapter = book.getCurrentChapter();
            if (chapter != null) {
                adPage.setAdReleased(true);
                // hasNext can show the last-chapter toast itself.
                boolean nextPageExist = hasNext();
                if (nextPageExist) {
                    book.nextPage();
                } else {
                    book.prevPage();
                }
                List<Page> pages = chapter.getPages();
                boolean isDeleted = false;
                if (pages != null && pages.size() > 1) {
                    isDeleted = pages.remove(adPage);
                }
                LianAdvNativeAd ad = adPage.getAd();
                if (ad != null) {
                    ad.destroy();
                }
                adPage.setAd(null);
                adPage.recycle();
                if (isDeleted) {
                    if (readerAdView != null) {
                        readerAdView.setVisibility(View.GONE);
                    }
                    chapter.setPages(pages, book);
                    ToastUtils.show("已为您关闭当前广告！");
                }
            }
        }
    }

    @Override
    public String getPageCode() {
        return null;
    }

    /**
     * Stores the banner, colours it to the current background and tags its requests with the book
     * id.
     */
    @Override
    public void onBannerReady(AdBannerView bannerView) {
        adBannerView = bannerView;
        updateBgColor();
        HashMap<String, String> map = new HashMap<>();
        map.put("book_id", bookId + "");
        adBannerView.setAdExtMapState(map);
    }

    /**
     * Clears the gesture decision so the next onScroll decides again. After a vertical pull, the
     * page springs back and the bookmark toggles when it was pulled at least 42 dp. A tap in the
     * menu area, or with isMenuShow set, returns before any panel is closed; otherwise open panels
     * close. Every path returns false.
     */
    @Override
    public boolean handleTouchEvent(final MotionEvent event, boolean isMenuShow) {
        gestureDecided = false;
        if (verticalDrag) {
            verticalDrag = false;
            // 下拉超过阈值时切换书签
            if (readView != null && readView.getTranslationY() >= ScreenUtils.dpToPx(42.0f)) {
                resetTranslation();
                toggleBookMark();
            } else {
                resetTranslation();
            }
        }
        if (book != null && book.isClickMenuArea(book.getCurrentPage(), event.getX(), event.getY())) {
            return false;
        }
        if (isMenuShow) {
            return false;
        }
        if (Boolean.TRUE.equals(states.menuVisible.get())) {
            toggleMenu();
        }

        if (Boolean.TRUE.equals(states.moreBgVisible.get())) {
            states.moreBgVisible.set(false);
        }

        if (Boolean.TRUE.equals(states.settingVisible.get())) {
            states.settingVisible.set(false);
        }

        return false;
    }

    /**
     * Fixed refer path string for this page.
     */
    @Override
    public String getReferPath() {
        return "wkr25";
    }

    /**
     * Copies the current background colour into states and into both colours of the banner.
     */
    public final void updateBgColor() {
        BackgroundColorBean colorBean = PageMode.createBackgroundColors();
        states.bgColor.set(colorBean.getBgColor());
        if (adBannerView != null) {
            adBannerView.setBannerBgColors(colorBean.getBgColor(), colorBean.getBgColor());
        }
    }

    private void setCornerColor(int color) {
        readView.setCornerFillColor(color);
    }

    /**
     * Needs a built book; it runs only through postRefreshBookPage.
     */
    private void refreshBookPage() {
        book.refresh();
    }

    /**
     * Posted so the book refreshes on the main thread after a speech state change.
     */
    public void postRefreshBookPage() {
        readView.post(() -> refreshBookPage());
    }

    /**
     * Builds the binding for the reader layout with this fragment as every listener. clickProxy
     * and moreBgAdapter are created here and nowhere else, so this must run before initListener.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.reader_book_fragment, BR.vm, states)
                .addBindingParam(BR.rightMenuListener, this)
                .addBindingParam(BR.adBannerListener, this)
                .addBindingParam(BR.adViewListener, this)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.chapterLayoutManager, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false))
                .addBindingParam(BR.readViewHelper, this)
                .addBindingParam(BR.bgAdapter, moreBgAdapter = new BaseBindingAdapter<MoreReaderBgBean, ReaderMoreBgItemBinding>(PageBackground.getMoreBackgrounds(), R.layout.reader_more_bg_item) {
                    @Override
                    public void onBindItem(@NonNull BaseViewHolder<ReaderMoreBgItemBinding> holder
                            , final MoreReaderBgBean bean
                            , int position) {
                        final ReaderMoreBgItemBinding binding = holder.getBinding();
                        // Each bind decodes the swatch on an IO thread and sets it on the main
                        // thread. loadBackground emits nothing when the image view's tag already
                        // equals the title, so rebinding the same row skips the decode.
                        ThreadUtil.subscribeOnIoObserveMain(emitter -> loadBackground(bean, binding, emitter), new Observer<Bitmap>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onNext(Bitmap bitmap) {
                                Glide.with(binding.coverImage).asBitmap().load(bitmap).into(binding.coverImage);
                                binding.coverImage.setTag(bean.title);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                        // The row for the current background index shows its action text and a
                        // bold title; setPageBackground rebinds all rows so the mark moves.
                        Integer bgIndex = states.bgIndex.get();
                        if (bgIndex != null && bgIndex == bean.bgIndex) {
                            binding.actionText.setVisibility(View.VISIBLE);
                            binding.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            binding.actionText.setVisibility(View.GONE);
                            binding.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }
                }.setOnItemClickListener(this::onBgItemSelected))
                .addBindingParam(BR.chapterSeekBarListener, new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        LogUtils.d("tagReaderOak", "seekbar: " + progress + " " + fromUser);
                        // While dragging, only the jump tip follows the thumb; the chapter opens
                        // when the drag stops.
                        if (fromUser) {
                            ChapterEntity entity = getChapterAt(progress);
                            jumpToChapter(entity);
                        }

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Progress is an index into the chapter list, with the range set by
                        // loadChapterListInfo.
                        int progress = seekBar.getProgress();
                        final ChapterEntity entity = getChapterAt(progress);
                        book.openChapter(entity, true, 1);
                        jumpToChapter(entity);
                    }
                })
                .addBindingParam(BR.lightSeekBarListener, new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        LogUtils.d("tagReaderOak", "seekBar:" + progress);
                        if (!fromUser) {
                            return;
                        }

                        if (!isFragmentAlive()) {
                            return;
                        }
                        // Clamps to 10 to 240 before scaling to the window's 0 to 1 range.
                        // Example: 5 becomes 10, about 0.042. Moving the slider stops brightness
                        // from following the system.
                        progress = progress >= 240 ? 240 : progress;
                        progress = progress <= 10 ? 10 : progress;
                        BrightnessUtils.setWindowBrightness(mActivity, (float) ((double) progress / 240));
                        ReaderSetting.getInstance().setLightFollowSys(false);
                        ReaderSetting.getInstance().setLight(progress);
                        if (Boolean.TRUE.equals(states.systemBrightness.get())) {
                            states.systemBrightness.set(Boolean.FALSE);
                        }
                        if (ReaderSetting.getInstance().isLightFollowSys()) {
                            ReaderSetting.getInstance().setLightFollowSys(false);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
    }

    /**
     * Decodes the background resource sampled for a row of about screen width minus 40 dp by 50
     * dp. It emits nothing when the image view's tag already equals this title, a tag that onNext
     * sets after a load.
     */
    private static void loadBackground(MoreReaderBgBean bgBean,
                                       ReaderMoreBgItemBinding binding,
                                       ObservableEmitter emitter) throws Exception {
        if (!bgBean.title.equals(binding.coverImage.getTag())) {
            Bitmap bitmap = BitmapUtils.decodeSampledResource(ReaderApplication.getInstance().getResources(),
                    bgBean.bgRes,
                    ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(40.0F),
                    ScreenUtils.dpToPx(50.0F),
                    null);
            emitter.onNext(bitmap);
        }
    }

    /**
     * Posts updateVisibility to the main thread after checking the fragment is alive.
     */
    @Override
    public void setContentReady(final boolean visible) {
        if (!isFragmentAlive()) {
            return;
        }
        io.reactivex.Observable.create(emitter -> updateVisibility(visible, emitter))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * After a turn that was not manual and that entered a new chapter, it destroys the ad in each
     * AdPage of the previous chapter and clears the reference; the pages themselves stay. A
     * failing destroy is logged and the reference is cleared anyway. Nothing happens when the
     * previous and current chapters share an id.
     */
    private void recycleOldAdPages(final ObservableEmitter emitter) throws Exception {
        if (book == null) {
            return;
        }
        Chapter preChapter = book.getPreviousChapter();
        Chapter currentChapter = book.getCurrentChapter();
        if (preChapter == null
                || currentChapter == null
                || preChapter.getChapterId() == currentChapter.getChapterId()) {
            return;
        }
        List<Page> preChapterPages = preChapter.getPages();
        if (CollectionUtils.isNotEmpty(preChapterPages)) {
            for (int i = 0; i < preChapterPages.size(); i++) {
                Page item = preChapterPages.get(i);
                if (item instanceof AdPage) {
                    if (((AdPage) item).getAd() != null) {
                        AdPage adPage = (AdPage) item;
                        try {
                            ((AdPage) item).getAd().destroy();
                            LogUtils.d("tagReaderAdView", "广告页回收： " + item.pageIndex + " - " + item.totalPages);
                        } catch (Throwable e) {
                            LogUtils.d("tagReaderAdView", "广告销毁报错：" + e.getMessage());
                        }
                        adPage.setAd(null);
                    }
                }
            }
        }
    }


    /**
     * Records whether the content is visible; hiding it also closes the background and setting
     * panels.
     */
    private void updateVisibility(final boolean visible, final ObservableEmitter emitter) throws Exception {
        readerVisible = visible;
        if (!visible) {
            if (Boolean.TRUE.equals(states.menuVisible.get())) {
                toggleMenu();
            }
            if (Boolean.TRUE.equals(states.moreBgVisible.get())) {
                states.moreBgVisible.set(false);
            }
            if (Boolean.TRUE.equals(states.settingVisible.get())) {
                states.settingVisible.set(false);
            }
        }
    }


    /**
     * Maps a seek bar position to the chapter at that list index; positions past the end return
     * null.
     */
    public final ChapterEntity getChapterAt(int progress) {
        final VolumeAndChapterBean volumeAndChapterBean = states.volumeAndChapter.get();
        if (states != null && volumeAndChapterBean != null) {
            List<ChapterEntity> list = volumeAndChapterBean.getChapters();
            if (list != null && progress < list.size()) {
                return list.get(progress);
            }
        }
        return null;
    }

    /**
     * Runs on each chapter change. It refreshes the seek bar, applies a pending menu toggle,
     * records the session's first chapter seq, saves the reading book, may auto-collect, and
     * requests quit-read recommendations for the current chapter.
     */
    @Override
    public void updateChapterInfo(int chapterSeq, int chapterId) {
        loadVolumesAsync();
        io.reactivex.Observable.create(this::togglePendingMenu)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
        // baseChapterSeq is set once, to at least 1. Example: opening at seq 0 gives 1, and
        // opening at seq 12 gives 12.
        if (baseChapterSeq == null && book.getCurrentChapter().getSeqId() >= 0) {
            baseChapterSeq = Math.max(1, book.getCurrentChapter().getSeqId());
        }
        BookDetailEntity detail = states.bookDetail.get();
        if (!StringUtils.isEmpty(getBookName()) && detail != null && !StringUtils.isEmpty(detail.getCover())
                && book.getCurrentChapter().getSeqId() > 0) {
            // Saved only when there is a name, a cover and a seq above 0.
            MMKVUtils.getInstance().putParcelable("mmkv_key_reading_book",
                    new ReaderReadingBook(bookId, getBookName(), detail.getCover(), book.getCurrentChapter().getSeqId()));
        }
        if (MMKVUtils.getInstance().getInt("mmkv_key_favorite_auto_novel_number") > 0) {
            // Auto-collect triggers once the reader is 10 or more chapters past the base and the
            // book is not collected, for example base 3 with chapterSeq 13. It applies only while
            // the stored auto-collect number is above 0.
            if (baseChapterSeq != null && detail != null && chapterSeq - baseChapterSeq >= 10
                    && detail.getIs_collect_book() == 0) {
                toggleCollect();
            }
        }
        if (book.getCurrentChapter() != null) {
            // Results go to observeQuitRead, which fills the recommendation pop that
            // showCollectGuide uses.
            readerRequester.requestQuitRead(bookId, book.getCurrentChapter().seqId, 0, 3);
        }
    }

    /**
     * Consumes the flag set by a chapter list choice so the menu toggles once, on the chapter that
     * choice loaded.
     */
    private void togglePendingMenu(final ObservableEmitter emitter) throws Exception {
        if (pendingMenuToggle) {
            pendingMenuToggle = false;
            toggleMenu();
        }
    }

    //——————————————————————————————————————————————声音——————————————————————————————————————————————

    @Override
    public void initObserver() {
        // Follows the speech play state, the speech offset and the download progress on the shared
        // LiveDataBus for the view's lifetime.
        LiveDataBus.getInstance().getTypedLiveData("key_CurrentTtsPlayBean", CurrentTtsPlayBean.class)
                .observe(getViewLifecycleOwner(), bean -> onTtsPlayChanged(bean));
        LiveDataBus.getInstance().getTypedLiveData("key_CurrentOffsetBean", CurrentTtsPlayOffsetBean.class)
                .observe(getViewLifecycleOwner(), bean -> onTtsOffsetChanged(bean));
        LiveDataBus.getInstance().getTypedLiveData("key_download_progress", Integer.class)
                .observe(getViewLifecycleOwner(), progress -> onDownloadProgress(progress));
    }

    /**
     * showPlayThis is true only when speech for this book is playing outside the current page. It
     * is false when the playing range overlaps the page in the same chapter, on a page of type 7,
     * or when nothing relevant is playing. Example: a page from 1000 to 1500 with speech from 1400
     * to 1600 overlaps; speech from 1600 to 1800 does not.
     */
    public final void updateTtsState() {
        if (!isFragmentAlive()) {
            return;
        }
        CurrentTtsPlayBean currentBean = GlobalPlayerStatus.getInstance().getCurrentTtsPlayBean();
        if (currentBean != null
                && book != null
                && book.getCurrentChapter() != null
                && book.getCurrentPage() != null
                && currentBean.getTtsContent() != null
                && (currentBean.getBookId() == bookId || currentBean.getBookId() == resolveBookId())
        ) {
            Page page = book.getCurrentPage();
            Chapter current = book.getCurrentChapter();
            int startIndex = currentBean.getTtsContent().getStartIndex();
            int endIndex = currentBean.getTtsContent().getEndIndex();
            // Overlap test: speech starts at or before the page end and ends at or after the page
            // start.
            if ((current.chapterId == currentBean.getChapterId()
                    && startIndex <= page.endCharIndex
                    && endIndex >= page.startCharIndex)
                    || page.pageType == 7) {
                states.showPlayThis.set(false);
            } else {
                states.showPlayThis.set(true);
            }
        } else {
            states.showPlayThis.set(false);
        }

    }

    /**
     * Redraws the page when the play state changes for the chapter on screen.
     */
    private void onTtsPlayChanged(CurrentTtsPlayBean bean) {
        if (!isFragmentAlive()) {
            return;
        }
        updateTtsState();

        if (bean != null
                && book != null
                && book.getCurrentChapter() != null
                && (bean.getBookId() == bookId || bean.getBookId() == resolveBookId())
                && bean.getChapterId() == book.getCurrentChapter().chapterId) {
            postRefreshBookPage();
        }
    }

    /**
     * Time of the last automatic turn; offsetIntervalMs keeps those turns at least one second
     * apart.
     */
    public long lastOffsetTime = 0;
    public final long offsetIntervalMs = 1000L;

    /**
     * Turns the page when speech reaches the end of the current page. updateTtsState still runs
     * for events inside the one-second gap.
     */
    private void onTtsOffsetChanged(CurrentTtsPlayOffsetBean currentBean) {
        if (!isFragmentAlive()) return;
        updateTtsState();

        if (System.currentTimeMillis() - lastOffsetTime < offsetIntervalMs) {
            return;
        }

        if (currentBean != null
                && book != null
                && book.getCurrentChapter() != null
                && book.getCurrentPage() != null
                && (currentBean.getBookId() == bookId || currentBean.getBookId() == resolveBookId())
                && currentBean.getChapterId() == book.getCurrentChapter().chapterId) {
            Page page = book.getCurrentPage();

            // The window is end - 3 to end + 5. Example: a page ending at 1500 turns for offsets
            // 1497 to 1505.
            if (currentBean.getOffset() > page.endCharIndex - 4 && currentBean.getOffset() < page.endCharIndex + 6) {
                lastOffsetTime = System.currentTimeMillis();
                if (readView != null) {
                    readView.nextPage();
                }
            }
        }
    }

    //————————————--------------------------下载————————————--------------------------下载————————————--------------------------下载

    public final void updateDownloadState(int... value) {
        // Maps the download status and entity to a label, and for an existing download to status 5
        // or 6. Status 1 becomes 2 once the check found no download. Statuses 3, 4 and 5 only set
        // their texts; 4 formats value[0] when given, for example 37 into the progress text. With
        // an entity and no running download, a last update time newer than the entity's version
        // time gives 6 and sets needUpgrade; otherwise it gives 5. Nothing changes before the
        // check completes.
        Integer state = states.downloadStatus.get();
        if (state == null) {
            return;
        }
        if (states.downloadChecked && states.downloadEntity == null && state == 1) {
            states.downloadStatus.set(2);
            states.downloadText.set(getString(R.string.reader_offline_cache));
        } else if (states.downloadChecked && (states.downloadEntity == null || states.needUpgrade) && state == 3) {
            states.downloadText.set(getString(R.string.reader_download_begin));
        } else if (states.downloadChecked && (states.downloadEntity == null || states.needUpgrade) && state == 4) {
            if (value.length > 0) {
                states.downloadText.set(String.format(getString(R.string.reader_download_progress), value[0]));
            } else {
                states.downloadText.set(getString(R.string.reader_download_zero));
            }
        } else if (states.downloadChecked && (states.downloadEntity == null || states.needUpgrade) && state == 5) {
            states.downloadText.set(getString(R.string.reader_download_finish));
        } else if (states.downloadChecked && states.downloadEntity != null) {
            BookDetailEntity detail = states.bookDetail.get();
            if (detail == null) {
                return;
            }
            if (!states.downloading
                    && detail.getLast_update_chapter() != null
                    && detail.getLast_update_chapter().getTime() != null
                    && TimeUtil.parseDateTime(detail.getLast_update_chapter().getTime()) > states.downloadEntity.getVersion_time()) {
                states.downloadStatus.set(6);
                states.downloadText.set(getString(R.string.reader_download_upgrade));
                states.needUpgrade = true;
            } else {
                states.downloadStatus.set(5);
                states.downloadText.set(getString(R.string.reader_download_finish));
            }
        }
    }


    /**
     * -1 is a failure: the status from before the download returns with its label, and a toast is
     * shown. Any other value except 100 moves the status to 4 with that percentage. 100 while in 3
     * or 4 finishes with status 5.
     */
    private void onDownloadProgress(Integer progress) {
        final Integer downloadStatus = states.downloadStatus.get();
        if (states.downloading && progress == -1) {
            states.downloadStatus.set(states.statusBeforeDownload);
            if (states.statusBeforeDownload == 2) {
                states.downloadText.set(getString(R.string.reader_offline_cache));
            } else if (states.statusBeforeDownload == 6) {
                states.downloadText.set(getString(R.string.reader_download_upgrade));
            }
            states.downloading = false;
            updateDownloadState();
            ToastUtils.show("网络异常，下载失败");
        } else if (states.downloading && progress != 100) {
            states.downloadStatus.set(4);
            updateDownloadState(progress);
        } else if (states.downloading && downloadStatus != null && (downloadStatus == 3 || downloadStatus == 4)) {
            // 100 can be the first progress (a small book arrives in one read), still in state 3
            states.downloadStatus.set(5);
            states.downloading = false;
            updateDownloadState();
        }
    }

    //————————————--------------------------遥感————————————--------------------------遥感————————————--------------------------遥感
    public Disposable onPauseDisposable;

    /**
     * Reports book type 2 on every resume except the first and restarts the book's read timer. It
     * matches the status bar to the stored day or night setting, refreshes the ad state and
     * reapplies fullscreen while the menu is closed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstResumed) {
            ReaderStat.getInstance().reportBookType(bookId, 2);
        }
        firstResumed = true;

        updateTtsState();
        if (book != null) {
            book.setReadStartTime(System.currentTimeMillis());
        }

        if (MMKVUtils.getInstance().getBoolean("mmkv_common_key_day_night_model", false)) {
            StatusBarStyleUtil.setStatusBarStyle(getActivity(), 1);
        } else {
            StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        }

        if (book != null && book.getCurrentChapter() != null) {
            updateAdState();
        }
        if (Boolean.FALSE.equals(states.menuVisible.get())) {
            hideSystemUi();
        }

    }

    /**
     * With paramFrom 2 it posts message 34 through the application messenger instead of finishing
     * the activity.
     */
    public final void exitReader() {
        if (paramFrom == 2) {
            messenger.input(new CommonMessage(34));
        } else {
            mActivity.finish();
        }
    }

    /**
     * Hides the bottom ad and reports read time for the current page type and chapter. It saves
     * type 2 with the book and chapter in an AutoOpenDataBean under the pre-kill key, then
     * schedules the type 1 report.
     */
    @Override
    public void onPause() {
        super.onPause();
        states.bottomAdVisible.set(Boolean.FALSE);
        if (book != null
                && book.getCurrentPage() != null
                && book.getCurrentChapter() != null) {
            book.reportReadDuration(book.getCurrentPage().pageType, book.getCurrentChapter().chapterId);
            AutoOpenDataBean data = new AutoOpenDataBean();
            data.type = 2;
            data.bookId = bookId;
            data.chapterId = book.getCurrentChapter().getChapterId();
            MMKVUtils.getInstance().putParcelable("mmkv_common_key_pre_kill_app_data", data);
            LogUtils.d("杀进程打开书", "阅读器保存的进度信息：" + data);
        }
        // Reports book type 1 on the main thread 500 ms after the pause; onResume does not cancel
        // it, only onDestroyView does.
        onPauseDisposable = io.reactivex.Observable.just(1)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> reportBookOpen(value));
    }

    private void reportBookOpen(Integer value) throws Exception {
        ReaderStat.getInstance().reportBookType(bookId, 1);
    }

    /**
     * False until the first onResume, which is why that first resume skips the type 2 report.
     */
    public boolean firstResumed = false;

    /**
     * Builds the pop on the UI thread, so engine callbacks running elsewhere can call it.
     */
    public final void showLoadingPopView() {
        if (!isFragmentAlive()) {
            return;
        }
        mActivity.runOnUiThread(() -> createLoadingPop());
    }


    /**
     * Dismisses any existing pop first, so loadingPopView refers to the only one shown. The pop
     * closes on back but not on outside touches, and failures while showing it are swallowed.
     */
    private void createLoadingPop() {
        try {
            dismissLoadingPopView();
            loadingPopView = new CommonLoadingPopView(mActivity);
            new XPopup.Builder(mActivity)
                    .hasShadowBg(Boolean.FALSE)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .dismissOnBackPressed(Boolean.TRUE)
                    .shadowBgColor(Utils.getApp().getResources().getColor(R.color.black))
                    .isDestroyOnDismiss(true)
                    .asCustom(loadingPopView)
                    .show();
        } catch (Throwable e) {

        }

    }


    /**
     * Clears the reference even when the pop was already hidden, so the next show starts fresh.
     */
    private void dismissLoadingPop() {
        try {
            if (loadingPopView != null) {
                if (loadingPopView.isShow()) {
                    loadingPopView.dismiss();
                }
                loadingPopView = null;
            }
        } catch (Throwable e) {

        }
    }


    /**
     * Animates the pull back to 0 over 300 ms; the listener attached afterwards does nothing.
     */
    public final void resetTranslation() {
        if (readView == null) {
            return;
        }
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(readView, View.TRANSLATION_Y, readView.getTranslationY(), 0.0F);
        animSet.play(animator);
        animSet.setDuration(300);
        animSet.start();
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Moves the ReadView down with the finger and ignores pages of type 4. ACTION_DOWN only sets
     * the anchor. Later events move the view when they pass the touch slop, or on ACTION_UP, and
     * the anchor becomes a copy of that event. Translation is clamped to 0 to maxTranslation, and
     * dragRadius follows it up to half. Example at 3x density: the maximum is 720 px, so 500 px
     * gives a radius of 360.
     */
    public final void handleMenuDrag(MotionEvent event) {
        if (book != null && book.getCurrentPage() != null
                && book.getCurrentPage().pageType == 4) {
            return;
        }
        if (readView == null) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastDragEvent = event;
            return;
        }
        float deltaY = event.getRawY() - lastDragEvent.getRawY();
        if (event.getAction() == MotionEvent.ACTION_UP
                || Math.abs(deltaY) >= ViewConfiguration.getTouchSlop()) {
            // obtain copies the event, since the system may reuse a dispatched MotionEvent.
            lastDragEvent = MotionEvent.obtain(event);
            float translationY = readView.getTranslationY() + deltaY;
            if (translationY > maxTranslation) {
                translationY = maxTranslation;
            } else if (translationY < 0) {
                translationY = 0;
            }
            readView.setTranslationY(translationY);
            float half = (float) (maxTranslation / 2.0);
            float radius;
            if (translationY < 0) {
                radius = 0;
            } else if (translationY > half) {
                radius = half;
            } else {
                radius = translationY;
            }
            states.dragRadius.set(radius);
        }
    }

    //——————————————————————————广告状态切换——————————————————————————

    public final void updateAdState() {
        // Derives the ad flags from the current page and chapter. The bottom bar hides only on a
        // page of type 4 that is an AdPage whose ad has render type 1. The bottom ad shows when
        // banners are enabled, that case does not hold, and the chapter's seq is above the banner
        // no-ad count; for example, a no-ad count of 3 shows it from seq 4. adSupported is written
        // only when its value changes.
        if (book == null) {
            return;
        }
        boolean support = AdConfigHelper.getInstance().isReaderBannerEnabled();
        boolean isAdPage = book != null
                && book.getCurrentPage() != null
                && book.getCurrentPage().pageType == 4;
        Page page = book != null ? book.getCurrentPage() : null;
        boolean isNotMock = isAdPage
                && page instanceof AdPage
                && ((AdPage) page).getAd() != null
                && ((AdPage) page).getAd().renderType() == 1;
        if (isAdPage && isNotMock) {
            states.showBottomBar.set(false); // 当前页是真正的广告页
        } else {
            states.showBottomBar.set(true); // 当前页不是广告页
        }

        if (support && !(isAdPage && isNotMock)) {
            int chapterAdAfter = AdConfigHelper.getInstance().getReaderBannerNoAdChapters();
            int chapterIndex = book.getCurrentChapter().seqId;
            if (chapterIndex > chapterAdAfter) {
                states.chapterAdEnabled.set(true); // 允许展示广告
            } else {
                states.chapterAdEnabled.set(false); // 不允许展示广告
            }
        } else {
            states.chapterAdEnabled.set(false); // 不允许展示广告
        }

        if (Boolean.TRUE.equals(states.chapterAdEnabled.get())) {
            states.bottomAdVisible.set(true); // 允许展示广告
        } else {
            states.bottomAdVisible.set(false); // 不允许展示广告
        }

        if (Boolean.TRUE.equals(states.adSupported.get()) != support) {
            states.adSupported.set(support);
        }
    }

    // 状态栏
    public final synchronized void hideSystemUi() {
        // Adds the fullscreen flag only when it is missing and keeps all other visibility flags.
        if (!isFragmentAlive()) {
            return;
        }
        final View decorView = mActivity.getWindow().getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        if ((systemUiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != View.SYSTEM_UI_FLAG_FULLSCREEN) {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    /**
     * Clears only the fullscreen flag, and only when it is set.
     */
    public void restoreSystemUi() {
        if (!isFragmentAlive()) {
            return;
        }
        final View decorView = mActivity.getWindow().getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        if ((systemUiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN) {
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }


    /**
     * On Android P and later, writes 1 into the window's layoutInDisplayCutoutMode through
     * reflection. Any reflection failure leaves the window unchanged.
     */
    public final void setupCutoutMode() {
        if (!isFragmentAlive()) {
            return;
        }
        // 1.设置显示到刘海区域。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                Class params = WindowManager.LayoutParams.class;
                Field layoutInDisplayCutoutMode = params.getField("layoutInDisplayCutoutMode");
                layoutInDisplayCutoutMode.set(lp, 1);
                mActivity.getWindow().setAttributes(lp);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Registered in the constructor, since activity-result launchers have to be registered before
     * the fragment is created.
     */
    public ActivityResultLauncher<Intent> settingsLauncher;

    /**
     * Each result from the settings screen reloads the book data through onSettingsResult.
     */
    public ReadBookFragment() {
        this.settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    onSettingsResult(result);
                });
    }

    private void onSettingsResult(ActivityResult result) {
        refreshBookData();
    }


    /**
     * Registers on the application context and keeps the returned sticky battery intent; both
     * actions go to mIntentReceiver, and releaseReader unregisters it.
     */
    public final void registerBatteryReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        batteryIntent = Utils.getApp().getApplicationContext().registerReceiver(mIntentReceiver,filter);
        syncBatteryState();
    }

    /**
     * Destroys the book, recycles the view's bitmaps, resets readerVisible and unregisters the
     * receiver. A throw at any step is swallowed and skips the steps after it.
     */
    public void releaseReader() {
        try {
            if (book != null) {
                book.destroy();
            }
            if (readView != null) {
                readView.recycleBitmaps();
            }
            readerVisible = true;
            Utils.getApp().getApplicationContext().unregisterReceiver(mIntentReceiver);
        } catch (Throwable e) {
        }

    }

    /**
     * Decides whether leaving shows a prompt, only for an uncollected book whose current seq is
     * below 100; distance is the number of chapters read since baseChapterSeq. The collect guide
     * needs a stored min above -1, a max above 0, a min no greater than distance, a distance below
     * max, and the stored interval elapsed. Example: min 2, max 20, base 5 and seq 10 give a
     * distance of 5, so the guide shows. Each prompt shown stores the time and returns true.
     */
    public final boolean showCollectGuide() {
        if (book != null && book.getCurrentChapter() != null
                && states.bookDetail.get() != null
                && states.bookDetail.get().getIs_collect_book() != 1
                && book.getCurrentChapter().getSeqId() < 100) {

            int distance = 0;
            if (baseChapterSeq != null) {
                distance = book.getCurrentChapter().getSeqId() - baseChapterSeq;
            }

            int guideMinChapter = MMKVUtils.getInstance().getInt("mmkv_key_favorite_manual_novel_min");
            int guideMaxChapter = MMKVUtils.getInstance().getInt("mmkv_key_favorite_manual_novel_max");
            int intervalSeconds = MMKVUtils.getInstance().getInt("mmkv_key_quit_reader_dialog_interval_seconds");
            // Seconds times 1000L is computed as a long, so a large interval does not overflow an
            // int.
            long interval = intervalSeconds * 1000L;

            boolean canGuide = System.currentTimeMillis() - MMKVUtils.getInstance().getLong("mmkv_key_recommend_time") >= interval;
            boolean canHandle = System.currentTimeMillis() - MMKVUtils.getInstance().getLong("mmkv_key_recommend_time") >= interval;
            final BookDetailEntity detailEntity = states.bookDetail.get();
            if (guideMinChapter > -1 && guideMaxChapter > 0 && detailEntity != null && detailEntity.getIs_collect_book() == 0
                    && distance >= guideMinChapter && distance < guideMaxChapter && canHandle) {
                GuideCollectPop collectPop = new GuideCollectPop(getContext());
                String info;
                if ("1".equals(book.getBookDetail().getFinish())) {
                    info = "已完结";
                } else {
                    info = "已更新至" + book.getBookDetail().getChapter_count() + "章";
                }

                collectPop.setData("TYPE_NOVEL", getBookName(), info, book.getBookDetail().getCover(), new GuideCollectPop.OnConfirmListener() {
                    @Override
                    public void onConfirm(GuideCollectPop pop) {
                        toggleCollect();
                        pop.dismiss();
                        // Set after toggleCollect; onCollectResult reads it and leaves the reader
                        // once the result arrives.
                        finishAfterCollect = true;
                        showLoadingPopView();
                    }

                    @Override
                    public void onCancel(GuideCollectPop pop) {
                        pop.dismiss();
                        exitReader();
                    }
                });

                new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                        .asCustom(collectPop)
                        .show();

                MMKVUtils.getInstance().putLong("mmkv_key_recommend_time", System.currentTimeMillis());
                return true;
            }
            // When the distance is still below the guide's minimum, recommendations show instead,
            // provided the quit list and the pop exist and the same interval has passed.
            if (detailEntity != null && distance < guideMinChapter && canGuide && book.getCurrentChapter() != null
                    && book.getCurrentChapter().getSeqId() > 0 && !CollectionUtils.isEmpty(quitRecommendList) && recommendBookPop != null) {
                //推荐书籍
                if (recommendDialog == null) {
                    recommendDialog = new XPopup.Builder(getContext()).asCustom(recommendBookPop);
                }
                recommendDialog.show();
                MMKVUtils.getInstance().putLong("mmkv_key_recommend_time", System.currentTimeMillis());
                return true;
            }
        }
        return false;
    }


    /**
     * Hides the jump tip when the 2-second timer fires.
     */
    private void hideJumpTip(Integer value) throws Exception {
        states.jumpTipVisible.set(false);
    }

    /**
     * Timer for the jump tip, replaced by each jump and disposed in onDestroyView.
     */
    public Disposable chapterJumpDisposable;

    /**
     * Shows the jump tip with the chapter name and its position in the book: seq_id divided by the
     * book's last seq id, so 50 of 200 gives 0.25. The tip hides after 2 s, and a new jump
     * disposes the old timer so the countdown restarts.
     */
    public final void jumpToChapter(ChapterEntity entity) {
        if (entity == null) {return;}
        states.jumpChapterName.set(entity.name);
        states.jumpProgress.set(entity.seq_id / (book.getLastSeqId() * 1.0f));
        states.jumpTipVisible.set(true);
        if (chapterJumpDisposable != null && !chapterJumpDisposable.isDisposed()) {
            chapterJumpDisposable.dispose();
        }
        // delay with no scheduler runs on RxJava's computation scheduler, so hideJumpTip is called
        // off the main thread.
        chapterJumpDisposable = io.reactivex.Observable.just(1)
                .delay(2000, TimeUnit.MILLISECONDS)
                .subscribe(value -> hideJumpTip(value));
    }
}
