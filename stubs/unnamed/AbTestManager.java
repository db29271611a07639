// Stand-in for the in-house ad/mediation SDK's A/B test manager (no file of it is in the project): a fetch
// reads the groups stored in the SDK's preferences; no server is asked, so none are ever stored.
package unnamed;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public final class AbTestManager {
    public static final AbTestManager instance = new AbTestManager();

    private final Map<String, String> groups = new HashMap<>();

    public synchronized void fetch(Context context) {
        groups.clear();
        for (Map.Entry<String, ?> e : context.getSharedPreferences("sdk_ab_test", Context.MODE_PRIVATE).getAll().entrySet()) {
            groups.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }
}
