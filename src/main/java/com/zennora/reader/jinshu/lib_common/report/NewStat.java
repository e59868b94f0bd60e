/*
 * Collects reader analytics events (page open and close, clicks, impressions and custom events)
 * and turns each into a JSON object with buildEventJsonCore. Each event then goes down one of two
 * upload paths, chosen by the live-upload flag in MMKV. With the flag off, events become pending
 * rows in NewStatDbHelper, and StatReportRunnable posts them in batches every 3 minutes and
 * whenever checkPendingCount sees a full batch. With the flag on, events go to LiveStatDataHelper,
 * and LiveStatReportRunnable posts them every 3 seconds or once more than 20 are buffered. Both
 * paths share the path-history lists, the batch size and per-path failure counters that throttle
 * retries with capped exponential backoff; the singleton's constructor starts both schedules.
 */
package com.zennora.reader.jinshu.lib_common.report;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.AppWholeRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DeviceUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.SessionPresenter;
import com.zennora.reader.jinshu.lib_common.utils.UmengUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewStat {

    /**
     * MMKV key of the boolean read by isLiveUploadEnabled; when it is absent the value is false,
     * so events take the database path.
     */
    public static final String MMVK_COMMON_KEY_ENABLE_LIVE_UPLOAD = "mmvk_common_key_enable_live_upload";
    /**
     * Android ID cached for all instances; buildEventJsonCore fills it on first use and tries
     * again on each event while it is still empty.
     */
    public static String deviceId;
    /**
     * Shared source of the 0 to 4 second jitter added to both backoff delays.
     */
    public static final Random random = new Random();
    /**
     * Wall-clock millis of the last batch send attempt, compared with the backoff delay in
     * checkPendingCount.
     */
    public long lastReportTime;
    public boolean paused = false;
    /**
     * Consecutive batch sends that ended without accepted ids, held between 0 and 10;
     * checkPendingCount turns it into a backoff delay.
     */
    public int failCount;
    /**
     * Matching failure counter and last-attempt time for the live path, used by
     * LiveStatReportRunnable with a 200 second cap instead of 100.
     */
    public int liveFailCount;
    public long liveLastReportTime;
    /**
     * Page history kept oldest first and capped at 10 by recordPageCode; getPreviousPageCode reads
     * it from the end.
     */
    public List<String> pageCodes = new ArrayList<>();
    /**
     * Path histories kept newest first at index 0 and capped at 10; the getLatest methods read
     * index 0, and each list is locked on itself.
     */
    public List<String> srcPaths = new ArrayList<>();
    public List<String> bookPaths = new ArrayList<>();
    public List<String> referPaths = new ArrayList<>();
    /**
     * Three pool threads each, so a scheduled run, a reportStats call and a record task can
     * overlap; the reporting and liveReporting flags keep an upload from running twice at once.
     */
    public ScheduledThreadPoolExecutor reportExecutor = new ScheduledThreadPoolExecutor(3);
    public ScheduledThreadPoolExecutor liveReportExecutor = new ScheduledThreadPoolExecutor(3);
    /**
     * The runnable behind the fixed-rate batch schedule, kept so setReportIntervalMinutes can
     * cancel it.
     */
    public StatReportRunnable reportRunnable;
    public LiveStatReportRunnable liveReportRunnable;
    /**
     * Rows fetched per batch upload, and the pending-row count at which checkPendingCount asks for
     * an upload.
     */
    public int batchSize = 100;
    public String sysVersion;
    public String language;
    public String channel;
    /**
     * Set while a batch or live upload is in progress; each runnable checks and sets its flag
     * under the flag's own lock and must clear it on every exit.
     */
    public AtomicBoolean reporting = new AtomicBoolean(false);
    public AtomicBoolean liveReporting = new AtomicBoolean(false);
    public static NewStat instance;

    /**
     * Lazily creates the one shared instance with a double-checked lock on the class.
     */
    public static NewStat getInstance() {
        if (instance == null) {
            synchronized (NewStat.class) {
                if (instance == null) {
                    instance = new NewStat();
                }
            }
        }

        return instance;
    }

    /**
     * Device and locale values are read once here and reused for every event. Both schedules start
     * with no initial delay, so a batch run and a live run fire as soon as the instance exists.
     */
    public NewStat() {
        sysVersion = String.valueOf(Build.VERSION.RELEASE);
        language = Locale.getDefault().getLanguage();
        channel = ChannelUtils.getChannel();

        reportRunnable = new StatReportRunnable();
        reportExecutor.scheduleAtFixedRate(reportRunnable, 0, 3, TimeUnit.MINUTES);

        liveReportRunnable = new LiveStatReportRunnable();
        // The live schedule runs every 3 seconds, against 3 minutes for batches; its runnable
        // returns at once while live upload is off or there is no token.
        liveReportExecutor.scheduleAtFixedRate(liveReportRunnable, 0, 3, TimeUnit.SECONDS);
    }

    /**
     * 记录打开页面操作
     * @param extSourceId
     * @param pageCode
     * @param openTime
     */
    public void recordPageOpen(final String extSourceId, final String pageCode, final long openTime) {
        // An empty pageCode drops the event before any work is queued.
        if (TextUtils.isEmpty(pageCode)) {
            return;
        }

        // JSON building and storage run on the batch executor, off the caller's thread, so the
        // event reaches storage some time after this method returns.
        reportExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Open events pass 0 for close and stay time, which buildEventJsonCore treats as
                // not set, so only starttime is written.
                JSONObject event = buildEventJson(LOG_TYPE_NATIVE, StatEventType.BROWSE_EVENT, EVENT_ACTION_OPEN, extSourceId, pageCode, openTime,
                        0, 0, null, null, null, null, null, isLiveUploadEnabled());


                if (event != null) {
                    // The flag is read when the task runs, so events queued before a toggle follow
                    // whichever mode is current at that moment.
                    if (isLiveUploadEnabled()) {
                        // Live mode: buffer the JSON in memory and let dispatchLiveStats decide
                        // whether to send now or move it to the database.
                        LiveStatDataHelper.getInstance().add(event.toString());
                        dispatchLiveStats();
                    } else {
                        LogUtils.d("打点排查", "onPageOpen准备写入数据库数据；" + event.toString());
                        // Database mode: first move any events left in the live buffer into the
                        // database so none are stranded after live upload is turned off, then
                        // store this one.
                        saveLiveStatsToDb();
                        StatEntity entity = new StatEntity();
                        // Status "0" is pending; StatReportRunnable sets rows to "1" while their
                        // send is in flight and back to "0" if the server does not accept them.
                        entity.setStatus("0");
                        entity.setData(event.toString());
                        NewStatDbHelper.getInstance().insert(entity);
                        // May start a batch upload once at least batchSize rows are pending.
                        checkPendingCount();
                    }
                }
            }
        });
    }

    /**
     * 记录关闭页面操作
     * @param extSourceId
     * @param pageCode
     * @param endTime
     * @param startTime
     * @param stayTime
     */
    public void recordPageClose(final String extSourceId, final String pageCode, final long startTime, final long endTime, final long stayTime) {
        if (TextUtils.isEmpty(pageCode)) {
            return;
        }

        reportExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Close events pass all three times; each is written only when greater than zero,
                // so a stayTime of 0 leaves staytime out.
                JSONObject event = buildEventJson(LOG_TYPE_NATIVE, StatEventType.BROWSE_EVENT, EVENT_ACTION_CLOSE, extSourceId, pageCode,
                        startTime, endTime, stayTime, null, null, null, null, null, isLiveUploadEnabled());
                if (event != null) {
                    if (isLiveUploadEnabled()) {
                        LiveStatDataHelper.getInstance().add(event.toString());
                        dispatchLiveStats();
                    } else {
                        LogUtils.d("打点排查","onPageClose准备写入数据库数据；" + event.toString());
                        saveLiveStatsToDb();
                        StatEntity entity = new StatEntity();
                        entity.setStatus("0");
                        entity.setData(event.toString());
                        NewStatDbHelper.getInstance().insert(entity);
                        checkPendingCount();
                    }
                }
            }
        });
    }

    /**
     * 记录点击事件
     * @param extSourceId
     * @param pageCode
     * @param posCode
     * @param itemCode
     * @param bookId
     * @param ext 扩展字段
     */
    public void recordClickEvent(final String extSourceId, final String pageCode, final String posCode,
                                 final String itemCode, final String bookId, final long clickTime, final JSONObject ext) {
        // Returns only when both codes are empty; either one is enough to record the click.
        if (TextUtils.isEmpty(posCode) && TextUtils.isEmpty(itemCode)) {
            return;
        }

        reportExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The click time travels as the page open time, so it is written under starttime.
                JSONObject event = buildEventJson(LOG_TYPE_NATIVE, StatEventType.CLICK_EVENT, null, extSourceId, pageCode,
                        clickTime, 0, 0, posCode, itemCode, bookId, null, ext, isLiveUploadEnabled());
                if (event != null) {
                    if (isLiveUploadEnabled()) {
                        LiveStatDataHelper.getInstance().add(event.toString());
                        dispatchLiveStats();
                    } else {
                        LogUtils.d("打点排查","onClick准备写入数据库数据；" + event.toString());
                        saveLiveStatsToDb();
                        StatEntity entity = new StatEntity();
                        entity.setStatus("0");
                        entity.setData(event.toString());
                        NewStatDbHelper.getInstance().insert(entity);
                        checkPendingCount();
                    }
                }
            }
        });
    }

    /**
     * 记录展示事件
     * @param extSourceId
     * @param pageCode
     * @param posCode
     * @param itemCode
     * @param bookId
     * @param showTime
     * @param ext 扩展字段
     */
    public void recordShowEvent(final String extSourceId, final String pageCode, final String posCode,
                                final String itemCode, final String bookId, final long showTime, final JSONObject ext) {
        if (TextUtils.isEmpty(posCode) && TextUtils.isEmpty(itemCode)) {
            return;
        }

        reportExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String src = null;
                // For this one item code only, the newest recorded src path is attached under the
                // src key.
                if ("wkr3270201".equals(itemCode)) {
                    src = getLatestSrcPath();
                    Log.e("添加路径","src="+src);
                }

                // A non-null ext is filled in place by buildEventJsonCore with network, device and
                // session fields.
                JSONObject event = buildEventJson(LOG_TYPE_NATIVE, StatEventType.SHOW_EVENT, null, extSourceId, pageCode, showTime,
                        0, 0, posCode, itemCode, bookId, src, ext, isLiveUploadEnabled());
                if (event != null) {
                    if (isLiveUploadEnabled()) {
                        LiveStatDataHelper.getInstance().add(event.toString());
                        dispatchLiveStats();
                    } else {
                        LogUtils.d("打点排查","onShow准备写入数据库数据；" + event.toString());
                        saveLiveStatsToDb();
                        StatEntity entity = new StatEntity();
                        entity.setStatus("0");
                        entity.setData(event.toString());
                        NewStatDbHelper.getInstance().insert(entity);
                        checkPendingCount();
                    }
                }
            }
        });
    }

    /**
     * 记录自定义事件
     * @param extSourceId
     * @param pageCode
     * @param posCode
     * @param itemCode
     * @param showTime
     * @param ext 扩展字段
     */
    public void recordCustomEvent(final String extSourceId, final String pageCode, final String posCode,
                                  final String itemCode, final long showTime, final JSONObject ext) {
        // Custom events need an itemCode; posCode may be empty.
        if (TextUtils.isEmpty(itemCode)) {
            return;
        }

        reportExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String src = null;
                // The item code picks the path to attach: one code takes the newest book path,
                // another takes the newest refer path and also forwards the event to UmengUtil,
                // and all other codes send no src.
                if ("wkr250101".equals(itemCode)) {
                    src = getLatestBookPath();
                } else {
                    if("wkr270101".equals(itemCode)){
                        src = getLatestReferPath();
                        UmengUtil.statCustomEvent(itemCode, extSourceId, pageCode, posCode, showTime, ext);
                    }
                }
                // Checked separately from the chain above; for this code a day-active event also
                // goes through UmengUtil before the normal upload.
                if ("wkr270106".equals(itemCode)) {
                    UmengUtil.statDayActive(pageCode, showTime, extSourceId);
                }
                // bookId is always null for custom events.
                JSONObject event = buildEventJson(LOG_TYPE_NATIVE, StatEventType.CUSTOM_EVENT, null, extSourceId,
                        pageCode, showTime, 0, 0, posCode, itemCode, null, src, ext, isLiveUploadEnabled());
                if (event != null) {
                    if (isLiveUploadEnabled()) {
                        LiveStatDataHelper.getInstance().add(event.toString());
                        dispatchLiveStats();
                    } else {
                        LogUtils.d("打点排查","onCustomEvent准备写入数据库数据；" + event.toString());
                        saveLiveStatsToDb();
                        StatEntity entity = new StatEntity();
                        entity.setStatus("0");
                        entity.setData(event.toString());
                        NewStatDbHelper.getInstance().insert(entity);
                        checkPendingCount();
                    }
                }
            }
        });
    }

    /**
     * Newest src path, or an empty string when none is recorded; the empty string makes
     * buildEventJsonCore omit the src key.
     */
    public String getLatestSrcPath() {
        synchronized (srcPaths) {
            if (srcPaths.size() > 0) {
                return srcPaths.get(0);
            }

            return "";
        }
    }

    /**
     * Walks the history from newest to oldest and returns the first code that differs from
     * currentPageCode, skipping repeats of it. Example: history [A, B, B] with current B gives A;
     * with current C it gives B. An empty result means the prepagecode key is left out.
     */
    public String getPreviousPageCode(String currentPageCode) {
        if (TextUtils.isEmpty(currentPageCode)) {
            return "";
        }

        synchronized (pageCodes) {
            for (int i = pageCodes.size() - 1; i >= 0; i--) {
                String code = pageCodes.get(i);
                if (!currentPageCode.equals(code)) {
                    return code;
                }
            }

            return "";
        }
    }

    /**
     * Same lookup as getLatestSrcPath, for the book-path list.
     */
    public String getLatestBookPath() {
        synchronized (bookPaths) {
            if (bookPaths.size() > 0) {
                return bookPaths.get(0);
            }
            return "";
        }
    }

    public String getLatestReferPath() {
        synchronized (referPaths) {
            if (referPaths.size() > 0) {
                return referPaths.get(0);
            }
            return "";
        }
    }

    /**
     * Keeps at most 10 entries with the newest at index 0. When the list is full, the entry at the
     * end is dropped before the new one is inserted at the front, so 10 entries stay 10. A
     * pagePath equal to the entry at the end of the list leaves the list unchanged, and null is
     * ignored.
     */
    public void recordSrcPath(String pagePath) {
        if (pagePath == null) {
            return;
        }

        synchronized (srcPaths) {
            int count = srcPaths.size();
            if (count > 0) {
                String lastCodes = srcPaths.get(count - 1);
                if (pagePath.equals(lastCodes)) {
                    return;
                }
            }

            if (count >= 10) {
                srcPaths.remove(count - 1);
            }

            srcPaths.add(0, pagePath);
        }
    }
    /**
     * Same bounded newest-first insert as recordSrcPath, for the list read by getLatestBookPath.
     */
    public void recordBookPath(String pagePath) {
        if (pagePath == null) {
            return;
        }

        synchronized (bookPaths) {
            int count = bookPaths.size();
            if (count > 0) {
                String lastCodes = bookPaths.get(count - 1);
                if (pagePath.equals(lastCodes)) {
                    return;
                }
            }

            if (count >= 10) {
                bookPaths.remove(count - 1);
            }

            bookPaths.add(0, pagePath);
            LogUtils.d("NewStat", "record open book path: " + pagePath);
        }

    }
    /**
     * Same bounded newest-first insert, for the list read by getLatestReferPath.
     */
    public void recordReferPath(String pagePath) {
        if (pagePath == null) {
            return;
        }

        synchronized (referPaths) {
            int count = referPaths.size();
            if (count > 0) {
                String lastCodes = referPaths.get(count - 1);
                if (pagePath.equals(lastCodes)) {
                    return;
                }
            }

            if (count >= 10) {
                referPaths.remove(count - 1);
            }

            referPaths.add(0, pagePath);
        }

    }

    /**
     * Unlike the path lists, page codes are appended at the end, and the oldest at index 0 is
     * removed once 10 are held. Repeats are kept, and getPreviousPageCode skips them.
     */
    public void recordPageCode(String pageCode) {
        synchronized (pageCodes) {
            if (pageCode == null) {
                return;
            }

            if (pageCodes.size() >= 10) {
                pageCodes.remove(0);
            }

            pageCodes.add(pageCode);
            LogUtils.d("NewStat", "record page code path: " + pageCode);
        }
    }

    /**
     * Queues a fresh, uncancelled StatReportRunnable. If a batch upload is already running, the
     * new one sees the reporting flag and returns, so calls never stack uploads.
     */
    public void reportStats() {
        LogUtils.d("打点排查", "调用report方法");

        reportExecutor.execute(new StatReportRunnable());
    }

    /**
     * Live counterpart of reportStats, guarded by liveReporting.
     */
    public final void reportLive() {
        liveReportExecutor.execute(new LiveStatReportRunnable());
    }
    /**
     * Takes effect on the next query and the next checkPendingCount; no range check is made.
     */
    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    /**
     * cancel() makes each later run of the old runnable return before it queries, so only the new
     * schedule uploads. The new schedule waits one full interval before its first run. minutes
     * must be positive, since scheduleAtFixedRate rejects a zero or negative period.
     */
    public void setReportIntervalMinutes(long minutes) {
        if (this.reportRunnable != null) {
            reportExecutor.remove(this.reportRunnable);
            this.reportRunnable.cancel();
        }

        this.reportRunnable = new StatReportRunnable();
        reportExecutor.scheduleAtFixedRate(reportRunnable, minutes, minutes, TimeUnit.MINUTES);
    }

    /**
     * Shorthand for native events without web fields; host, path, referer and user agent go
     * through as null, so their keys are omitted.
     */
    public final JSONObject buildEventJson(String logType, StatEventType eventType, String actionType, String extSourceId,
                                      String pageCode, long pageOpenTime, long pageCloseTime, long pageStayTime,
                                      String posCode, String itemCode, String bookId, String src, final JSONObject ext, boolean isRealTime) {
        return buildEventWithWebInfo(logType, eventType, actionType, extSourceId, pageCode, pageOpenTime, pageCloseTime,
                pageStayTime, posCode, itemCode, bookId, src, ext, null, null, null, null, isRealTime);
    }

    /**
     * Entry point for hybrid pages, whose web fields are written as top-level keys when non-empty.
     */
    public final JSONObject buildEventWithWebInfo(String logType, StatEventType eventType, String actionType, String extSourceId,
                                             String pageCode, long pageOpenTime, long pageCloseTime, long pageStayTime,
                                             String posCode, String itemCode, String bookId, String src, final JSONObject ext,
                                             String host, String path, String referer, String userAgent, boolean isRealTime) {
        return buildEventJsonCore(logType, eventType, actionType, extSourceId, pageCode, pageOpenTime,
                pageCloseTime, pageStayTime, posCode, itemCode, bookId, src, ext, host, path, referer, userAgent);
    }

    /**
     * Returns null for a null eventType or when any JSON step throws, and every caller then stores
     * nothing. Keys whose values are empty or not positive are left out rather than written blank.
     */
    public final JSONObject buildEventJsonCore(String logType, StatEventType eventType, String actionType, String extSourceId,
                                      String pageCode, long pageOpenTime, long pageCloseTime, long pageStayTime,
                                      String posCode, String itemCode, String bookId, String src, final JSONObject ext,
                                          String host, String path, String referer, String userAgent) {
        if (eventType == null) {
            return null;
        }

        try {
            JSONObject obj = new JSONObject();
            obj.put(APP_KEY_LOG_TYPE, logType);
            obj.put(APP_KEY_EVENT_TYPE, eventType.getValue());

            if (!TextUtils.isEmpty(actionType)) {
                obj.put(APP_KEY_ACTION_TYPE, actionType);
            }

            // The app id is a constant sent with every event, as is the client version further
            // down.
            obj.put(APP_KEY_APP_ID, "WS0101");
            obj.put(APP_KEY_CHANNEL_NO, channel);
            obj.put(APP_KEY_SYSTEM_VERSION, sysVersion);

            // Brand, model, install time and screen size are added only once the stored
            // privacy-consent flag is true; until then these keys are missing.
            if (MMKVUtils.getInstance().getBoolean("mmkv_common_key_agree_privacy", false)) {
                String brand = Build.BRAND;
                if (brand != null) {
                    brand = brand.trim();
                }
                obj.put(APP_KEY_BRAND, brand);

                String model = Build.MODEL;
                if (model != null) {
                    model = model.trim();
                }
                obj.put(APP_KEY_MODEL, model);

                obj.put(APP_KEY_INSTALL_TIME, ReaderApplication.getInstance().getInstallTime());
                WindowManager wm = (WindowManager) ReaderApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
                if (wm != null) {
                    Point size = new Point();
                    // getRealSize gives the full display size including system bars, written as
                    // width x height, for example 1080x2400.
                    wm.getDefaultDisplay().getRealSize(size);
                    obj.put(APP_KEY_RESOLUTION, size.x + "x" + size.y);
                }
            }

            if (!TextUtils.isEmpty(bookId)) {
                obj.put(APP_KEY_BOOK_ID, bookId);
            }


            if (!TextUtils.isEmpty(extSourceId)) {
                obj.put(APP_KEY_EXT_SOURCE_ID, extSourceId);
            }

            obj.put(APP_KEY_USER_LANGUAGE, language);
            obj.put(APP_KEY_PAGE_CODE, pageCode);

            // Zero or negative times count as not set: an open event writes only starttime, and a
            // close event writes starttime, endtime and staytime.
            if (pageOpenTime > 0) {
                obj.put(APP_KEY_PAGE_OPEN_TIME, pageOpenTime);
            }

            if (pageStayTime > 0) {
                obj.put(APP_KEY_PAGE_STAY_TIME, pageStayTime);
            }

            if (pageCloseTime > 0) {
                obj.put(APP_KEY_PAGE_CLOSE_TIME, pageCloseTime);
            }

            // Reads the shared page history at build time, so the previous page reflects
            // recordPageCode calls made before this task ran.
            String prePageCode = getPreviousPageCode(pageCode);
            if (!TextUtils.isEmpty(prePageCode)) {
                obj.put(APP_KEY_PRE_PAGE_CODE, prePageCode);
            }

            if (!TextUtils.isEmpty(posCode)) {
                obj.put(APP_KEY_POSITION_CODE, posCode);
            }

            if (!TextUtils.isEmpty(itemCode)) {
                obj.put(APP_KEY_ITEM_CODE, itemCode);
            }

            if (!TextUtils.isEmpty(src)) {
                obj.put(APP_KEY_PAGE_PATH, src);
            }

            // The report string is attached only when the stored stat status is 1 and the string
            // is non-empty, the same test the runnables use to choose reportStat over sendStat.
            String wx_report = MMKVUtils.getInstance().getString("mmkv_common_stat_report");
            if (MMKVUtils.getInstance().getInt("mmkv_common_stat_status") == 1 && !TextUtils.isEmpty(wx_report)) {
                obj.put(APP_KEY_WX_REPORT, wx_report);
            }
            // A caller's ext object is not copied: the fields below are put into it directly, so
            // an ext reused across events carries these fields along.
            JSONObject tmpExt = ext;
            if (tmpExt == null) {
                tmpExt = new JSONObject();
            }

            tmpExt.put(APP_KEY_NETWORK_TYPE, NetworkUtils.getNetworkType(ReaderApplication.getInstance()));

            // The cached ID is read again on each event while it is empty, and it is left out of
            // ext if it is still empty.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DeviceUtils.getAndroidId(ReaderApplication.getInstance());
            }

            if (!TextUtils.isEmpty(deviceId)) {
                tmpExt.put(APP_KEY_DEVICE_ID, deviceId);
            }

            tmpExt.put(APP_KEY_FOREGROUND_SESSION_ID, SessionPresenter.getInstance().getForegroundSessionId());
            tmpExt.put(APP_KEY_BACKGROUND_SESSION_ID, getBackgroundSessionId());
            if (!TextUtils.isEmpty(host)) {
                obj.put(APP_KEY_BKU_HOST, host);
            }
            if (!TextUtils.isEmpty(path)) {
                obj.put(APP_KEY_BKU_PATH, path);
            }
            if (!TextUtils.isEmpty(referer)) {
                obj.put(APP_KEY_BKU_REFERER, referer);
            }
            if (!TextUtils.isEmpty(userAgent)) {
                obj.put(APP_KEY_BKU_AGENT, userAgent);
            }
            obj.put(APP_KEY_BKU_CLIENT_VERSION, "230616");
            // ext is nested as an object under its own key; all other fields stay top-level.
            obj.put(APP_KEY_EXT, tmpExt);

            return obj;
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Runs on the batch executor. After a failure it waits 3 << (failCount - 1) seconds, capped at
     * 100, plus 0 to 4 seconds of jitter, counted from lastReportTime. Example: failCount 3 gives
     * 12 s plus jitter; failCount 7 gives 192, cut to 100. With failCount 0 there is no wait.
     */
    public final void checkPendingCount() {
        reportExecutor.execute(new Runnable() {
            @Override
            public void run() {
                int count = NewStatDbHelper.getInstance().getCount();
                LogUtils.d("打点排查","checkStatisticsCount检查当前数据库待上报数据条数；" + count);
                LogUtils.d("NewStat", "left statistics count: " + count);
                // Fewer pending rows than batchSize are left for the fixed-rate schedule.
                if (count >= batchSize) {
                    if(failCount != 0) {
                        LogUtils.d("打点排查","checkStatisticsCount当前上传失败条数；" + failCount);
                        int backoffTimeoutInSeconds = 3 << (failCount - 1);  //最大100秒再加上随机5s
                        if(backoffTimeoutInSeconds > 100){
                            backoffTimeoutInSeconds = 100;
                        }
                        backoffTimeoutInSeconds = backoffTimeoutInSeconds + random.nextInt(5);
                        LogUtils.d("打点排查","checkStatisticsCount当前计算的时间；" + backoffTimeoutInSeconds);
                        if ((System.currentTimeMillis() - lastReportTime) < (backoffTimeoutInSeconds * 1000)) {
                            LogUtils.d("打点排查","checkStatisticsCount当前时间相比上次上报时间小于；" + backoffTimeoutInSeconds + "s,本次不上报");
                            return;
                        }
                    }

                    reportStats();
                }
            }
        });
    }

    // ===============  New Stat Field name ======================
    private static final String APP_KEY_LOG_TYPE = "logtype";
    /**
     * A value rather than a key: the logtype of events built by the record methods.
     */
    private static final String LOG_TYPE_NATIVE = "native";
    private static final String APP_KEY_EVENT_TYPE = "report_type";
    private static final String APP_KEY_ACTION_TYPE = "actiontype";
    private static final String EVENT_ACTION_OPEN = "open";
    private static final String EVENT_ACTION_CLOSE = "close";
    private static final String APP_KEY_APP_ID = "appid";
    private static final String APP_KEY_CHANNEL_NO = "channel";
    private static final String APP_KEY_SYSTEM_VERSION = "sysversion";
    private static final String APP_KEY_BRAND = "brand";
    private static final String APP_KEY_MODEL = "model";
    private static final String APP_KEY_INSTALL_TIME = "install_time";
    private static final String APP_KEY_RESOLUTION = "resolution";
    private static final String APP_KEY_USER_LANGUAGE = "userlanguage";
    private static final String APP_KEY_EXT_SOURCE_ID = "extsourceid";
    private static final String APP_KEY_PAGE_CODE = "pagecode";
    private static final String APP_KEY_PAGE_OPEN_TIME = "starttime";
    private static final String APP_KEY_PAGE_STAY_TIME = "staytime";
    private static final String APP_KEY_PAGE_CLOSE_TIME = "endtime";
    private static final String APP_KEY_PRE_PAGE_CODE = "prepagecode";
    private static final String APP_KEY_BOOK_ID = "bookid";
    private static final String APP_KEY_POSITION_CODE = "poscode";
    private static final String APP_KEY_ITEM_CODE = "itemcode";
    private static final String APP_KEY_PAGE_PATH = "src";
    private static final String APP_KEY_WX_REPORT = "report";
    /**
     * Added only at upload time and holds the row id or live-buffer key; the ids the server
     * returns are matched against these values when deleting.
     */
    private static final String APP_KEY_WX_REPORT_ID = "report_id";
    private static final String APP_KEY_EXT = "ext";
    private static final String APP_KEY_NETWORK_TYPE = "network";
    private static final String APP_KEY_DEVICE_ID = "an_id";
    private static final String APP_KEY_BACKGROUND_SESSION_ID = "background_session_id";
    private static final String APP_KEY_FOREGROUND_SESSION_ID = "foreground_session_id";

    private static final String APP_KEY_BKU_HOST = "host";
    private static final String APP_KEY_BKU_PATH = "path";
    private static final String APP_KEY_BKU_REFERER = "referer";
    private static final String APP_KEY_BKU_AGENT = "useragent";
    private static final String APP_KEY_BKU_CLIENT_VERSION = "clientversion";
    // ===============  New Stat Field code END<< ======================

    public final synchronized String getBackgroundSessionId() {
        return SessionPresenter.getInstance().getBackgroundSessionId();
    }

    /**
     * Read from MMKV on every call, so a change to the flag applies to the next event and the next
     * live run.
     */
    public final boolean isLiveUploadEnabled() {
        return MMKVUtils.getInstance().getBoolean(MMVK_COMMON_KEY_ENABLE_LIVE_UPLOAD, false);
    }

    /**
     * Uploads one batch of database rows. Rows move from pending "0" to in-flight "1" before the
     * send; afterwards the ids the server returns are deleted and every other row in the batch
     * goes back to "0".
     */
    public class StatReportRunnable implements Runnable {

        /**
         * Once set, every later run returns before querying; only cancel() sets it.
         */
        public AtomicBoolean cancelled = new AtomicBoolean(false);

        private StatReportRunnable() {}

        public void cancel() {
            cancelled.set(true);
        }


        @Override
        public void run() {
            // Check and set under one lock so only one batch upload runs at a time across the pool
            // threads and the scheduled run. Every return before the try block must clear the flag
            // itself, since only the try has a finally.
            synchronized (reporting) {
                if (reporting.get()) {
                    LogUtils.d("打点排查", "StatReportRunnable当前正在上报，本次暂不上报");
                    return;
                }
                reporting.set(true);
            }

            // With no network or no token nothing is sent, and rows stay pending.
            if (!NetworkUtils.isNetworkConnected() || TextUtils.isEmpty(UserAccountUtils.getToken())) {
                reporting.set(false);
                LogUtils.d("打点排查", "StatReportRunnable无网络或者没有token，本次暂不上报");
                return;
            }

            if (cancelled.get()) {
                LogUtils.d("打点排查", "StatReportRunnable当前取消，本次暂不上报");
                reporting.set(false);
                return;
            }

            // At most batchSize rows, starting at offset 0.
            List<StatEntity> entities = NewStatDbHelper.getInstance().query(0, batchSize);
            if (entities == null || entities.isEmpty()) {
                reporting.set(false);
                LogUtils.d("打点排查", "StatReportRunnable当前本地库中无数据，本次暂不上报");
                return;
            }

            LogUtils.d("打点排查", "StatReportRunnable整理上报的数据条数：" + entities.size());
            JSONArray eventList = new JSONArray();
            List<String> reportIds = new ArrayList<>();
            for (StatEntity entity: entities) {
                // A row whose data does not parse is skipped and left out of reportIds, so this
                // run does not change its status.
                try {
                    JSONObject obj = new JSONObject(entity.getData());
                    obj.put(APP_KEY_WX_REPORT_ID, entity.getId());
                    eventList.put(obj);
                    reportIds.add(String.valueOf(entity.getId()));
                    LogUtils.i("NewStat", "上报库里面的数据 ---> " + obj.toString());
                    LogUtils.d("打点排查", "StatReportRunnable整理进数组中的数据，准备上报：" + obj.toString());
                } catch (Exception e) {

                }
            }

            if (eventList.length() < 1 || cancelled.get()) {
                reporting.set(false);
                LogUtils.d("打点排查", "StatReportRunnable整理完成的数据为空或者取消，本次暂不上报");
                return;
            }

            try {
                // Marked in flight before the network call, which runs synchronously on this pool
                // thread.
                NewStatDbHelper.getInstance().updateStatus(reportIds, "1");
                LogUtils.d("NewStat", "begin send statistics data to server, count: " + eventList.length());
                JSONObject data = new JSONObject();
                data.put("data", eventList);
                data.put("is_realtime", 0);
                LogUtils.i("打点排查", "newstat打点的wx_status:" + MMKVUtils.getInstance().getInt("mmkv_common_stat_status"));
                LogUtils.i("打点排查", "newstat打点的wx_report:" + MMKVUtils.getInstance().getString("mmkv_common_stat_report"));
                BaseResponse response;
                // The endpoint choice mirrors the report-field check in buildEventJsonCore.
                if (MMKVUtils.getInstance().getInt("mmkv_common_stat_status") == 1 && !TextUtils.isEmpty(MMKVUtils.getInstance().getString("mmkv_common_stat_report"))) {
                    LogUtils.d("打点排查", "StatReportRunnable同步调用/stat/report接口上报");
                    response = AppWholeRepository.getInstance().reportStat(data);
                } else {
                    LogUtils.d("打点排查", "StatReportRunnable同步调用/v3/stat/report接口上报");
                    response = AppWholeRepository.getInstance().sendStat(data);
                }

                lastReportTime = System.currentTimeMillis();
                // failCount is counted up before the response is checked and reset only when the
                // server returns ids. An exception leaves it counted up and sets the rows back to
                // "0".
                failCount++;
                if(failCount>10){
                    failCount = 10;
                }
                // Success needs code 0 and a non-empty id list; anything else returns the whole
                // batch to pending.
                if (response.getCode() == 0 && !CollectionUtils.isEmpty((Collection) response.getResult())) {
                    LogUtils.d("打点排查", "StatReportRunnable接口同步调用结果成功，返回值：" + ((List) response.getResult()).size());
                    List<String> ids = (List<String>) response.getResult();
                    if (ids != null && !ids.isEmpty()) {
                        failCount = 0;
                        LogUtils.d("NewStat", "end send statistics data to server: success, ids count: " + ids.size());
                        LogUtils.d("打点排查", "StatReportRunnable接口同步调用结果成功，删除服务端接受的数据" + ids.size() + "条");
                        NewStatDbHelper.getInstance().delete(ids);

                        // Ids compare as strings, matching the String.valueOf ids in reportIds.
                        // Example: sent [5, 6, 7], server returns [5, 7]: rows 5 and 7 are deleted
                        // and row 6 goes back to "0" for the next batch.
                        reportIds.removeAll(ids);
                        LogUtils.d("打点排查", "StatReportRunnable接口同步调用结果成功，将未接受数据" + reportIds.size() + "条，状态改为待上报");
                        NewStatDbHelper.getInstance().updateStatus(reportIds, "0");
                    }
                    else {
                        LogUtils.d("NewStat", "end send statistics data to server: success, but ids is empty");
                        LogUtils.d("打点排查", "StatReportRunnable接口同步调用结果成功，单返回值为空，将本地" + reportIds.size() + "条数据改为待上报状态");
                        NewStatDbHelper.getInstance().updateStatus(reportIds, "0");
                    }

                } else {
                    LogUtils.d("打点排查", "StatReportRunnable接口同步调用结果失败，将" + reportIds.size() + "条数据，改为待上报");
                    LogUtils.d("NewStat", "end send statistics data to server: failed!");
                    NewStatDbHelper.getInstance().updateStatus(reportIds, "0");
                }

            } catch (Exception e) {
                // A thrown call, including a null response, returns the batch to pending. This
                // update is wrapped so an error here is not thrown out of run(), which for the
                // fixed-rate schedule would stop further runs.
                try {
                    NewStatDbHelper.getInstance().updateStatus(reportIds, "0");
                } catch (Exception ignored) {
                }
            } finally {
                reporting.set(false);
            }
        }
    }

    /**
     * Uploads the in-memory live buffer, keyed by string ids, with is_realtime 1. It mirrors
     * StatReportRunnable but has its own flag, its own counters and a 200 second backoff cap.
     */
    public class LiveStatReportRunnable implements Runnable {

        public AtomicBoolean cancelled = new AtomicBoolean(false);

        private LiveStatReportRunnable() {}

        @Override
        public void run() {
            // These checks run before liveReporting is taken, so while live upload is off the
            // 3-second schedule never touches the lock.
            if (!isLiveUploadEnabled() || TextUtils.isEmpty(UserAccountUtils.getToken())) {
                return;
            }
            synchronized (liveReporting) {
                if (liveReporting.get()) {
                    return;
                }
                liveReporting.set(true);
            }

            if (!NetworkUtils.isNetworkConnected()) {
                liveReporting.set(false);
                return;
            }
            if (cancelled.get()) {
                liveReporting.set(false);
                return;
            }
            // Database rows still pending, such as those moved there while offline, start a batch
            // upload; that upload runs separately on the batch executor.
            List<StatEntity> entities = NewStatDbHelper.getInstance().query(0, batchSize);
            if (entities != null && !entities.isEmpty()) {
                reportStats();
            }

            // Example: liveFailCount 7 gives 192 seconds, and 8 gives 384, cut to 200; 0 to 4
            // seconds of jitter is added, counted from liveLastReportTime.
            if (liveFailCount != 0) {
                int backoffTimeoutInSeconds = 3 << (liveFailCount - 1);
                if (backoffTimeoutInSeconds > 200) {
                    backoffTimeoutInSeconds = 200;
                }
                backoffTimeoutInSeconds = backoffTimeoutInSeconds + random.nextInt(5);

                if ((System.currentTimeMillis() - liveLastReportTime) < (backoffTimeoutInSeconds * 1000)) {
                    liveReporting.set(false);
                    return;
                }
            }

            Map<String, StatDataWraper> map = LiveStatDataHelper.getInstance().getAll(false);
            if (map == null || map.isEmpty()) {
                LogUtils.i("NewStat", "暂无数据");
                liveReporting.set(false);
                return;
            }

            JSONArray eventList = new JSONArray();
            List<String> reportIds = new ArrayList<>();
            for (String key : map.keySet()) {
                try {
                    // A null entry or unparsable data throws and is skipped, so it stays out of
                    // reportIds.
                    JSONObject obj = new JSONObject(map.get(key).getData());
                    obj.put(APP_KEY_WX_REPORT_ID, key);
                    eventList.put(obj);
                    reportIds.add(String.valueOf(key));
                    LogUtils.i("NewStat", "Live ---> " + obj.toString());
                } catch (Exception e) {

                }
            }

            if (eventList.length() < 1 || cancelled.get()) {
                LogUtils.i("NewStat", "暂无数据");
                liveReporting.set(false);
                return;
            }

            try {
                // Marks the sent keys in flight (1) before the call; afterwards accepted keys are
                // deleted and the rest are set back to 0.
                LiveStatDataHelper.getInstance().updateStatus(reportIds, 1);
                JSONObject data = new JSONObject();
                data.put("data", eventList);
                data.put("is_realtime", 1);
                LogUtils.i("请求排查", "newstat打点的wx_status:" + MMKVUtils.getInstance().getInt("mmkv_common_stat_status"));
                LogUtils.i("请求排查", "newstat打点的wx_report:" + MMKVUtils.getInstance().getString("mmkv_common_stat_report"));
                BaseResponse response;
                if (MMKVUtils.getInstance().getInt("mmkv_common_stat_status") == 1 && !TextUtils.isEmpty(MMKVUtils.getInstance().getString("mmkv_common_stat_report"))) {
                    response = AppWholeRepository.getInstance().reportStat(data);
                } else {
                    response = AppWholeRepository.getInstance().sendStat(data);
                }

                liveLastReportTime = System.currentTimeMillis();
                liveFailCount++;
                if(liveFailCount>10){
                    liveFailCount = 10;
                }
                if (response.getCode() == 0 && !CollectionUtils.isEmpty((Collection) response.getResult())) {
                    List<String> ids = (List<String>) response.getResult();
                    if (ids != null && !ids.isEmpty()) {
                        liveFailCount = 0;
                        LiveStatDataHelper.getInstance().delete(ids);

                        reportIds.removeAll(ids);
                        LiveStatDataHelper.getInstance().updateStatus(reportIds, 0);
                    }
                    else {
                        LiveStatDataHelper.getInstance().updateStatus(reportIds, 0);
                        LogUtils.i("NewStat", "上报失败 ！！reportIds = " + reportIds);
                    }

                } else {
                    LiveStatDataHelper.getInstance().updateStatus(reportIds, 0);
                    LogUtils.i("NewStat", "上报失败 ！！reportIds = " + reportIds);
                }

            } catch (Exception e) {
                // Any error in the send returns the sent keys to status 0.
                LiveStatDataHelper.getInstance().updateStatus(reportIds, 0);
            } finally {
                liveReporting.set(false);
            }
        }

    }

    /**
     * 将实时数据保存在DB中
     */
    public synchronized void saveLiveStatsToDb() {
        Map<String, StatDataWraper> map = LiveStatDataHelper.getInstance().getAll(false);
        if (map == null || map.isEmpty()) {
            return;
        }

        for (String key : map.keySet()) {
            String value = "";
            if (map.get(key) != null) {
                value = map.get(key).getData();
            }
            if (!TextUtils.isEmpty(value)) {
                LogUtils.i("NewStat", Thread.currentThread().getName()+" 插入数据到DB -->> " + value);
                LogUtils.d("打点排查","liveStatToDB准备将实时数据写入数据库；" + value);
                LogUtils.d("打点排查","liveStatToDB准备删除实时数据；" + value);
                StatEntity entity = new StatEntity();
                entity.setStatus("0");
                entity.setData(value);
                // The insert comes before the remove, so if the insert succeeds and the remove
                // fails, the event sits in both stores rather than in neither.
                NewStatDbHelper.getInstance().insert(entity);
                LiveStatDataHelper.getInstance().remove(key);
            }
        }
    }

    /**
     * 有网络和token时，实时数据超过20条则上传，否则转存到DB
     */
    public final void dispatchLiveStats() {
        if (!NetworkUtils.isNetworkConnected() || TextUtils.isEmpty(UserAccountUtils.getToken())) {
            saveLiveStatsToDb();
            return;
        }

        liveReportExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (LiveStatDataHelper.getInstance().getCount() > 20) {
                    reportLive();
                }
            }
        });
    }
}
