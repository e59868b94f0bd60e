/*
 * Builds, once per process, the content URIs under which event data and device or session values
 * are stored. All of them share one authority, formed from the app package name plus a fixed
 * provider suffix. init creates the single shared instance and must run before getInstance, which
 * throws otherwise. Each field is a fixed path under that authority, so callers pick a table by
 * reading a field rather than building strings.
 */
package app.eventstore;

import android.net.Uri;

/**
 * @ClassName: EventUris
 * @Description: 项目中事件保存的所有地方
 */
public class EventUris {

    /**
     * Holds the shared instance set by the first init call; it stays null until then.
     */
    public static EventUris instance;

    public final Uri eventsUri;
    public final Uri activityCountUri;
    public final Uri appStartTimeUri;
    public final Uri appEndTimeUri;
    public final Uri appFirstStartUri;
    public final Uri appEndDataUri;
    public final Uri subProcessFlushUri;
    public final Uri imeiUri;
    public final Uri imsiUri;
    public final Uri meidUri;
    public final Uri iccidUri;
    public final Uri macUri;
    public final Uri snUri;
    public final Uri androidIdUri;
    public final Uri oaidUri;
    public final Uri latUri;
    public final Uri lonUri;
    public final Uri carrierUri;
    public final Uri netTypeUri;
    public final Uri installAppUri;
    public final Uri thirdIdUri;
    public final Uri sessionIdUri;
    public final Uri pubInfoMd5Uri;

    public EventUris(String packageName) {
        eventsUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/events");
        activityCountUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/activity_started_count");
        appStartTimeUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/app_start_time");
        appEndTimeUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/app_end_time");
        appFirstStartUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/app_first_start");
        appEndDataUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/app_end_data");
        subProcessFlushUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/sub_process_flush_data");
        imeiUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_imei");
        imsiUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_imsi");
        meidUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_meid");
        iccidUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_iccid");
        macUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_mac");
        snUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_sn");
        androidIdUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_androidid");
        oaidUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_oaid");
        latUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_lat");
        lonUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_lon");
        carrierUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_carrier");
        netTypeUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_nettype");
        installAppUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_installApp");
        Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_loginid");
        thirdIdUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_thirdid");
        sessionIdUri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_sessionid");
        pubInfoMd5Uri = Uri.parse("content://" + packageName + ".ZMDataContentProvider/zm_data_pubinfomd5");
    }

    /**
     * Fails fast with IllegalStateException when init has not yet run, rather than returning null.
     */
    public static EventUris getInstance() {
        if (instance == null) {
            throw new IllegalStateException("The static method getInstance(String packageName) should be called before calling getInstance()");
        } else {
            return instance;
        }
    }

    /**
     * Only the first call builds the instance; later calls return it unchanged and ignore their
     * packageName, so init("a") followed by init("b") still yields URIs under a.
     */
    public static EventUris init(String packageName) {
        if (instance == null) {
            instance = new EventUris(packageName);
        }
        return instance;
    }
}
