// Stand-in for the smartspace tap action of the Launcher3-based launcher ("torritor"), which no
// registry serves: what a tap on a smartspace item does (an activity intent, a pending intent or a
// runnable).
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

public class TapAction {
    private final Intent intent;
    private final PendingIntent pendingIntent;
    private final Runnable runnable;

    public TapAction(Intent intent, PendingIntent pendingIntent, Runnable runnable) {
        this.intent = intent;
        this.pendingIntent = pendingIntent;
        this.runnable = runnable;
    }

    public Intent intent() {
        return intent;
    }

    public PendingIntent pendingIntent() {
        return pendingIntent;
    }

    public Runnable runnable() {
        return runnable;
    }
}
