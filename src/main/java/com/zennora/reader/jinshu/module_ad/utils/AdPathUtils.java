/*
 * Resolves and caches the directories the ad SDK writes to. getSdkDirPath prefers a writable
 * external directory found by probing, falls back to the app cache directory, and appends
 * "LianAdSDK/" to either. The three path fields are filled lazily on first use, each ending with
 * the path separator.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_ad.LianAdSdk;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdPathUtils {
    public static final String SDK_DIR_NAME = "LianAdSDK" + File.separator;

    public static String filesDirPath = null;

    /**
     * 为缓存目录末尾添加 file.separator 以确保目录的正确性
     */
    public static String cacheDirPath = null;

    public static String externalDirPath = null;

    /**
     * 获取 sdk 可用的目录
     */
    public static String getSdkDirPath() {
        String extDir = getExternalDirPath();
        // getExternalDirPath returns just the separator when no writable candidate was found,
        // since it appends it to "". That value or an empty one sends the SDK directory to the
        // cache path; e.g. cache "/data/x/cache/" gives "/data/x/cache/LianAdSDK/".
        extDir = TextUtils.isEmpty(extDir) || File.separator.equals(extDir) ? getCacheDirPath() : extDir;
        return extDir + SDK_DIR_NAME;
    }

    public static String findWritableExternalDir(Context context) {
        try {
            // Candidates are tried in order: the app-specific external files dir, the external
            // storage root, then any volume paths. The first writable one wins.
            final String testFileName = File.separator + ".testf";
            List<String> tempList = new ArrayList<String>();
            if (context.getExternalFilesDir("") != null)
                tempList.add(context.getExternalFilesDir("").getAbsolutePath());
            if (Environment.getExternalStorageDirectory() != null)
                tempList.add(Environment.getExternalStorageDirectory().getAbsolutePath());
            try {
                String[] volumePaths = getVolumePaths(context);
                if (volumePaths != null && volumePaths.length > 0) {
                    tempList.addAll(Arrays.asList(volumePaths));
                }
            } catch (Exception e) {
                AdLogUtils.logDebugException(e);
            }
            for (int i = 0; i < tempList.size(); i++) {
                File file = new File(tempList.get(i) + testFileName);
                // A leftover probe file is taken as proof of access, and the directory is used
                // after the file is deleted.
                if (file.exists()) {
                    file.delete();
                    return tempList.get(i);
                } else {
                    try {
                        // Otherwise the directory counts as writable only if a new probe file can
                        // be created, and that file is removed at once.
                        if (file.createNewFile()) {
                            file.delete();
                            return tempList.get(i);
                        }
                    } catch (IOException e) {
                        AdLogUtils.logDebugException(e);
                    }
                }
            }
        } catch (Throwable e) {
            AdLogUtils.logDebugException(e);
        }
        // Empty when every candidate failed or an error was thrown.
        return "";
    }

    public static String getCacheDirPath() {
        if (TextUtils.isEmpty(cacheDirPath)) {
            // Computed once and cached; the trailing separator lets callers append names directly.
            cacheDirPath = LianAdSdk.getApplication().getCacheDir().getAbsolutePath() + File.separator;
        }
        return cacheDirPath;
    }

    public static String getFilesDirPath() {
        if (TextUtils.isEmpty(filesDirPath)) {
            try {
                // A failure leaves the field null, so the next call tries again and this call
                // returns null.
                filesDirPath = LianAdSdk.getApplication().getFilesDir().getAbsolutePath() + File.separator;
            } catch (Throwable e) {

            }
        }

        return filesDirPath;
    }

    public static String getExternalDirPath() {
        try {
            // Recomputed while the value is empty or just the separator, so a failed probe is
            // repeated on later calls.
            if (TextUtils.isEmpty(externalDirPath) || externalDirPath.equals(File.separator)) {
                externalDirPath = findWritableExternalDir(LianAdSdk.getApplication().getApplicationContext()) + File.separator;
            }
        } catch (Throwable e) {
        }
        return externalDirPath;
    }

    @Nullable
    public static String[] getVolumePaths(Context context) throws Exception {
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            // The method is looked up by reflection on StorageManager. Reflection failures are
            // logged and give null, which findWritableExternalDir treats as no extra candidates.
            Method getVolumePathsMethod = sm.getClass().getMethod("getVolumePaths");
            String[] paths = (String[]) getVolumePathsMethod.invoke(sm);

            return paths;

        } catch (IllegalArgumentException e) {
            AdLogUtils.logDebugException(e);
        } catch (IllegalAccessException e) {
            AdLogUtils.logDebugException(e);
        } catch (InvocationTargetException e) {
            AdLogUtils.logDebugException(e);
        } catch (NoSuchMethodException e) {
            AdLogUtils.logDebugException(e);
        }

        return null;
    }
}
