/*
 * Logging front end for the ad module. Each public method builds a tag from a level flag, process
 * id and thread, and writeChunkedLog splits long messages. printLogByType then sends each piece to
 * android.util.Log. A Throwable whose message is "IlogThrowable" marks the absence of a real
 * exception: the message is printed without a stack trace, while any other throwable is attached.
 * The shared static enabled flag gates debug and info output but not error output.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志辅助类
 */
public class AdLogUtils {
    /**
     * Public and static, so setEnabled or a direct write switches debug and info logging for the
     * whole process.
     */
    public static boolean enabled = true;
    public static String logTag = "ReaderAd";

    public static void logDebug(String msg) {
        if (enabled) {
            writeChunkedLog(LogType.D, buildLogTag("O"), msg, new Throwable("IlogThrowable"));
        }
    }

    /**
     * 输出错误日志，也就是stack堆栈信息
     */
    public static void logDebugException(@NonNull Throwable throwable) {
        if (enabled) {
            writeChunkedLog(LogType.D, buildLogTag("O"), null, throwable);
        }
    }

    public static void logInfo(String msg) {
        if (enabled) {
            writeChunkedLog(LogType.I, buildLogTag("M"), msg, new Throwable("IlogThrowable"));
        }
    }

    public static void logErrorMessage(@NonNull String errorMsg) {
        logError(errorMsg, new Throwable("IlogThrowable"));
    }

    public static void logError(@NonNull String errorMsg, @Nullable Throwable t) {
        if (t != null) {
            writeChunkedLog(LogType.E, buildLogTag("M"), errorMsg, t);
            // A real exception is also printed to standard error, but the marker throwable is not.
            if (!"IlogThrowable".equals(t.getMessage())) {
                t.printStackTrace();
            }
        } else {
            // Without a throwable the tag uses the "DEV" flag instead of "M".
            writeChunkedLog(LogType.E, buildLogTag("DEV"), errorMsg, new Throwable("IlogThrowable"));
        }
    }

    public static void logThrowableWithStack(@Nullable Throwable t) {
        // The message is up to ten frames of the current call stack, with t attached.
        logError(getStackTraceLog(10), t);
    }

    public static String getStackTraceLog(int count) {
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace == null || stackTrace.length == 0) return "null";
            // Clamps the requested count to the stack depth.
            count = Math.min(count, stackTrace.length);

            StringBuilder builder = new StringBuilder();
            builder.append("StackTraceLog:\n");

            for (int i = 0; i < count && i < stackTrace.length; i++) {
                StackTraceElement ste = stackTrace[i];
                String method = ste.getMethodName();
                String className = ste.getClassName();
                int line = ste.getLineNumber();

                if ("getThreadStackTrace".equals(method) || "getStackTrace".equals(method)
                        || "getStackTraceLog".equals(method)) {
                    // Each frame from the stack-capturing calls themselves raises count by one, so
                    // the limit counts only printed frames. The check against stackTrace.length
                    // still ends the loop at the bottom of the stack.
                    count += 1;
                } else if (className.startsWith("android.app") || className.startsWith("android.os")) {
                    // Stops at the first android.app or android.os frame, so only the frames above
                    // it are listed.
                    break;
                } else {
                    builder.append(className);
                    builder.append(".");
                    builder.append(method);
                    builder.append("(SourceFile:");
                    builder.append(line);
                    builder.append(")");
                    builder.append("\n");
                }
            }
            return builder.toString();
        } catch (Exception e) {
            return "error";
        }
    }

    public static int printLogByType(LogType logType, @Nullable String tag, @NonNull String msg, @NonNull Throwable t) {
        int nRet = -1;

        // A null or empty message on the throwable prints nothing, and the method returns -1.
        if (!TextUtils.isEmpty(t.getMessage())) {
            boolean isPrintWithThrowable = !t.getMessage().equals("IlogThrowable");

            if (logType == LogType.I) {
                if (isPrintWithThrowable) {
                    nRet = Log.i(tag, msg, t);
                } else {
                    nRet = Log.i(tag, msg);
                }
            } else if (logType == LogType.D) {
                if (isPrintWithThrowable) {
                    nRet = Log.d(tag, msg, t);
                } else {
                    nRet = Log.d(tag, msg);
                }
            } else if (logType == LogType.E) {
                if (isPrintWithThrowable) {
                    nRet = Log.e(tag, msg, t);
                } else {
                    nRet = Log.e(tag, msg);
                }
            }
        }

        return nRet;
    }

    public static String buildLogTag(String flag) {
        // E.g. flag "O" on thread "main" with id 7 in process 1234 gives
        // "O_ReaderAd_[1234]_[main:7]".
        return flag + "_" + logTag + "_" + "[" + android.os.Process.myPid() + "]_[" + Thread.currentThread().getName() + ":" + Thread.currentThread().getId() + "]";
    }

    public static void writeChunkedLog(LogType logType, String tag, String msg, @NonNull Throwable t) {
        msg = safeString(msg);
        byte[] bytes = msg.getBytes();
        int length = bytes.length;

        int offset = 0;
        int count = 4000;

        // Splitting counts the bytes of the default-charset encoding. A 9000-byte message is
        // printed as pieces of 4000, 4000 and 1000 bytes, each with the same tag and throwable.
        if (length <= count) {
            AdLogUtils.printLogByType(logType, tag, msg, t);
            return;
        }

        for (; offset < length; offset += count) {
            int remaining = length - offset;
            int curSize = Math.min(remaining, count);
            String curMsg = new String(bytes, offset, curSize);
            AdLogUtils.printLogByType(logType, tag, curMsg, t);
        }
    }

    public static void setEnabled(boolean enabled) {
        AdLogUtils.enabled = enabled;
    }

    public static String safeString(String msg) {
        if (msg == null)
            return "null";
        return msg;
    }

    /**
     * getAllTypes builds a new array on every call, in the order E, D, I.
     */
    public enum LogType {
        E,
        D,
        I;

        public static LogType[] getAllTypes() {
            return new LogType[]{E, D, I};
        }
    }
}
