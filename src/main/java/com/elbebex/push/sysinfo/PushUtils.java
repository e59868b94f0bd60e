/*
 * Static helpers for a push module. They query running processes, screen, wifi and network state,
 * and the app's declared services and activities. They also serialize push options to and from a
 * compact JSON form with keys p1 to p10, hash files and dispatch intents by a numeric type. No
 * state is shared between methods, except that optionToJson and jsonToOption must agree on keys.
 * refreshProcessState works with a stored pid and the push service controller to detect a new main
 * process.
 */
package com.elbebex.push.sysinfo;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;

import com.elbebex.push.PushOption;
import com.elbebex.push.WkPushOption;
import com.elbebex.push.core.PushServiceController;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.List;

import org.json.JSONObject;

/**
 * Static helpers for the push module; nearly every method catches its own failures and returns a
 * neutral value (null, false or "") instead of throwing.
 */
public final class PushUtils {

    /**
     * Returns null only when context is null; otherwise the finally block falls back to the
     * package name even if reading the application info threw.
     */
    public static String getProcessName(Context context) {
        String processName = null;
        if (context != null) {
            try {
                processName = context.getApplicationInfo().processName;
            } catch (Exception e) {
                ExceptionLogger.logThrowable(e);
            } finally {
                // fall back to the package name when no process name is available
                if (processName == null) {
                    processName = context.getPackageName();
                }
            }
        }

        return processName;
    }

    public static boolean isPushProcessRunning(Context context) {
        if (context == null) {
            // A null context reports not running without querying the platform.
            return false;
        }

        // The push process is expected to be named "<package>:push", so this only matches when the
        // manifest declares that exact process suffix.
        String pushProcess = context.getPackageName() + ":push";

        return isProcessRunning(context, pushProcess);
    }

