// Stand-in for the push SDK's settings (outside code): the heartbeat interval.
package push.common.config;

public class ScheduleConfig {
    /** Milliseconds between heartbeats. */
    public static long getInterval() {
        return 5 * 60 * 1000;
    }
}
