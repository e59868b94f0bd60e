// Stand-in for the Elbebex push SDK (not served): the scheduled wake-up job; in a new app process it
// repeats the registration of core.PushServiceController.
package com.elbebex.push.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Process;

import com.elbebex.push.AppContextHolder;
import com.elbebex.push.sysinfo.PushUtils;

public class PushJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        AppContextHolder.setContext(this);
        PushUtils.refreshProcessState(this, Process.myPid());
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
