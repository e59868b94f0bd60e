// Stand-in for the Elbebex push SDK (not served): start keeps the options and registers the device
// once per app process (see core.PushServiceController); no push server is contacted.
package com.elbebex.push;

import android.content.Context;
import android.os.Process;

import com.elbebex.push.core.PushServiceController;
import com.elbebex.push.sysinfo.PushUtils;
import com.elbebex.push.sysinfo.ProcessPidStore;

public final class Push {
    public static void start(Context context, PushOption option) {
        AppContextHolder.setContext(context);
        ProcessPidStore.saveSecret(PushServiceController.KEY_OPTION, PushUtils.optionToJson(option));
        PushUtils.refreshProcessState(context, Process.myPid());
    }
}
