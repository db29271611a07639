package unnamed;

import org.json.JSONArray;

/** The settings SDK's remote config as CollectorHelper.parseConfig reads it from the server's answer. */
public class ConfigResponse {
    private String id = "";
    private String version = "";
    private long timestamp;
    private String type = "";
    private JSONArray items;
    private String params = "";
    private String description = "";
    private Bundle2 bundle;

    public void setId(String id) { this.id = id; }
    public void setVersion(String version) { this.version = version; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public void setType(String type) { this.type = type; }
    public void setItems(JSONArray items) { this.items = items; }
    public void setParams(String params) { this.params = params; }
    public void setDescription(String description) { this.description = description; }
    public void setBundle(Bundle2 bundle) { this.bundle = bundle; }

    public String getId() { return id; }
    public String getVersion() { return version; }
    public long getTimestamp() { return timestamp; }
    public String getType() { return type; }
    public JSONArray getItems() { return items; }
    public String getParams() { return params; }
    public Bundle2 getBundle() { return bundle; }

    /** The name the config is given under, which must be the app's account name (WeatherManager.displayName). */
    public String getDisplayName() { return description; }
}
