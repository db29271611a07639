/*
 * A tag-based logger whose threshold is one static level shared by every instance. The level
 * defaults to error, and initialize resets it from AppLogger. log drops empty formats and goes on
 * only if the level passes the threshold or listeners exist. It then formats the message once and
 * sends it to Logcat, the listeners, or both. debug2, error2 and logThrowable are shortcuts into
 * log.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Logger {
    public final String tag;
    /**
     * This field is static, so setLevel on any instance changes filtering for all instances.
     */
    public static LogLevel2 globalLevel = LogLevel2.error;
    /**
     * The copy-on-write list lets iteration run over a snapshot without
     * ConcurrentModificationException if the list changes concurrently.
     */
    public final List listeners;


    public static enum LogLevel2 {
        debug(1),
        info(2),
        warning(3),
        error(4),
        none(5);

        public int getValue() {
            return value;
        }

        /**
         * Higher values are more severe, and isLoggable compares them. With none (5) as the global
         * level, only none itself passes.
         */
        public final int value;

        private LogLevel2(int value) {
            this.value = value;
        }
    }


    /** The SDK's logs start at debug level when the app's log switch is on, else at error level. */
    public static void initialize() {
        globalLevel = AppLogger.INSTANCE.isEnabled() ? LogLevel2.debug : LogLevel2.error;
    }

    public Logger(String tag) {
        this.tag = tag;
        this.listeners = new CopyOnWriteArrayList();
    }

    public void setLevel(LogLevel2 newLevel) {
        Log.d(tag, String.format("Changing logging level. From: %s, To: %s", globalLevel, newLevel));
        globalLevel = newLevel;
    }

    public static String buildFormat(String tag, String message) {
        return String.format("", tag, message);
    }

    public static String formatMessage(String tag, String message, Object... params) {
        String fullMsg = buildFormat(tag, message);

        if (params == null || params.length == 0) {
            // No need to parse
            return fullMsg;

        } else {
            // Detected format variables, so use formatting
            try {
                return String.format(fullMsg, params);
            } catch (Throwable th) {
                // Exception while formatting, so keep the unformatted message
                return fullMsg;
            }
        }
    }

    public final boolean isLoggable(LogLevel2 level) {
        // Passes levels at or above the global one. With error (4) global, warning (3) fails and
        // error (4) passes. A null global level blocks everything.
        return globalLevel != null && globalLevel.getValue() <= level.getValue();
    }

    public final void logToLogcat(LogLevel2 level, String message) {
        // Only debug, error and warning reach Logcat. info and none fall to default and are
        // dropped even when loggable.
        switch (level) {
            case debug:
                Log.d(this.tag, message);
                break;

            case error:
                Log.e(this.tag, message);
                break;

            case warning:
                Log.w(tag, message);
                break;

            default:
                break;
        }
    }

    public final boolean hasListeners() {
        return !listeners.isEmpty();
    }

    public final void notifyListeners(LogLevel2 level, String message) {
        Iterator iterator = listeners.iterator();

        if (iterator.hasNext()) {
            TypeChecks.check(iterator.next());
            // throws NullPointerException if the check returns
            throw null;
        }

    }

    /**
     * The tag argument only feeds formatMessage. Logcat output always uses the instance's tag
     * field.
     */
    public final void log(LogLevel2 level, String tag, String format, Object... params) {
        if (TextUtils.isEmpty(format)) {
            // Quick exit if empty
            return;
        }

        boolean loggable = isLoggable(level);
        boolean hasListeners = hasListeners();
        if (!loggable && !hasListeners) {
            // Log disabled and no listeners
            return;
        }

        // Formatting runs only after the early exits, so calls that log nowhere never pay for
        // String.format.
        String finalMsg = formatMessage(tag, format, params);

        if (loggable) {
            logToLogcat(level, finalMsg);
        }

        if (hasListeners) {
            notifyListeners(level, finalMsg);
        }

    }

    public void debug2(String message, String format, Object... params) {
        this.log(LogLevel2.debug, message, format, params);
    }

    public void error2(String message, String format, Object... params) {
        this.log(LogLevel2.error, message, format, params);
    }

    public void logThrowable(String message, Throwable e) {
        String content = e.toString();
        // The throwable's toString is passed as the format with no params, so formatMessage skips
        // String.format and any % in it stays literal.
        this.log(LogLevel2.error, message, content);
    }




}
