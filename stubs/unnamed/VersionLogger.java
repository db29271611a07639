// Stand-in for the user-model SDK's logger (no file of it is in the project): Android's log under the
// caller's tag, only while debugging is on (StorageCleaner turns it on for a debug config).
package unnamed;

import android.util.Log;

public final class VersionLogger {
    public static final VersionLogger instance = new VersionLogger();
    public static boolean isEnabled;

    public static void log(String tag, String message) {
        if (isEnabled) Log.d(tag, message);
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setDebug(boolean debug) {
        isEnabled = debug;
    }

    public void debug(String tag, String message) {
        if (isEnabled) Log.d(tag, message);
    }

    public void info(String tag, String message) {
        if (isEnabled) Log.i(tag, message);
    }

    public void warn(String tag, String message) {
        if (isEnabled) Log.w(tag, message);
    }

    public void error(String tag, String message) {
        if (isEnabled) Log.e(tag, message);
    }
}