    /**
     * Compares exact process names among the processes the platform reports; a null list or any
     * failure counts as not running.
     */
    private static boolean isProcessRunning(Context context, String processName) {
        try {
            if (context != null) {
                // A null service makes the next call throw, which the catch below turns into
                // false.
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                if (processes != null) {
                    for (ActivityManager.RunningAppProcessInfo info : processes) {
                        // Stops at the first exact match; a name that differs in case or suffix is
                        // not counted.
                        if (info.processName.equals(processName)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            ExceptionLogger.logThrowable(e);
        }

        return false;
    }

    public static String getImei(Context context) {
        try {
            // Looked up by reflection so this class still loads when that utility is absent; any
            // failure, including a missing class or method, yields "".
            return (String) Class.forName("com.zennora.openapi.common.utils.IMEIUtil")
                    .getMethod("getImeiGently", Context.class).invoke(null, context);
        } catch (Throwable e) {
            ExceptionLogger.logThrowable(e);
        }
        return "";
    }

    public static boolean isScreenOn2(Context ctx) {
        try {
            // A null context or missing service throws inside the try, so any failure is logged
            // and reported as screen off.
            PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
            return pm.isScreenOn();
        } catch (Throwable e) {
            ExceptionLogger.logThrowable(e);
        }

        return false;
    }

    public static WifiInfo getWifiInfo(Context ctx) {
        try {
            // A null context is logged and gives null; a missing wifi service gives null without
            // logging.
            WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                return wifiManager.getConnectionInfo();
            }
        } catch (Exception e) {
            ExceptionLogger.logThrowable(e);
        }

        return null;
    }

    /**
     * Returns false if the package declares no services, since iterating a null array throws and
     * the catch swallows it.
     */
    public static boolean hasService(Context context, String serviceName) {
        try {
            PackageManager pm = context.getPackageManager();
            // GET_SERVICES is needed for pInfo.services to be filled in.
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            ServiceInfo[] sa = pInfo.services;
            for (ServiceInfo si : sa) {
                // ServiceInfo.name holds the fully qualified class name, so serviceName must be
                // given in that form.
                if (si.name.equals(serviceName)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            ExceptionLogger.logThrowable(e);
        }

        return false;
    }

    /**
     * Registration failures are swallowed without logging; callers must treat null as either "no
     * sticky broadcast" or "failed".
     */
    public static Intent registerReceiver(Context ctx, BroadcastReceiver receiver, IntentFilter filter) {
        try {
            return ctx.registerReceiver(receiver, filter);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Keys p1 to p10 must stay in step with jsonToOption; null fields are written as "" so every
     * key is always present. p9 is never written here, so a round trip reads it back as 0.
     */
    public static String optionToJson(PushOption option) {
        // Stays null when option is null or building the JSON fails; callers must handle both
        // cases.
        String content = null;
        if (option != null) {
            try {
                JSONObject json = new JSONObject();
                // Example: an option with only appId "a" set gives p1 "a", and every other written
                // key gets "".
                json.put("p1", (option.getAppId() == null) ? "" : option.getAppId());
                json.put("p2", (option.getAeskey() == null) ? "" : option.getAeskey());
                json.put("p3", (option.getAesiv() == null) ? "" : option.getAesiv());
                json.put("p4", (option.getMd5key() == null) ? "" : option.getMd5key());
                json.put("p5", (option.getChannel() == null) ? "" : option.getChannel());
                json.put("p6", (option.getOrigChanId() == null) ? "" : option.getOrigChanId());
                json.put("p10", (option.getAppDeviceId() == null) ? "" : option.getAppDeviceId());

                // Plain PushOption has no DHID or UHID, so p7 and p8 are written empty to keep the
                // key set identical.
                if (option instanceof WkPushOption) {
                    json.put("p7", ((WkPushOption) option).getDHID() == null ? "" : (((WkPushOption) option).getDHID()));
                    json.put("p8", ((WkPushOption) option).getUHID() == null ? "" : (((WkPushOption) option).getUHID()));
                } else {
                    json.put("p7", "");
                    json.put("p8", "");
                }
                // Set only after every key is in place, so a failure partway returns null rather
                // than partial JSON.
                content = json.toString();
            } catch (Exception e) {
                ExceptionLogger.logThrowable(e);
            }
        }
        return content;
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            // A null context skips the lookup and returns null without logging; a missing
            // connectivity service also gives null.
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    return cm.getActiveNetworkInfo();
                }
                return null;
            }
        } catch (Throwable e) {
            ExceptionLogger.logThrowable(e);
        }

        return null;
    }

    /**
     * Empty or null input and malformed JSON both return null, with no logging.
     */
    public synchronized static JSONObject parseJson(String content) {
        // The static synchronized modifier locks on the PushUtils class, so concurrent callers
        // parse one at a time; no other method here takes that lock.
        try {
            if (!TextUtils.isEmpty(content)) {
                return new JSONObject(content);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Always produces a WkPushOption, even if the text came from a plain PushOption; an empty
     * object "{}" returns null rather than an option with blank fields.
     */
    public static WkPushOption jsonToOption(String content) {
        // Null, empty or malformed text yields null; parse errors print a stack trace rather than
        // going to the exception logger.
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject json = new JSONObject(content);
                if (json.length() == 0) {
                    return null;
                }

                WkPushOption option = new WkPushOption();
                // optString returns "" for a missing key, so absent fields become "" rather than
                // null; e.g. {"p1":"a"} gives appId "a" and every other string "".
                option.setAppId(json.optString("p1"));
                option.setAeskey(json.optString("p2"));
                option.setAesiv(json.optString("p3"));
                option.setMd5key(json.optString("p4"));
                option.setChannel(json.optString("p5"));
                option.setOrigChanId(json.optString("p6"));
                option.setDHID(json.optString("p7"));
                option.setUHID(json.optString("p8"));
                // optInt gives 0 when p9 is missing or not numeric.
                option.setSupportPush(json.optInt("p9"));
                option.setAppDeviceId(json.optString("p10"));

                return option;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Maps the whole file read-only and digests it; returns null on any failure.
     */
    public static String getFileMd5(File file) {
        String md5Result = null;
        MappedByteBuffer byteBuffer;
        FileInputStream fileInputStream = null;

        try {
            // Any failure, including a missing or unreadable file, leaves md5Result null.
            fileInputStream = new FileInputStream(file);
            FileChannel channel = fileInputStream.getChannel();
            // The whole file is mapped at once; FileChannel.map rejects sizes above
            // Integer.MAX_VALUE, which the catch turns into null.
            byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());

            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(byteBuffer);
            // Signum 1 reads the digest as non-negative, so the hex never starts with a minus
            // sign.
            BigInteger bigInt = new BigInteger(1, messageDigest.digest());
            // Leading zeros are dropped by BigInteger, so the hex may be shorter than 32
            // characters, e.g. a digest starting 0x0a yields "a...".
            md5Result = bigInt.toString(16);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the stream also closes its channel; a close failure is printed but keeps a
            // hash that was already computed.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return md5Result;
    }

    /**
     * type 0 starts an activity, 1 a service, 2 sends a broadcast; any other value does nothing.
     */
    public static void sendIntentByType(Context context, Intent intent, int type) {
        // Errors from the platform call, such as no matching activity, are logged instead of
        // thrown.
        try {
            if (type == 0) {
                context.startActivity(intent);
            } else if (type == 1) {
                context.startService(intent);
            } else if (type == 2) {
                context.sendBroadcast(intent);
            }
        } catch (Throwable e) {
            ExceptionLogger.logThrowable(e);
        }
    }

    public static void sendThirdPartyStart(Context ctx, String channel, String token) {
        // Sent as a broadcast (type 2) that carries the token under "tk" and the channel under
        // "bd"; receivers must read those keys.
        Intent thirdStartIntent = new Intent("com.elbebex.wifilocating.push.action.THIRDSTART");
        // Restricting to our own package keeps the broadcast inside this app.
        thirdStartIntent.setPackage(ctx.getPackageName());
        thirdStartIntent.putExtra("tk", token);
        thirdStartIntent.putExtra("bd", channel);
        sendIntentByType(ctx, thirdStartIntent, 2);
    }

    /**
     * Same pattern as hasService: no declared activities or any error gives false.
     */
    public static boolean hasActivity(Context context, String activityName) {
        try {
            PackageManager pm = context.getPackageManager();
            // GET_ACTIVITIES is needed for pInfo.activities to be filled in.
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            ActivityInfo[] aa = pInfo.activities;
            for (ActivityInfo ai : aa) {
                // ActivityInfo.name is the fully qualified class name, so activityName must use
                // that form.
                if (ai.name.equals(activityName)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            ExceptionLogger.logThrowable(e);
        }

        return false;
    }


    /**
     * Runs restart handling only when the current pid differs from the stored one, i.e. once per
     * new process; the pid is stored afterwards, so if handling throws the restart is seen again
     * next time.
     */
    public static void refreshProcessState(Context context, int processId) {
        // Example: after a restart the new pid differs from the stored one, so handling runs once
        // and the new pid is saved; later calls in the same process match and do nothing.
        int pid = Process.myPid();
        int prevPid = ProcessPidStore.getMainProcessId(context);
        if (pid != prevPid) {
            PushServiceController.getInstance();
            PushServiceController.handleProcessRestart(context, processId);
            ProcessPidStore.setMainProcessId(context, pid);
        }
    }
}
