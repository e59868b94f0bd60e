/*
 * Crash handler that logs the throwable's message and then passes the crash to the default handler
 * captured when this object was built.
 */
package com.zennora.reader.wangshu.ui;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

public class UncaughtCrashHandler implements Thread.UncaughtExceptionHandler {

    public String tag = "UncaughtCrashHandler";
    //获取系统默认的UncaughtException处理器
    public Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();


    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String exception = throwable.getMessage();
        LogUtils.e(tag+"-->myCrashHandler..."+exception);

        defaultHandler.uncaughtException(thread,throwable);
    }


}
