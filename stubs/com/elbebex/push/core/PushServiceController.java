// Stand-in for the Elbebex push SDK (not served): on each new app process it derives the device's push
// client id locally (hash of appId and the device identity), keeps it, and hands it to the app by the
// GET_PUSH_ID broadcast; it also schedules the SDK's wake-up job.
package com.elbebex.push.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.elbebex.push.WkPushOption;
import com.elbebex.push.sysinfo.PushUtils;
import com.elbebex.push.sysinfo.JobSchedulerHelper;
import com.elbebex.push.sysinfo.MacAddressUtil;
import com.elbebex.push.sysinfo.ProcessPidStore;

import java.math.BigInteger;
import java.security.MessageDigest;

public final class PushServiceController {
    public static final String KEY_OPTION = "push_option";
    private static final PushServiceController INSTANCE = new PushServiceController();

    public static PushServiceController getInstance() {
        return INSTANCE;
    }

    public static void handleProcessRestart(Context context, int processId) {
        WkPushOption option = PushUtils.jsonToOption(ProcessPidStore.getSecret(KEY_OPTION, null));
        if (option == null) {
            return;
        }
        String key = "dhid_" + option.getAppId();
        String clientId = ProcessPidStore.getSecret(key, null);
        if (TextUtils.isEmpty(clientId)) {
            clientId = md5(option.getAppId() + "|" + PushUtils.getImei(context) + "|"
                    + MacAddressUtil.getWifiMacAddress(context) + "|"
                    + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            ProcessPidStore.saveSecret(key, clientId);
        }
        Intent intent = new Intent("com.elbebex.push.action.GET_PUSH_ID");
        intent.setPackage(context.getPackageName());
        intent.putExtra("push_client_id", clientId);
        PushUtils.sendIntentByType(context, intent, 2);
        JobSchedulerHelper.scheduleJob(context);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
