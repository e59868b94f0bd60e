// Stand-in for the ZMData analytics SDK core, which is not served: records the app's events in the
// tree's own event store (app.eventstore over ZMDataContentProvider) and posts them in batches to the
// report URL every flushTime, deleting what the server accepted.
package com.jaltabex.sdk.api;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.jaltabex.sdk.api.protobuf.business.PubParams;
import com.jaltabex.sdk.api.protobuf.business.PubParamsImp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.eventstore.BaseEventManager;
import app.eventstore.EncryptedEventManager;
import app.eventstore.EventUris;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ZMDataSDKManager {
    private static final String TAG = "ZMDataSDK";
    private static final int BATCH = 50;
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final ZMDataSDKManager INSTANCE = new ZMDataSDKManager();

    public ZMConfigOptions zmConfigOptions;
    private Context context;
    private IAppParams appParams;
    private BaseEventManager store;
    private Uri eventsUri;
    private JSONObject device;
    private ScheduledFuture<?> flushing;
    private final OkHttpClient client = new OkHttpClient();
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, TAG);
        t.setDaemon(true);
        return t;
    });

    public static ZMDataSDKManager getInstance() {
        return INSTANCE;
    }

    /** Once per application: records app_start, then flushes now and every flushTime. */
    public synchronized void init(Context ctx, ZMConfigOptions options, IAppParams params) {
        if (context == ctx.getApplicationContext()) {
            return;
        }
        if (flushing != null) {
            flushing.cancel(false);
        }
        context = ctx.getApplicationContext();
        zmConfigOptions = options;
        appParams = params;
        device = null;
        eventsUri = EventUris.init(context.getPackageName()).eventsUri;
        store = new EncryptedEventManager(context);
        worker.execute(() -> record("app_start"));
        flushing = worker.scheduleWithFixedDelay(this::flush, 0, options.flushTime, TimeUnit.MILLISECONDS);
    }

    private void record(String event) {
        try {
            if (device == null) {
                device = deviceInfo();
            }
            PubParams pub = new PubParams();
            PubParamsImp imp = new PubParamsImp(context);
            JSONObject o = new JSONObject().put("event", event).put("time", imp.getTs())
                    .put("appId", pub.getAppId()).put("pid", pub.getPid()).put("channelId", zmConfigOptions.channelId)
                    .put("verName", imp.getVerName()).put("verCode", imp.getVerCode())
                    .put("loginId", app(appParams::getLoginId)).put("device", device);
            field(o, "netWorkType", appParams::getNetWorkType, imp.getNetModel());
            store.insertEvent(eventsUri, o);
            if (zmConfigOptions.debug) Log.d(TAG, "recorded " + o);
        } catch (Throwable e) {
            Log.e(TAG, "record " + event, e);
        }
    }

    private void flush() {
        try {
            String[] batch;
            while ((batch = store.loadEvents(eventsUri, BATCH)) != null) {
                Request request = new Request.Builder().url(zmConfigOptions.reportUrl)
                        .post(RequestBody.create(batch[1], JSON)).build();
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        return;
                    }
                }
                store.deleteEvents(eventsUri, batch[0]);
            }
        } catch (Exception e) {
            if (zmConfigOptions.debug) Log.w(TAG, "flush failed", e);
        }
    }

    /** The app's value when it gives one, else the SDK's own when that field is enabled. */
    private void field(JSONObject o, String key, Callable<String> appGetter, String own) throws JSONException {
        String appValue = app(appGetter);
        o.put(key, appValue != null ? appValue : zmConfigOptions.enabled.contains(key) ? own : null);
    }

    /** An app value whose getter fails is left out, not the whole event. */
    private static String app(Callable<String> getter) {
        try {
            return getter.call();
        } catch (Throwable e) {
            return null;
        }
    }

    private JSONObject deviceInfo() throws JSONException {
        IAppParams p = appParams;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(mem);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        JSONObject o = new JSONObject();
        field(o, "carrier", p::getCarrier, tm == null ? null : tm.getNetworkOperatorName());
        field(o, "brand", p::getBrand, Build.BRAND);
        field(o, "model", p::getModel, Build.MODEL);
        field(o, "product", p::getProduct, Build.PRODUCT);
        field(o, "manufacturer", p::getManufacturer, Build.MANUFACTURER);
        field(o, "board", p::getBoard, Build.BOARD);
        field(o, "cpuAbi", p::getCpuAbi, Build.SUPPORTED_ABIS[0]);
        field(o, "device", p::getDevice, Build.DEVICE);
        field(o, "display", p::getDisplay, Build.DISPLAY);
        field(o, "host", p::getHost, Build.HOST);
        field(o, "id", p::getId, Build.ID);
        field(o, "tags", p::getTags, Build.TAGS);
        field(o, "type", p::getType, Build.TYPE);
        field(o, "user", p::getUser, Build.USER);
        field(o, "resolution", p::getResolution, dm.widthPixels + "x" + dm.heightPixels);
        field(o, "os", p::getOS, "Android");
        field(o, "osVersion", p::getOSVersion, Build.VERSION.RELEASE);
        field(o, "language", p::getLanguage, Locale.getDefault().toLanguageTag());
        field(o, "hardware", p::getHardware, Build.HARDWARE);
        field(o, "fingerPrint", p::getFingerPrint, Build.FINGERPRINT);
        field(o, "timeZone", p::getTimeZone, TimeZone.getDefault().getID());
        field(o, "cpuCore", p::getCpuCore, String.valueOf(Runtime.getRuntime().availableProcessors()));
        field(o, "maxCpuHZ", p::getMaxCpuHZ, firstLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
        field(o, "memorySize", p::getMemorySize, String.valueOf(mem.totalMem));
        field(o, "incremental", p::getIncremental, Build.VERSION.INCREMENTAL);
        field(o, "radio", p::getRadio, Build.getRadioVersion());
        return o.put("androidId", app(p::getAndroidId)).put("imei", app(p::getIMEI)).put("imsi", app(p::getIMSI))
                .put("meid", app(p::getMEID)).put("iccid", app(p::getICCID)).put("mac", app(p::getMAC)).put("sn", app(p::getSN))
                .put("dhid", app(p::getDHID)).put("oaid", app(p::getOAID)).put("thirdId", app(p::getThirdID))
                .put("lat", app(p::getLatitude)).put("lon", app(p::getLongitude)).put("installApp", app(p::getInstallApp));
    }

    private static String firstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (Exception e) {
            return null;
        }
    }
}
