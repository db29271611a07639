// Stand-in for the user-model SDK's source of a fill row (no file of it is in the project): what
// FillRecordDao.insertFirstFill writes.
package unnamed;

public interface FillSource {
    FillRecord fillRecord();
}
