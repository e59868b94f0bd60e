/*
 * Sets a brightness override on the current window and reads the system brightness setting through
 * the application's content resolver.
 */
package com.zennora.reader.jinshu.module_reader.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;

public class BrightnessUtils {

    public static void setWindowBrightness(Activity activity, float brightness) {
        // Skips destroyed or finishing activities, so no window attributes change on a screen that
        // is going away.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // Example: 0 or -0.3 becomes -1 and follows the system setting, 1.5 is capped at 1, and
        // 0.4 is used as is.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 该值的范围在0～1之间，0为当前Window黑屏，1为当前Window为最亮。-1代表当前Window亮度跟随其他界面亮度
        if (brightness <= 0) {
            lp.screenBrightness = -1;
        } else if (brightness >= 1) {
            lp.screenBrightness = 1;
        } else {
            lp.screenBrightness = brightness;
        }
        activity.getWindow().setAttributes(lp);
    }

    public static int getSystemBrightness() {
        // -10 is returned unchanged when reading the setting throws.
        int systemBrightness = -10;
        try {
            systemBrightness = Settings.System.getInt(ReaderApplication.getInstance().getContentResolver(),Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            //Settings.SettingNotFoundException: Settings$SettingNotFoundException: screen_brightness
        }
        return systemBrightness;
    }

}
