package unnamed;

import android.content.Context;

/**
 * A task of the SDK's loads that runs between the start and the stop of its session, against an
 * endpoint that its subclass keeps ({@link SessionTimer}, {@link RetryingAdLoader}): its title, session
 * key and endpoint, the failures it has counted against its limit, and whether it fell back to the
 * default endpoint or failed for good.
 */
public abstract class AdLoadTask {
    public boolean isStarted;
    protected int attempts;
    /** The attempts before the task gives up, as {@link SessionTimer} sets them. */
    protected int maxAttempts = 40;
    protected boolean useDefaultEndpoint;
    protected boolean permanentlyFailed;
    protected final AppLogger logger = AppLogger.INSTANCE;

    public AdLoadTask(Context context) {
    }

    public void onSessionStart() {
    }

    public void onSessionStop() {
    }

    public String getSessionKey() {
        return "";
    }

    public String getCachedValue() {
        return "";
    }

    public String getTitle() {
        return "";
    }

    public String getEndpoint() {
        return "";
    }

    public void onFailure(Exception error) {
    }

    /** Stops what the task has pending. */
    public void cancel() {
    }

    /** A hidden text of the task's logs and keys (see StringDecoder: the data bytes as text). */
    protected String encrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
