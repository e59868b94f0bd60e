/*
 * Configures and starts the push library with encryption and signing keys, an app id and a
 * channel, passing the application context.
 */
package com.zennora.reader.jinshu.module_push;

import android.content.Context;
import android.text.TextUtils;

import com.elbebex.push.Push;
import com.elbebex.push.PushOption;

public class PushSDK {
    public static void start(Context context, String channel, String aesIv, String aesKey, String md5Key, String appId) {
        // If any of the four credentials is null or empty the call does nothing; channel is not
        // checked.
        if (!TextUtils.isEmpty(aesIv) && !TextUtils.isEmpty(aesKey) && !TextUtils.isEmpty(md5Key) && !TextUtils.isEmpty(appId)) {
            PushOption pushOption = new PushOption();
            pushOption.setAesiv(aesIv);
            pushOption.setAeskey(aesKey);
            pushOption.setMd5key(md5Key);
            pushOption.setAppId(appId);
            pushOption.setChannel(channel);
            Push.start(context.getApplicationContext(), pushOption);
        }
    }
}
