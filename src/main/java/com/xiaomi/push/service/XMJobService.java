package com.xiaomi.push.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.xiaomi.push.service.x0.HeartbeatAlarm;

import push.common.util.log.core.Logger;

/**
 * Runs the heartbeat job that the alarm schedules, then arms the next one.
 */
public class XMJobService extends JobService {

  @Override
  public boolean onStartJob(JobParameters params) {
    Logger.log("heartbeat job " + params.getJobId());
    // forceStart is needed: a new alarm's scheduled flag is false, so without it nothing would be
    // scheduled.
    HeartbeatAlarm.create(this).schedule(true);
    // false tells the system the work is done and the job ends now.
    return false;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    // false means a stopped heartbeat job is not rescheduled by the system.
    return false;
  }
}
