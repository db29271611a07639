// Stand-in for the in-house ad/mediation SDK's context holder (no file of it is in the project): keeps the
// application context that AppContextHolder.init attaches.
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();

    private Context context;

    public void attach(Context context) {
        this.context = context.getApplicationContext();
    }
}
