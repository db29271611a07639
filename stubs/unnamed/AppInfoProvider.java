// Stand-in for the user-model SDK's app-info helper (no file of it is in the project): the app's own
// version code and name from the package manager (0 and "" when it can't be read).
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class AppInfoProvider {
    private AppInfoProvider() {}

    public static int versionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : (int) info.getLongVersionCode();
    }

    public static String versionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
