/*
 * Writes debug, error and exception output to Android's log under the tag "AdaptiveRendering", but
 * only while the static enabled switch is on. The message helpers all pass through log, which may
 * format arguments, add a category prefix and choose error or debug level. The exception helpers
 * pass through logException.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public abstract class AdaptiveRenderingLog {
    /**
     * Starts false, so nothing is written until setEnabled(true) is called.
     */
    public static boolean enabled;

    public static void logErrorNoTag(String message, Object... args) {
        log(null, message, true, args);
    }

    public static void logException(Throwable throwable) {

        if (!isEnabled()) {
            return;
        }

        // Host-lookup failures go to standard error via printStackTrace instead of to logcat as a
        // warning.
        if (throwable instanceof UnknownHostException) {
            throwable.printStackTrace();
        } else {
            Log.w("AdaptiveRendering", throwable);
        }
    }

    public static void logThrowable(Throwable tr) {
        logException(tr);
    }

    public static void log(Object logCategory, String message, boolean isError, Object... args) {

        if (!isEnabled()) {
            return;
        }

        // A format mismatch is swallowed and the unformatted message is logged; "got %d" with args
        // {5} becomes "got 5".
        if (args != null && args.length != 0)
        {
            try {
                message = String.format(message, args);
            } catch (Throwable failed) {
                // ignore
            }
        }

        // A category whose text is empty adds no prefix; "Net" turns "got 5" into "[Net] got 5".
        if (logCategory != null) {
            String category = logCategory.toString();
            if (!TextUtils.isEmpty(category)) {
                message = "[" + category + "] " + message;
            }
        }

        if (isError) {
            Log.e("AdaptiveRendering", message);
            return;
        }

        Log.d("AdaptiveRendering", message);
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean getEnabled() {
        return enabled;
    }

    public static void logDebug(Object logCategory, String message, Object... args) {
        log(logCategory, message, false, args);
    }

    public static void logError(Object category, String message, Object... args) {
        log(category, message, true, args);
    }

    public static void logDebugNoTag(String message, Object... args) {
        log(null, message, false, args);
    }

    public static boolean isEnabled() {
        return getEnabled();
    }
}
