// Stand-in for Tencent's QQ open SDK, which is not served: there is no QQ to reach, so a share
// answers "not installed" (or "permission not granted" before setIsPermissionGranted(true)), and a
// result coming back to the page answers "cancelled".
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    public static final int ERROR_NOT_INSTALLED = -1;
    public static final int ERROR_PERMISSION = -2;

    private static boolean permissionGranted;

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /**
     * Here every result gets onCancel and true, whatever the request or result code. The SDK
     * passes on the QQ result and claims only its own requests.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        listener.onCancel();
        return true;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (!permissionGranted) {
            listener.onError(new UiError(ERROR_PERMISSION, "permission not granted", null));
        } else {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", null));
        }
    }
}
