/*
 * Loads a JSON configuration once per process and exposes its string values. The private
 * constructor first parses "config.dat" from the app assets. Only if that parsed config has
 * "push-sd-config" set to true does it read a file of the same name from external storage and
 * parse it. A successful parse there replaces the asset config entirely rather than merging with
 * it. getInstance builds the singleton lazily with the context from AppContextHolder, so that
 * holder must be set before the first call.
 */
package com.elbebex.push.sysinfo;

import android.content.Context;
import android.os.Environment;

import com.elbebex.push.AppContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigReader {
	private static ConfigReader configReader;
	
	private JSONObject config;

	
	/**
	 * Empty or null text leaves config unchanged, and a parse failure is logged and also keeps the
	 * previous config, so an unreadable external file falls back to the asset values.
	 */
	private void parseConfig(String configResult) {
		
		if (configResult != null && configResult.length() != 0) {
			try {
				config = new JSONObject(configResult);
			} catch (JSONException e) {
				ExceptionLogger.logThrowable(e);
			}
		}
	}
	
	private ConfigReader(Context context)
	{
		String configResult = null;
		//get config content from assets
        {
            ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                InputStream inputStream = context.getAssets().open("config.dat");

                byteArrayOutputStream = new ByteArrayOutputStream();
                // copyStream closes both streams when it finishes, so the asset input stream needs
                // no separate close here.
                IoUtils.copyStream(inputStream, byteArrayOutputStream);
                configResult = new String(byteArrayOutputStream.toByteArray(), "UTF-8");
            } catch (Throwable e) {
            } finally {
                IoUtils.closeQuietly(byteArrayOutputStream);
            }

            parseConfig(configResult);
        }
		//get config content from sd card
		if (config != null ? config.optBoolean("push-sd-config", false) : false) {
		      ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                // Any failure in this block, such as a missing file or no permission, is
                // swallowed; configResult then still holds the asset text, and parseConfig
                // re-parses it to the same values.
                File file = new File(Environment.getExternalStorageDirectory().getPath(), "config.dat");
                InputStream inputStream = new FileInputStream(file);
                byteArrayOutputStream = new ByteArrayOutputStream();
                IoUtils.copyStream(inputStream, byteArrayOutputStream);
                configResult = new String(byteArrayOutputStream.toByteArray(), "UTF-8");
            } catch (Throwable e) {
            } finally {
                IoUtils.closeQuietly(byteArrayOutputStream);
            }

            parseConfig(configResult);
		}
	}
	
	public final String getString(String key) {
		// A missing key and a missing config both yield null.
		return config != null ? config.optString(key, null) : null;
	}
	
	private static ConfigReader createInstance(Context context) {
		// Only the first caller's context is used; every later call returns the cached instance.
		if (configReader == null) {
			synchronized (ConfigReader.class) {
				if (configReader == null) {
					configReader = new ConfigReader(context);
				}
			}
		}
		return configReader;
	}
	
	public static ConfigReader getInstance() {
		return createInstance(AppContextHolder.getContext());
	}
}
