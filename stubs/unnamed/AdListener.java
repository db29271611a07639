// Stand-in for the user-model SDK's record listener (no file of it is in the project): told of each
// impression and fill that StorageCleaner records.
package unnamed;

public interface AdListener {
    void onInsert(InsertRecord impression);

    void onFill(FillRecord record);
}
