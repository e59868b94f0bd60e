/*
 * Formats messages with the caller's file, line and method, and sends them to stdout, a
 * java.util.logging Logger or an output stream, as chosen by outputMode. Each public method
 * compares a fixed threshold against logLevel: debug needs logLevel at most 1, formatted at most
 * 2, and info and throwables at most 4, so raising logLevel silences debug first.
 */
package com.elbebex.push.sysinfo;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Logger;

public final class ExceptionLogger {
	private static Logger logger = Logger.getLogger("WkPushSDK");

	private static OutputStream outputStream = null;
	// 0 print, 1 logger, 2 file
	public static int outputMode = 1;
	public static int logLevel = 0;

	public static void logDebug(String message) {
		if (1 >= logLevel) {
			writeLog(message);
		}
	}

	public static void logInfo(String message) {
		if (4 >= logLevel) {
			writeLog(message);
		}
	}

	private static void writeLog( String s ) {
		StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
		// Index 0 is writeLog and index 1 is the public log method, so index 2 is the code that
		// called it; calling writeLog from any other depth would tag the wrong frame.
		StackTraceElement ste = stackTrace[2];
		
		s =  String.format("[%s,%d,%s] %s", ste.getFileName(), ste.getLineNumber(), ste
				.getMethodName(), s);
		
		switch (outputMode) {
		case 0:
			System.out.println(s);
			break;

		case 1:
			// Every level goes out as a warning in this mode.
			logger.warning(s);
			break;

		case 2:
			// Mode 2 writes nothing until outputStream has been set.
			if (null != outputStream) {
				try {
					byte[] buf = s.getBytes("utf-8");
					outputStream.write(buf, 0, buf.length);
					if (!s.endsWith("\n")) {
						outputStream.write("\n".getBytes());
					}
				} catch (IOException e) {
					logger.warning(e.getMessage());
				}
			}
			break;

		default:
			break;
		}
	}

	public static void logThrowable(Throwable t) {
		if (4 >= logLevel) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw, true);
			t.printStackTrace(pw);
			writeLog(sw.toString());
		}
	}

	public static void logFormatted(String format, Object... msg) {
		if (2 >= logLevel) {
			writeLog(String.format(format, msg));
		}
	}
}
