package unnamed;

/** The extra item of a remote config (Bundle2): a name, value, link and label. */
public class Extras {
    private String name = "";
    private String value = "";
    private String url = "";
    private String label = "";

    public void setName(String name) { this.name = name; }
    public void setValue(String value) { this.value = value; }
    public void setUrl(String url) { this.url = url; }
    public void setLabel(String label) { this.label = label; }

    public String getName() { return name; }
    public String getValue() { return value; }
    public String getUrl() { return url; }
    public String getLabel() { return label; }
}
