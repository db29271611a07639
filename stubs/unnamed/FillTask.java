// Stand-in for the user-model SDK's fill task (no file of it is in the project): one fill record that
// StorageCleaner.recordFill hands the record store.
package unnamed;

public class FillTask implements FillSource {
    private final FillRecord record;

    public FillTask(FillRecord record) {
        this.record = record;
    }

    @Override
    public FillRecord fillRecord() {
        return record;
    }
}
