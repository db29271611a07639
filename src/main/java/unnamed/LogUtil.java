/*
 * Logs an error through a Coil Logger only when its level admits priority 6, Android's ERROR.
 */
package unnamed;

public abstract class LogUtil {

    public static final void logError(coil.util.Logger Logger, String message, Throwable throwable) {
        if (Logger.getLevel() <= 6) {
            Logger.log(message, 6, null, throwable);
        }
    }

}
