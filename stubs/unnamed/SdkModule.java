// Stand-in for the in-house ad/mediation SDK's module entry points (no file of it is in the project):
// the controller, attached to the app and synced from AppContextHolder.init, and the launcher, which
// keeps the SDK's name, code and debug flag that it is configured with. No network: a sync only
// records its time in the SDK's preferences.
package unnamed;

import android.content.Context;

public final class SdkModule {
    public static final Controller controller = new Controller();
    public static final Launcher launcher = new Launcher();

    private SdkModule() {}

    public static final class Controller {
        private Context context;

        public void attach(Context context) {
            this.context = context.getApplicationContext();
        }

        public void sync(Context context) {
            context.getSharedPreferences("sdk_module", Context.MODE_PRIVATE).edit()
                    .putLong("last_sync", System.currentTimeMillis()).apply();
        }
    }

    public static final class Launcher {
        private String name;
        private int code;
        private boolean debug;
        private boolean configured;

        public void configure(Context context, String name, int code, boolean debug) {
            this.name = name;
            this.code = code;
            this.debug = debug;
            this.configured = true;
        }

        public boolean isReady() {
            return configured;
        }
    }
}
