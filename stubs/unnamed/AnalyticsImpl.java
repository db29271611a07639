// Stand-in for an analytics library's implementation (no file of it is in the project): it records each
// tracked event on the device, in order, and sends nothing.
package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsImpl implements AnalyticsSink {
    public static final class Event {
        public final int type;
        public final String name;
        public final Map<String, Object> params;

        Event(int type, String name, Map<String, Object> params) {
            this.type = type;
            this.name = name;
            this.params = new LinkedHashMap<>(params);
        }
    }

    private final List<Event> recorded = new ArrayList<>();

    public void init(Context context, AnalyticsConfig config) {
    }

    @Override
    public synchronized void track(int type, String name, Map<String, Object> params) {
        recorded.add(new Event(type, name, params));
    }
}
