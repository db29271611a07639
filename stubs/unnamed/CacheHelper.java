// Stand-in for the user-model SDK's cache helper (no file of it is in the project): StorageCleaner
// builds one with the context and calls none of its members.
package unnamed;

import android.content.Context;

public final class CacheHelper {
    private final Context context;

    public CacheHelper(Context context) {
        this.context = context.getApplicationContext();
    }
}
