package com.xiaomi.push.service.x0;

import android.content.Context;

/**
 * The push service's heartbeat alarm: its contract, and the one made for a context.
 */
public final class HeartbeatAlarm {

  public interface Alarm {
    /** Cancels the heartbeat. */
    void cancel();

    /** Schedules the heartbeat; without forceStart, only re-arms one that is scheduled. */
    void schedule(boolean forceStart);

    /** Whether a heartbeat is scheduled. */
    boolean isScheduled();
  }

  /**
   * No instances. create is the only entry point.
   */
  private HeartbeatAlarm() {
  }

  /**
   * Always a JobSchedulerAlarm. Each call makes a new one whose scheduled flag starts false.
   */
  public static Alarm create(Context context) {
    return new JobSchedulerAlarm(context);
  }
}
