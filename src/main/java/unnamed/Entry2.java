package unnamed;

/** One entry of a remote config (Bundle2): its id, name, type, link, icon, title and description. */
public class Entry2 {
    private String id = "";
    private String name = "";
    private String type = "";
    private String url = "";
    private String icon = "";
    private String title = "";
    private String description = "";

    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setType(String type) { this.type = type; }
    public void setUrl(String url) { this.url = url; }
    public void setIcon(String icon) { this.icon = icon; }
    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }

    public String getKey() { return id; }
    public String getLabel() { return name; }
    public String getType() { return type; }
    public String getUrl() { return url; }
    public String getIcon() { return icon; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
}
