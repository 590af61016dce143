/*
 * Checks that posting the EVENT_UPLOAD callback a second time with the same delay keeps the
 * next-run time already stored in the "valnezo.api.plus.SCHEDULE" preferences.
 */
package com.valnezo.async;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.valnezo.json.SharedPrefsStore;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {

    /**
     * Posts a latch countdown to the background handler and waits up to 5 seconds for it. The
     * handler runs its messages in order, so work posted before the countdown has finished; a
     * timeout goes unreported.
     */
    private static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskDispatcher.backgroundHandler.post(done::countDown);
        done.await(5, TimeUnit.SECONDS);
    }

    @Test
    public void reschedulingKeepsTheStoredNextRun() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TaskDispatcher.initScheduler(context);
        SharedPrefsStore schedule = new SharedPrefsStore("valnezo.api.plus.SCHEDULE", context);

        // 3600_000 ms is one hour.
        TaskDispatcher.postCallbackDelayed(TaskDispatcher.ScheduleKey.EVENT_UPLOAD, 3600_000L);
        settle();
        long next = schedule.getLong(TaskDispatcher.ScheduleKey.EVENT_UPLOAD, 0);
        TaskDispatcher.postCallbackDelayed(TaskDispatcher.ScheduleKey.EVENT_UPLOAD, 3600_000L);
        settle();
        // If rescheduling recomputed the time from now, the second read would be later than the
        // first.
        assertEquals(next, schedule.getLong(TaskDispatcher.ScheduleKey.EVENT_UPLOAD, 0));
    }
}
