/*
 * Writes info lines to the Android log under the tag "PushLog", prefixed with the caller's file,
 * line and method.
 */
package com.elbebex.push.sysinfo;

import android.util.Log;

import java.util.Locale;

public final class PushLogger {
		
	public final static void info( String s ) {
		Log.i( "PushLog", "[Main:]" + buildLogMessage( s ));
	}
	
	private synchronized final static String buildLogMessage( String s ) {
		StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
		// Frame 0 is buildLogMessage and frame 1 is info, so frame 2 is the caller of info.
		StackTraceElement ste = stackTrace[2];

		return String.format(Locale.getDefault(), "[%s,%d,%s] %s", ste.getFileName(), ste.getLineNumber(), ste
				.getMethodName(), s);		
	}
}
