/*
 * Fixes where the push plugin jars live and tracks the plugin version. Jars go under files/plg, a
 * temp file under cache/plg, and DexClassLoader output under files/dwt; the directory getters
 * create missing directories. The version is persisted as "plg_version" in the "wk_push_sdk"
 * preferences and read through ProcessPidStore. An in-memory copy is guarded by lock and is never
 * lower than 17.
 */
package com.elbebex.push.sysinfo;

import android.content.Context;

import java.io.File;
import java.io.InputStream;

public final class PluginFiles {
	private final static String pluginSuffix;
	private final static String dwtSuffix;
	
	static {
		pluginSuffix = File.separator + "plg";
		dwtSuffix = File.separator + "dwt";
	}
	private static int pluginVersion = -1;
	private static Object lock = new Object();
	public static int getPluginVersion(Context context) {
		synchronized (lock) {
			// -1 marks the value as not yet loaded; the stored value is read once, so later
			// preference edits reach this cache only through savePluginVersion.
			if (pluginVersion < 0) {
				pluginVersion = ProcessPidStore.getStoredPluginVersion(context);
				// A stored 0, meaning nothing was saved, therefore reports 17.
				if (pluginVersion < 17) {
					pluginVersion = 17;
				}
			}
			return pluginVersion;
		}
	}

	public static boolean isPluginNewer(Context context) {
		synchronized (lock) {
			// Reads preferences directly instead of the cache, so it sees the stored value even
			// when getPluginVersion reports the floor.
			int storedVersion = ProcessPidStore.getStoredPluginVersion(context);
			if (storedVersion > 17) {
				return true;
			}
			return false;
		}
	}

	public static File getVersionedJarFile(Context context) {
		// Always names the version-17 file, "dft_pushdynamic_v17.jar", whatever the stored version
		// is.
		return new File(getPluginDir(context), String
				.format("dft_pushdynamic_v%d.jar", 17));

	}

	public static File getPushJarFile(Context context) {
		return new File(getPluginDir(context), "pushdynamic.jar");
	}

	public static File getTempJarFile(Context context) {
		String plgDirPath = context.getCacheDir().getAbsolutePath() + pluginSuffix;
		File plgDir = new File(plgDirPath);
		if (!plgDir.exists() || !plgDir.isDirectory()) {
			plgDir.mkdirs();
		}
		return new File(plgDir, "pushdynamic.temp");
	}

	public static String getFilesDirPath(Context context) {
		return context.getFilesDir().getAbsolutePath() + dwtSuffix;
	}

	/**
	 * Removes everything inside files/plg, including pushdynamic.jar, but keeps the directory
	 * itself.
	 */
	public static void clearPluginDir(Context context) {
		File plgDir = getPluginDir(context);
		if (plgDir.exists() && plgDir.isDirectory()) {
			File[] files = plgDir.listFiles();
			if (null != files) {
				for (File file: files) {
					IoUtils.deleteRecursively(file);
				}
			}
		}
	}

	private static File getPluginDir(Context context) {
		String plgDirPath = context.getFilesDir().getAbsolutePath() + pluginSuffix;
		File plgDir = new File(plgDirPath);
		if (!plgDir.exists() || !plgDir.isDirectory()) {
			plgDir.mkdirs();
		}
		return plgDir;
	}

	public static void savePluginVersion(Context context, int version) {
		synchronized (lock) {
			// commit writes synchronously before the cache is updated.
			context.getSharedPreferences("wk_push_sdk",
					Context.MODE_PRIVATE).edit()
					.putInt("plg_version", version).commit();
			// The cache only moves upward, so saving a lower version changes the stored value but
			// not what getPluginVersion returns in this process.
			if (PluginFiles.pluginVersion < version) {
				PluginFiles.pluginVersion = version;
			}
		}
	}
	
	public static boolean copyAssetPlugin(Context context, File tofile) {
		try {
			// The asset stream is closed below because copyStreamToFile leaves it open.
			InputStream is = context.getAssets().open("wifipush_internal.dwt");
			IoUtils.copyStreamToFile(is, tofile);
			IoUtils.closeQuietly(is);
			return true;
		} catch (Throwable t) {
			ExceptionLogger.logThrowable(t);
		}
		return false;
	}
	
	
	public static String getPluginName() {
		return "push.plugin";
	}
}
