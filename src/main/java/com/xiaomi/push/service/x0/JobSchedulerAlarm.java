/*
 * Implements HeartbeatAlarm.Alarm by scheduling a one-shot JobScheduler job, always with id 1,
 * that starts XMJobService after an interval taken from ScheduleConfig. schedule(true) cancels any
 * pending job and aligns the delay to the next multiple of the interval on the elapsed-realtime
 * clock. schedule(false) re-arms only if a job is still scheduled. The scheduled flag is the only
 * state shared between the calls, and cancel() clears it.
 */
package com.xiaomi.push.service.x0;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;

import com.xiaomi.push.service.XMJobService;

import push.common.config.ScheduleConfig;
import push.common.util.log.core.Logger;

@TargetApi(21)
public class JobSchedulerAlarm implements HeartbeatAlarm.Alarm {
  /**
   * True while a job is scheduled through schedule(boolean), false after cancel().
   */
  private boolean scheduled = false;
  Context context;
  JobScheduler jobScheduler;

  JobSchedulerAlarm(Context context) {
    this.context = context;
    jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
  }

  @Override
  public void cancel() {
    scheduled = false;
    jobScheduler.cancel(1);
  }

  @Override
  public void schedule(boolean forceStart) {
    // Once cancel() has run, a non-forced call does nothing.
    if (!forceStart && !scheduled) {
      return;
    }
    long time = ScheduleConfig.getInterval();

    if (forceStart) {
      cancel();
      // 动态调整时间s
      long nowTime = SystemClock.elapsedRealtime();
      // With interval 300 and elapsed time 1000, the delay is 300 - (1000 % 300) = 200.
      time = time - (nowTime % time);
    }
    scheduled = true;
    scheduleJob(time);
  }

  @Override
  public boolean isScheduled() {
    return scheduled;
  }

  void scheduleJob(long time) {
    // Job id 1 must match the id cancelled in cancel().
    JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(context.getPackageName(), XMJobService.class.getName()));
    builder.setMinimumLatency(time); // the minimum delay
    // A deadline equal to the latency makes the job run at that delay even if the network
    // constraint is unmet.
    builder.setOverrideDeadline(time);
    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
    builder.setPersisted(false); // not survive a device reboot

    Logger.log("schedule Job = " + builder.build().getId() + " in " + time);
    jobScheduler.schedule(builder.build());
  }

}
