/*
 * Decides whether the screen has a notch. hasNotch picks one probe from the SystemUtil checks, and
 * hasNotchWithCache keeps a positive answer in MMKV under key_notch. Each probe starts from false.
 * It reaches a platform API by reflection or by a system-feature query, and it returns false when
 * that lookup or call throws an exception. Only the first matching SystemUtil check runs, and a
 * device that matches none of them reports false.
 */
package com.zennora.reader.jinshu.module_reader.utils;

import com.zennora.reader.jinshu.lib_common.utils.SystemUtil;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

import java.lang.reflect.Method;

public class AndroidNotchUtils {

    /**
     * Loads HwNotchSizeUtil through the context's class loader and calls its static no-argument
     * hasNotchInScreen. A missing class or method is logged at debug level, and the result stays
     * false.
     */
    public static boolean hasNotchAtHuawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // invoke gets the Class object as its receiver, which a static method ignores. The
            // result is unboxed, so a non-boolean return lands in the Exception branch.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            LogUtils.d("Notch", "hasNotchAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.d("Notch", "hasNotchAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            LogUtils.d("Notch", "hasNotchAtHuawei Exception");
        } catch (Throwable t) {
        } finally {
            // Returning from finally makes the method yield ret on every path, including a
            // Throwable caught silently above.
            return ret;
        }
    }

    public static boolean hasNotchAtOppo(Context context) {
        boolean ret = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Uses a package-manager system feature instead of reflection, so the result is true
            // only when the device declares that exact feature name.
            ret = packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            LogUtils.d("Notch", "hasNotchAtHuawei Exception");
        } catch (Throwable e) {
        } finally {
            return ret;
        }
    }

    public static boolean hasNotchAtVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // Follows the same reflection steps as hasNotchAtHuawei, but through
            // android.util.FtFeature and its static isFeatureSupport(int).
            Class HwNotchSizeUtil = cl.loadClass("android.util.FtFeature");
            Object[] params = new Object[1];
            Method get = HwNotchSizeUtil.getMethod("isFeatureSupport", new Class[]{int.class});
            // The single argument passed is the integer 32, and the result is whatever
            // isFeatureSupport reports for it.
            params[0] = 32;
            ret = (boolean) get.invoke(HwNotchSizeUtil, params);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchAtVivo() => hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchAtVivo() => hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {

            Log.e("test", "hasNotchAtVivo() => hasNotchInScreen Exception");
        } catch (Throwable e) {
        } finally {
            // Logs the final value under the tag "test" on every path, then returns it.
            Log.e("test", "hasNotchAtVivo() => ret = " + ret);
            return ret;
        }
    }

    /**
     * 小米
     */
    public static boolean hasNotchAtXiaomi(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // Reads the property ro.miui.notch through SystemProperties.getInt(String, int),
            // called by reflection, with 0 as the default when the property is absent.
            Class systemProperties = cl.loadClass("android.os.SystemProperties");
            //参数类型
            Class[] paramTypes = new Class[2];
            paramTypes[0] = String.class;
            paramTypes[1] = int.class;
            Method getInt = systemProperties.getMethod("getInt", paramTypes);
            //参数
            Object[] params = new Object[2];
            //属性名
            params[0] = new String("ro.miui.notch");
            //默认值
            params[1] = new Integer(0);
            int ret_ = (Integer) getInt.invoke(systemProperties, params);
            // Only the exact value 1 counts as a notch, so 0, the default or any other number
            // gives false.
            ret = (ret_ == 1);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * A stored true skips detection entirely. A stored false or a missing key runs hasNotch again,
     * so a device without a notch repeats the vendor probe on every call.
     */
    public static boolean hasNotchWithCache(Context context) {
        boolean value = MMKVUtils.getInstance().getBoolean("key_notch", false);
        if (!value) {
            boolean ret = hasNotch(context);
            // Only a positive detection is cached
            if (ret) {
                MMKVUtils.getInstance().putBoolean("key_notch", ret);
                // Returns the value read back from MMKV rather than ret, so the answer matches
                // what was stored.
                return MMKVUtils.getInstance().getBoolean("key_notch", false);
            } else {
                return false;
            }
        } else {
            return value;
        }
    }

    /**
     * 是否有刘海屏
     */
    public static boolean hasNotch(Context context) {
        // The checks run in this order and the first match wins, so a device that passes several
        // SystemUtil checks uses only the earliest probe.
        if (SystemUtil.isHuawei()) {
            return AndroidNotchUtils.hasNotchAtHuawei(context);
        } else if (SystemUtil.isOppo()) {
            return AndroidNotchUtils.hasNotchAtOppo(context);
        } else if (SystemUtil.isVivo()) {
            return AndroidNotchUtils.hasNotchAtVivo(context);
        } else if (SystemUtil.isXiaomi()) {
            return AndroidNotchUtils.hasNotchAtXiaomi(context);
        } else {
            // The Activity branch has an empty body, so every other device falls through to false.
            if (context instanceof Activity) {
                // Other vendors: no notch detection
            }
        }
        return false;
    }


}
