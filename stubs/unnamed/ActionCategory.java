// Stand-in for the user-model SDK's ad category (no file of it is in the project): the ad type text that
// ad_fill_records keeps.
package unnamed;

public class ActionCategory {
    private final String type;

    private ActionCategory(String type) {
        this.type = type;
    }

    public static ActionCategory fromType(String type) {
        return new ActionCategory(type);
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return type;
    }
}
