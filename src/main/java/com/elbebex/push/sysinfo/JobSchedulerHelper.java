/*
 * Schedules one persisted JobScheduler job for PushJobService, but only after a one-time check
 * that this service is declared for the app. Before the job is submitted, any pending job with the
 * same id is cancelled. The public entry point catches and logs every failure, so callers never
 * see an exception.
 */
package com.elbebex.push.sysinfo;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.elbebex.push.service.PushJobService;

import java.util.List;

public final class JobSchedulerHelper {
    /**
     * This is null until the first call. After that it holds the result of the service check for
     * the rest of the process, and it is guarded by the class lock in doScheduleJob.
     */
    private static Boolean jobServiceAvailable;

    public static void scheduleJob(Context context) {
        try {
            doScheduleJob(context);
        } catch (Throwable e) {
            ExceptionLogger.logThrowable(e);
        }
    }

    /**
     * This is synchronized so that concurrent callers neither race on the cached flag nor
     * interleave the cancel and schedule steps.
     */
    private synchronized static void doScheduleJob(Context context) {
        if (jobServiceAvailable == null) {
            jobServiceAvailable = PushUtils.hasService(context, PushJobService.class.getName());
        }

        if (!jobServiceAvailable) {
            return;
        }

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        List<JobInfo> jobInfoList = jobScheduler.getAllPendingJobs();
        if (jobInfoList != null && jobInfoList.size() > 0) {
            for (JobInfo info : jobInfoList) {
                if (info != null) {
                    // The old pending job with this id is dropped explicitly before the
                    // replacement is built.
                    if (info.getId() == 428282369) {
                        jobScheduler.cancel(428282369);
                    }

                    PushLogger.info("####Pending JobService : " + info.getId() + ", " + info.getService());
                }
            }
        }

        JobInfo.Builder builder = new JobInfo.Builder(
                428282369,
                new ComponentName(context, PushJobService.class));

        // run once after three hours
        builder.setMinimumLatency(10800000L);
        // Setting the override deadline equal to the minimum latency pins the run to roughly that
        // single moment instead of a window.
        builder.setOverrideDeadline(10800000L);
        builder.setPersisted(true);

        PushLogger.info("####Schedule JobService 1");

        // The result is JobScheduler.RESULT_SUCCESS or RESULT_FAILURE, and it is only logged.
        int ret = jobScheduler.schedule(builder.build());
        PushLogger.info("####Schedule JobService 2 : " + ret);
    }
}
