/*
 * Stores reader preferences in MMKV under fixed string keys and exposes typed getters and setters;
 * PageMode's colour lookups call getBgIndex and isNightMode on this singleton. Night mode is
 * delegated to NightModelManager, not stored here. Some getters write their default or repaired
 * value back and others do not, and the remaining methods return fixed values.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.config;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.module_reader.utils.BrightnessUtils;

/**
 * Lazy singleton held by SettingHolder. Every getter reads MMKV again on each call, and -1 from
 * getInt is treated as unset.
 */
public class ReaderSetting {

    public static ReaderSetting getInstance() {
        return SettingHolder.instance;
    }

    private ReaderSetting() {
    }

    /**
     * 背景编号
     */
    public int getBgIndex() {
        // With nothing stored, the default 1 is persisted, so later reads find 1 directly.
        int bgIndex = MMKVUtils.getInstance().getInt("mmkv_key_reader_bg_index");
        if (bgIndex == -1) {
            bgIndex = 1;
            setBgIndex(bgIndex);
        }
        return bgIndex;
    }

    /**
     * 是否是夜间模式
     */
    public boolean isNightMode() {
        return NightModelManager.getInstance().isNightMode();
    }

    /**
     * 设置背景对应的index
     */
    public void setBgIndex(int bgIndex) {
        // 5 is never persisted: the call returns silently and the previous index stays.
        if(bgIndex == 5){
            return;
        }
        MMKVUtils.getInstance().putInt("mmkv_key_reader_bg_index", bgIndex);
    }

    public int getPageMode() {
        // The default 1 is returned but not written back, unlike in getBgIndex.
        int pageMode = MMKVUtils.getInstance().getInt("mmkv_key_page_mode");
        if (pageMode == -1) {
            pageMode = 1;
        }
        return pageMode;
    }


    public void setPageMode(int pageMode) {
        MMKVUtils.getInstance().putInt("mmkv_key_page_mode", pageMode);
    }

    public int getFontSize() {
        int fontSize = MMKVUtils.getInstance().getInt("mmkv_key_reader_font_size");
        // The default 22 is inside the allowed range and is not persisted.
        if (fontSize == -1) {
            fontSize = 22;
        }
        // Stored values outside the range are clamped and written back through setFontSize.
        // Example: a stored 40 becomes 32 and is saved, and a stored 8 becomes 12.
        if (fontSize > 32 || fontSize < 12) {
            fontSize = setFontSize(fontSize);
        }
        return fontSize;
    }

    /**
     * Clamps to 12 to 32 before storing and returns the stored value, which getFontSize reuses.
     */
    public int setFontSize(int fontSize) {
        if (fontSize > 32) {
            fontSize = 32;
        } else if (fontSize < 12) {
            fontSize = 12;
        }
        MMKVUtils.getInstance().putInt("mmkv_key_reader_font_size", fontSize);
        return fontSize;
    }

    public boolean isProtectEye(){
        return MMKVUtils.getInstance().getBoolean("mmkv_key_reader_protect_eye",false);
    }

    public void setProtectEye(boolean protectEye){
        MMKVUtils.getInstance().putBoolean("mmkv_key_reader_protect_eye",protectEye);
    }

    public boolean isLightFollowSys() {
        // Defaults to true, so brightness follows the system until this is turned off.
        return MMKVUtils.getInstance().getBoolean("mmkv_key_reader_light_follow_sys", true);
    }

    public void setLightFollowSys(boolean followSys) {
        MMKVUtils.getInstance().putBoolean("mmkv_key_reader_light_follow_sys", followSys);
    }

    public int getLight() {
        int light = MMKVUtils.getInstance().getInt("mmkv_key_reader_light");
        // While following the system, every call overwrites the stored value with the current
        // system brightness. A manual value is returned only after setLightFollowSys(false).
        if (light == -1 || isLightFollowSys()) {
            light = BrightnessUtils.getSystemBrightness();
            setLight(light);
        }
        return light;
    }

    public void setLight(int light) {
        MMKVUtils.getInstance().putInt("mmkv_key_reader_light", light);
    }

    public int getLineSpaceIndex() {
        int space = MMKVUtils.getInstance().getInt("mmkv_key_reader_line_space_index");
        // If unset, the default index 4 is used and persisted.
        if (space == -1) {
            space = 4;
            setLineSpaceIndex(space);
        }
        return space;
    }

    public void setLineSpaceIndex(int index) {
        MMKVUtils.getInstance().putInt("mmkv_key_reader_line_space_index", index);
    }

    /**
     * ARGB_8888 keeps alpha at four bytes per pixel, while the RGB_565 config below uses two bytes
     * and has no alpha.
     */
    public Bitmap.Config getAlternateBitmapConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    @NonNull
    public Bitmap.Config getBitmapConfig() {
        return Bitmap.Config.RGB_565;
    }

    public boolean isSingleHandMode() {
        return MMKVUtils.getInstance().getBoolean("mmkv_key_reader_single_hand", false);
    }

    public String getDebugInfo() {
        // This can write to MMKV, since getFontSize and getBgIndex may persist defaults or clamped
        // values.
        return "pageMode=" + getPageMode() + " fontSize=" + getFontSize() + " bgIndex=" + getBgIndex();
    }

    public boolean isCustomFontEnabled() {
        return false;
    }

    public void setLastSyncTime(long time) {
    }

    public String getDefaultColorHex() {
        return "#ffffff";
    }

    public boolean isTextSelectable() {
        return false;
    }

    public boolean isAnimationEnabled() {
        return true;
    }

    public boolean isFullScreen() {
        return true;
    }

    public boolean isPageModeSupported(int pageMode) {
        return true;
    }

    public static final class SettingHolder {
      public static final ReaderSetting instance = new ReaderSetting();
    }

}
