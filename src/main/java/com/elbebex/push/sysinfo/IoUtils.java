/*
 * Stream and file helpers used by the config, plugin and asset-copy code. copyStream and
 * copyStreamToFile report success as a boolean and log I/O errors through ExceptionLogger instead
 * of throwing, while closeQuietly and deleteRecursively absorb failures.
 */
package com.elbebex.push.sysinfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {

    /**
     * Returns false for null arguments or any exception; the target file is created if absent and
     * overwritten otherwise. The input stream is left open for the caller.
     */
    public static boolean copyStreamToFile(InputStream is, File to) {
		BufferedOutputStream fileStream = null;
		try {
			if (null == to || null == is) {
				return false;
			}
			try {
				if (!to.exists() || !to.isFile()) {
					to.createNewFile();
				}
				fileStream = new BufferedOutputStream(new FileOutputStream(to)); 
				byte[] buffer = new byte[0x400];
				int len;
				// Copies in 1024-byte chunks with a flush after each, and stops on a read of 0 as
				// well as -1.
				while ((len = is.read(buffer)) > 0) {
					fileStream.write(buffer, 0, len);
					fileStream.flush();
				}
				return true;
			} catch (Exception e) {
				ExceptionLogger.logThrowable(e);
			}
		} finally {
			closeQuietly(fileStream);
		}
		return false;
	}

	/**
	 * Deletes children depth-first so the directory is empty when its own delete runs; child
	 * failures are ignored and only the top-level delete result is returned. A missing path gives
	 * false.
	 */
	public static boolean deleteRecursively(File dir) {
		if (null != dir && dir.exists()) {
			if (dir.isFile()) {
				return dir.delete();
			}
			if (dir.isDirectory()) {
				File[] files = dir.listFiles();
				if (null != files) {
					for (File file: files) {
						deleteRecursively(file);
					}
				}
				return dir.delete();
			}
		}
		return false;
	}

	public static void closeQuietly(Closeable target) {
		if (null != target) {
			try {
				target.close();
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}
	/**
	 * Unlike copyStreamToFile, this closes both streams before returning, both on success and on
	 * IOException; other throwables are rethrown after closing. A null input returns false without
	 * touching os.
	 */
	public static boolean copyStream(InputStream is, OutputStream os) {
		if (is == null) {
			return false;
		}

		byte[] buffer = new byte[8192];

		// Assure that the InputStream is buffered start buffering it. This improves the read performance.
		if (!(is instanceof BufferedInputStream)) {
			is = new BufferedInputStream(is, buffer.length);
		}
		// Start buffering the outputstream to improve the write performance.
		os = new BufferedOutputStream(os, buffer.length);

		try {
			int bytesRead = 0;
			while ((bytesRead = is.read(buffer, 0, buffer.length)) != -1) {
				os.write(buffer, 0, bytesRead);
			}
			os.flush();
		} catch (IOException e) {
			ExceptionLogger.logInfo("Exception while copying: " + e);
			closeQuietly(os);
			closeQuietly(is);
			return false;
		} catch (Throwable t) {
			try
			{
				os.close();
				is.close();
			}
			catch (IOException e)
			{
				ExceptionLogger.logInfo("Exception while closing the stream: " + e);
			}
			throw t;
		}
		try
		{
			// A failed output close means buffered bytes may be lost, so it counts as failure; a
			// failed input close does not.
			os.close();
		}
		catch (IOException e)
		{
			ExceptionLogger.logInfo("Exception while closing the stream: " + e);
			return false;
		}
		try
		{
			is.close();
		}
		catch (IOException e)
		{
			ExceptionLogger.logInfo("Exception while closing the stream: " + e);
		}

		return true;
	}

}
