/*
 * Reports whether the screen has a notch by picking a vendor-specific probe from the manufacturer.
 * hasNotch tests SystemUtil in the order Huawei, Oppo, Vivo, Xiaomi and returns false for any
 * other device. Each probe reads a system feature flag or reaches vendor or hidden platform
 * classes by reflection, and turns every failure into false. hasNotchCached stores only a positive
 * result in MMKV under "key_notch". Once true is stored it is returned without probing again,
 * while a false result is probed again on every call.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.app.Activity;
import android.content.Context;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

import java.lang.reflect.Method;

/**
 * @描述: 判断是否为刘海屏
 */
public class AndroidNotchUtils {

    /**
     * Asks the package manager for a vendor system feature, and any Exception or Throwable yields
     * false.
     */
    public static boolean hasNotchInOppo(Context context) {
        try {
            return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            LogUtils.d("Notch", "hasNotchAtHuawei Exception");
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean hasNotchInHuawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            // The vendor class is looked up by name through the app's class loader; when it is
            // absent, ClassNotFoundException leaves ret false.
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            LogUtils.d("Notch", "hasNotchAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.d("Notch", "hasNotchAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            LogUtils.d("Notch", "hasNotchAtHuawei Exception");
        } catch (Throwable e) {
        } finally {
            // Returning from finally makes the method yield ret whatever was thrown, including
            // errors swallowed by the empty Throwable branch.
            return ret;
        }
    }

    public static boolean hasNotchInXiaomi(Context context) {
        boolean ret = false;
        try {
            ClassLoader loader = context.getClassLoader();
            // SystemProperties is a hidden platform class, so getInt(String, int) is reached
            // through reflection.
            Class SystemProperties = loader.loadClass("android.os.SystemProperties");
            // Parameters Types
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = {String.class, int.class};
            Method getInt = SystemProperties.getMethod("getInt", paramTypes);
            //参数
            Object[] params = {new String("ro.miui.notch"), new Integer(0)};
            // The property is read with default 0, and only the value 1 counts as a notch, so a
            // missing property gives 0 and therefore false.
            int hasNotch = (int) getInt.invoke(SystemProperties, params);
            if (hasNotch == 1) {
                ret = true;
            }
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 检测为刘海屏时把结果缓存到MMKV
     */
    public static boolean hasNotchCached(Context context) {
        // A stored false and a missing key look the same here, so any device without a confirmed
        // notch runs the probe each time.
        if (!MMKVUtils.getInstance().getBoolean("key_notch", false)) {
            boolean hasNotch = hasNotch(context);
            if (hasNotch) {
                MMKVUtils.getInstance().putBoolean("key_notch", hasNotch);
                // Reads back the value just written, which returns true.
                return MMKVUtils.getInstance().getBoolean("key_notch", false);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public static boolean hasNotch(Context context) {
        if (SystemUtil.isHuawei()) {
            return hasNotchInHuawei(context);
        } else if (SystemUtil.isOppo()) {
            return hasNotchInOppo(context);
        } else if (SystemUtil.isVivo()) {
            return hasNotchInVivo(context);
        } else if (SystemUtil.isXiaomi()) {
            return hasNotchInXiaomi(context);
        } else if (context instanceof Activity) {
            // 其他机型未做检测
        }
        return false;
    }

    /**
     * 通过 FtFeature 反射判断是否为刘海屏
     */
    public static boolean hasNotchInVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class ftFeature = classLoader.loadClass("android.util.FtFeature");
            // Parameters Types
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = {int.class};
            // FtFeature.isFeatureSupport(int) is looked up reflectively and called with the
            // feature id 32 as its only argument.
            Method get = ftFeature.getMethod("isFeatureSupport", paramTypes);
            //参数
            Object[] params = {new Integer(32)};
            ret = (boolean) get.invoke(ftFeature, params);
        } catch (ClassNotFoundException e) {
            LogUtils.d("test", "hasNotchAtVivo() => hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.d("test", "hasNotchAtVivo() => hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            LogUtils.d("test", "hasNotchAtVivo() => hasNotchInScreen Exception");
        } catch (Throwable e) {
        } finally {
            // The finally block logs the result on every call, including after a caught failure,
            // where ret is still false.
            LogUtils.d("test", "hasNotchAtVivo() => ret = " + ret);
        }

        return ret;
    }
}
