/*
 * Finds a push manager object once per process and forwards service, activity and event callbacks
 * to it through reflection. The constructor tries three sources in order: a PushManager class
 * already on the app class path, then the downloaded pushdynamic.jar when the stored plugin
 * version exceeds 17, then the version-17 jar copied from assets. Each source loads the same class
 * name and calls its static getInstance. The notify methods look up methods by name and parameter
 * types on every call, and log all failures, returning nothing or a default result.
 */
package com.elbebex.push.sysinfo;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;

public final class PushPluginLoader {
	private static PushPluginLoader instance = null;
	/**
	 *  加载插件的实例
	 */
	private Object plugin = null;
	
	/**
	 * Synchronized lazy creation; the application context is passed so the singleton does not hold
	 * on to the caller's activity or service.
	 */
	public static final synchronized PushPluginLoader getInstance(Context context) {
		if (null == instance) {
			instance = new PushPluginLoader(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * 依次尝试：内置的PushManager、下发的pushdynamic.jar（版本较新时）、assets中的内置插件
	 * @param context
	 */
	private PushPluginLoader(Context context) {
		super();

		if (null == this.plugin) {
			// Class.forName uses this class's loader, so this succeeds only when the manager class
			// is built into the app.
			Object _plugin = loadBuiltinManager();
			
			if (null == _plugin) {
				ClassLoader currentClassLoader = context.getClassLoader();
				String dwtFilesDirPath = PluginFiles.getFilesDirPath(context);
				File dwtFilesDir = new File(dwtFilesDirPath);
				if (!dwtFilesDir.exists() || !dwtFilesDir.isDirectory()) {
					dwtFilesDir.mkdirs();
				}

				File pushPlgJarFile = null;
				// The assignment inside the condition means the jar is only located after
				// isPluginNewer passes; a missing or empty file falls through to the asset copy.
				if (PluginFiles.isPluginNewer(context) &&
						(pushPlgJarFile = PluginFiles.getPushJarFile(context)).exists()
						&& pushPlgJarFile.isFile() && pushPlgJarFile.length() > 0) {
					//插件存在且存在本版本之后的最新版 
					DexClassLoader classLoader = new DexClassLoader(
						pushPlgJarFile.getAbsolutePath(), dwtFilesDirPath, null,
						currentClassLoader);
					// Optimized dex goes into files/dwt, and the app's loader is the parent, so
					// classes present in both resolve to the app's copies.
					_plugin = loadFromDex(classLoader);
				}
				// Also reached when the downloaded jar exists but loading its class fails.
				if (null == _plugin) {
					_plugin = loadFromJar(context, dwtFilesDirPath, currentClassLoader);
				}
			}
			
			// May stay null when every source fails; every notify method then does nothing.
			this.plugin = _plugin;
		}
	}
	
	/**
	 * 加载内置的PushManager
	 * @return PushManager实例，不存在时为null
	 */
	private static Object loadBuiltinManager() {
		// Any throwable, including errors such as NoClassDefFoundError, yields null rather than
		// propagating.
		Object manager = null;
		try {
			//getMethod()只是得到了com.lantern.pushdynamic.manager.PushManager类的内部函数getInstance，当调用invoke时执行此函数返回PushManager实例
			manager = Class.forName("com.elbebex.pushdynamic.manager.PushManager")
					.getMethod("getInstance").invoke(null);
		} catch (Throwable thr) {//Exception e and Error r
			//do nothing
		}
		return manager;
	}
	
	public final void notifyServiceCreate(Service service) {
		try {
			if (null != this.plugin) {
				Method notifyServiceCreateMethod = this.plugin.getClass().getMethod("onPushCreate", new Class[] {Service.class});
				notifyServiceCreateMethod.invoke(this.plugin, new Object[] {service});
			}
		} catch (Throwable e) {
			ExceptionLogger.logThrowable(e);
		}
	}
	/**
	 * Returns false when there is no plugin, the method is missing or throws, or it returns
	 * something other than a Boolean.
	 */
	public final boolean notifyServiceStart(Intent intent, int flags, int startId) {
		try {
			if (null != this.plugin) {
				Method notifyServiceStartMethod = this.plugin.getClass().getMethod(
						"onPushStart",
						new Class[] {Intent.class, int.class, int.class});
				// The ints are boxed because Method.invoke takes objects; getMethod above matched
				// the primitive int parameters.
				Object resultObj = notifyServiceStartMethod.invoke(this.plugin, new Object[] {intent, Integer.valueOf(flags), Integer.valueOf(startId)});
				if (resultObj instanceof Boolean) {
					return ((Boolean) resultObj).booleanValue();
				}
			}
		} catch (Throwable e) {
			ExceptionLogger.logThrowable(e);
		}
		return false;
	}

	/**
	 * Returns null unless the plugin returns an Intent.
	 */
	public final Intent notifyActivityCreate(Activity activity) {
		try {
			if (null != this.plugin) {
				Method notifyActivityCreateMethod = this.plugin.getClass().getMethod("onActivityCreate", new Class[] {Activity.class});
				
				Object resObj = notifyActivityCreateMethod.invoke(
						this.plugin,
						new Object[] {activity});
				if (null != resObj && resObj instanceof Intent) {
					return (Intent) resObj;
				}
			}
		} catch (Throwable e) {
			ExceptionLogger.logThrowable(e);
		}
		return null;
	}
	
	public final void dispatchPushEvent() {
		try {
			if (null != this.plugin) {
				Method dispatchPushEventMethod = this.plugin.getClass().getMethod("dispatchEvent", new Class[] {int.class});
				dispatchPushEventMethod.invoke(this.plugin, new Object[] {8888});
			}
		} catch (Throwable e) {
			ExceptionLogger.logThrowable(e);
		}
	}
	
	/**
	 * 通过给定的DexClassLoader加载PushManager实例
	 */
	private static Object loadFromDex(DexClassLoader dexClassLoader) {
		try {
			Class<?> managerClass = dexClassLoader.loadClass("com.elbebex.pushdynamic.manager.PushManager");
			Method getInstanceMethod = managerClass.getMethod("getInstance");
			return getInstanceMethod.invoke(null);
		} catch (Throwable e) {
			ExceptionLogger.logThrowable(e);
		}
		return null;
	}
	
	
	/**
	 * Ensures the version-17 jar exists in files/plg before loading PushManager from it.
	 */
	private static Object loadFromJar(Context context, String dwtFilesDirPath, ClassLoader currentClassLoader) {
		Object manager = null;
		File versionedJarFile = null;
		try {
			versionedJarFile = PluginFiles.getVersionedJarFile(context);
			//文件不存在时清空插件目录并从assets拷贝内置插件
			if (!versionedJarFile.exists() || !versionedJarFile.isFile() || versionedJarFile.length() <= 0) {
				// Clearing first removes every file in files/plg, so a downloaded pushdynamic.jar
				// is deleted along with it.
				PluginFiles.clearPluginDir(context);
				PluginFiles.copyAssetPlugin(context, versionedJarFile);
			}
			
			// Checked again because the asset copy may have failed or written nothing.
			if (versionedJarFile.exists() && versionedJarFile.isFile() && versionedJarFile.length() > 0) {
				DexClassLoader classLoader = new DexClassLoader(versionedJarFile.getAbsolutePath(), dwtFilesDirPath, null, currentClassLoader);
				manager = loadFromDex(classLoader);
			}
		} catch (Throwable t) {
			ExceptionLogger.logThrowable(t);
		}
		return manager;
	}

	public final void notifyOppoMsgClicked(String messageContent, String appPackage, Context context) {
		try {
			if (null != this.plugin) {
				// As with the other callbacks, the lookup uses the exact parameter types, so the
				// plugin's method must declare String, String, Context in this order.
				Method thirdMsgClickedOppoMethod = this.plugin.getClass().getMethod("thirdMsgClickedOppo", new Class[] {String.class, String.class, Context.class});
				thirdMsgClickedOppoMethod.invoke(this.plugin, new Object[] {messageContent, appPackage, context});
			}
		} catch (Throwable e) {
			ExceptionLogger.logThrowable(e);
		}
	}
}
