// Stand-in for the AttrSdk attribution SDK's strategy (no file of it is in the project): keeps the first
// provider's attribution in the SDK's preferences; a source that is empty or "organic" counts as
// organic. The server attribution asks no server (none can be had): it only records when it was asked,
// so the listener never hears from it.
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;

public class AttributionStrategy {
    private final SharedPreferences prefs;
    private final Handler handler;
    private final AttributionListener listener;

    public AttributionStrategy(SharedPreferences prefs, Handler handler, AttributionListener listener) {
        this.prefs = prefs;
        this.handler = handler;
        this.listener = listener;
    }

    public void saveAttribution(String source, String campaign, String adGroup, String creative) {
        prefs.edit()
                .putString("attr_source", source)
                .putString("attr_campaign", campaign)
                .putString("attr_ad_group", adGroup)
                .putString("attr_creative", creative)
                .apply();
    }

    public boolean isOrganic(String source) {
        return source == null || source.isEmpty() || source.equalsIgnoreCase("organic");
    }

    public void startServerAttr() {
        handler.post(() -> prefs.edit().putLong("server_attr_asked_time", System.currentTimeMillis()).apply());
    }
}
