/*
 * Thin wrappers over SharedPreferences for plugin request timing, the plugin version, the main
 * process id, a third-party token and secret values. The keys are spread over separate preference
 * files ("wk_push_sdk", "push_setting", "push_settings", "wkk_push_secret"), so a reader must use
 * the same file name as the writer. Writes use commit, which blocks until the value is stored.
 */
package com.elbebex.push.sysinfo;

import android.content.Context;

import com.elbebex.push.AppContextHolder;

public final class ProcessPidStore {
		
		public static void setRequestTime(Context context, long time) {
			context.getSharedPreferences("wk_push_sdk",Context.MODE_PRIVATE)
			.edit().putLong("req_plg_time", time).commit();
		}

		public static void setRequestInterval(Context context, long interval) {
			context.getSharedPreferences("wk_push_sdk",Context.MODE_PRIVATE)
			.edit().putLong("req_plg_intvl", interval).commit();
		}
		
		public static int getStoredPluginVersion(Context context) {
			return context.getSharedPreferences("wk_push_sdk",Context.MODE_PRIVATE)
			.getInt("plg_version", 0);
		}

	public static void setMainProcessId(Context context, int id) {
		context.getSharedPreferences (
	    "push_setting", Context.MODE_PRIVATE).edit().putInt(
	    "main_proc_id", id).commit();
	}

	public static int getMainProcessId(Context context) {
		return context.getSharedPreferences(
			"push_setting", Context.MODE_PRIVATE).getInt(
			"main_proc_id", 0);
	}

	public static void saveThirdToken(Context context, String token, String appid) {
		// Token and app id are joined into one string with a fixed separator and stored under
		// "third_tk".
		String thirdtk = token + "_user@example_" + appid;
		context.getSharedPreferences("push_settings", Context.MODE_PRIVATE)
				.edit().putString("third_tk", thirdtk).commit();
	}
	
	public static void saveSecret(String secKey, String secret) {

		Context context = AppContextHolder.getContext();
		if (context != null) {
			// Opened with MODE_MULTI_PROCESS so other processes reread the file; nothing is saved
			// when AppContextHolder has no context.
			context.getSharedPreferences("wkk_push_secret", Context.MODE_MULTI_PROCESS).edit().putString(secKey, secret).commit();
		}
	}

	public static String getSecret(String secKey, String defaultValue) {
		Context context = AppContextHolder.getContext();
		// Without a context the default value is returned.
		return context != null ? context.getSharedPreferences("wkk_push_secret", Context.MODE_MULTI_PROCESS).getString(secKey, defaultValue) : defaultValue;
	}
}
