// Stand-in for the user-model SDK's fill query (no file of it is in the project): the ad types and the
// first-fill status that StorageCleaner.fetchRecord looks for.
package unnamed;

import java.util.List;

public class RecordQuery {
    private final List<String> types;
    private final int status;

    public RecordQuery(List<String> types, int status) {
        this.types = types;
        this.status = status;
    }

    public List<String> getTypes() {
        return types;
    }

    public int getStatus() {
        return status;
    }
}
