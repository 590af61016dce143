package com.xiaomi.push.service.x0;

import android.content.Context;

/**
 * The push service's heartbeat alarm: its contract, and the one made for a context.
 */
public final class jxz {

  public interface jxz_2 {
    /** Cancels the heartbeat. */
    void a();

    /** Schedules the heartbeat; without forceStart, only re-arms one that is scheduled. */
    void a(boolean forceStart);

    /** Whether a heartbeat is scheduled. */
    boolean b();
  }

  private jxz() {
  }

  public static jxz_2 jxz(Context context) {
    return new ykc_2(context);
  }
}
