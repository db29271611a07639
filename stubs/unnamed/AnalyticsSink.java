// Stand-in for an analytics library's event sink (no file of it is in the project): AnalyticsTracker2 is
// one and forwards to another; an event is a type code, a name and its parameters.
package unnamed;

import java.util.Map;

public interface AnalyticsSink {
    void track(int type, String name, Map<String, Object> params);
}
