// Stand-in for the push SDK's logger (outside code): writes to the Android log.
package push.common.util.log.core;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        Log.i("push", msg);
    }
}
