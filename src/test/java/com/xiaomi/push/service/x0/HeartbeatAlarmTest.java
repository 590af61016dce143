/*
 * Tests the JobScheduler-backed heartbeat alarm under Robolectric. A forced schedule registers job
 * 1 for XMJobService and sets its delay so the job falls on the next multiple of ScheduleConfig's
 * interval on the elapsed-realtime clock. A non-forced schedule does nothing when no job exists;
 * when one exists, it re-arms the job with a full interval. Cancel removes the job and clears
 * isScheduled.
 */
package com.xiaomi.push.service.x0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.SystemClock;
import com.xiaomi.push.service.XMJobService;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import push.common.config.ScheduleConfig;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatAlarmTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

    @Test
    public void forcingSchedulesJobOneAtTheNextMultipleOfTheInterval() {
        HeartbeatAlarm.Alarm alarm = HeartbeatAlarm.create(context);
        alarm.schedule(true);

        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        JobInfo job = jobs.get(0);
        assertEquals(1, job.getId());
        assertEquals(XMJobService.class.getName(), job.getService().getClassName());
        long interval = ScheduleConfig.getInterval();
        // Example: with an interval of 60,000 ms and an elapsed realtime of 130,000 ms, 130,000 %
        // 60,000 = 10,000, so the delay is 50,000 ms and the job lands at 180,000.
        assertEquals(interval - SystemClock.elapsedRealtime() % interval, job.getMinLatencyMillis());
        assertTrue(alarm.isScheduled());
    }

    @Test
    public void reArmingNeedsAScheduleAndCancellingRemovesIt() {
        HeartbeatAlarm.Alarm alarm = HeartbeatAlarm.create(context);
        alarm.schedule(false);
        // With no job pending yet, a non-forced schedule leaves the scheduler empty.
        assertTrue(scheduler.getAllPendingJobs().isEmpty());

        alarm.schedule(true);
        alarm.schedule(false);
        // Once a job exists, the non-forced call replaces it with a delay of exactly one interval,
        // not an aligned remainder.
        assertEquals(ScheduleConfig.getInterval(), scheduler.getAllPendingJobs().get(0).getMinLatencyMillis());

        alarm.cancel();
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
        assertFalse(alarm.isScheduled());
    }
}
