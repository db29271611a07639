package unnamed;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;

/** The body of a remote config (ConfigResponse): its code, message, entries and extras. */
public class Bundle2 {
    private int code;
    private String message = "";
    private List<Entry2> entries = new ArrayList<>();
    private JSONArray entryArray;
    private Extras extras;

    public void setCode(int code) { this.code = code; }
    public void setMessage(String message) { this.message = message; }
    public void setEntries(List<Entry2> entries) { this.entries = entries; }
    public void setEntryArray(JSONArray entryArray) { this.entryArray = entryArray; }
    public void setExtras(Extras extras) { this.extras = extras; }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<Entry2> getEntries() { return entries; }
    public JSONArray getEntryArray() { return entryArray; }
    public Extras getExtras() { return extras; }
}
