package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The ad SDK layer's holder of the application context and the app's version, set once by
 * {@link #init(Context, Object)} when the SDK starts.
 */
public class AppContextHolder2 {
    public static final AppContextHolder2 instance = new AppContextHolder2();

    public static Context context;
    public static String appVersionName = "";
    public static long appVersionCode;

    public static void init(Context appContext, Object callback) {
        context = appContext.getApplicationContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionName = info.versionName == null ? "" : info.versionName;
            appVersionCode = info.getLongVersionCode();
        } catch (Exception ignored) {
            // The version stays empty when the package can't be read.
        }
    }

    public Context getContext() {
        return context;
    }

    public Context getAppContext() {
        return context;
    }

    public Context context() {
        return context;
    }
}
