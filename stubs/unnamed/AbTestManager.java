// Stand-in for the in-house ad/mediation SDK's A/B test manager (no file of it is in the project): a fetch
// reads the groups stored in the SDK's preferences and tells the listeners; no server is asked, so none are
// ever stored.
package unnamed;

import android.content.Context;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AbTestManager {
    public static final AbTestManager instance = new AbTestManager();

    private final Map<String, String> groups = new HashMap<>();
    private final List<ConfigListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(ConfigListener listener) {
        instance.listeners.add(listener);
    }

    public static int getInt(String key, int defaultValue) {
        String value = instance.group(key);
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String getString(String key) {
        String value = instance.group(key);
        return value == null ? "" : value;
    }

    private synchronized String group(String key) {
        return groups.get(key);
    }

    public synchronized void fetch(Context context) {
        groups.clear();
        for (Map.Entry<String, ?> e : context.getSharedPreferences("sdk_ab_test", Context.MODE_PRIVATE).getAll().entrySet()) {
            groups.put(e.getKey(), String.valueOf(e.getValue()));
        }
        for (ConfigListener listener : listeners) {
            listener.onResponse();
        }
    }
}
