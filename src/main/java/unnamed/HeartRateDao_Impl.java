package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implementation of HeartRateDao over the heart_rate_record table, in the style of AlarmDaoImpl.
 * createTime is stored as epoch milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HeartRateDao_Impl implements HeartRateDao {
  public final RoomDatabase __db;
  public final EntityInsertAdapter<HeartRateRecord> __insertAdapterOfHeartRateRecord;

  public HeartRateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHeartRateRecord = new EntityInsertAdapter<HeartRateRecord>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HeartRateRecord entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getHeartRate());
        statement.bindLong(3, entity.getMaxHeartRate());
        statement.bindLong(4, entity.getMinHeartRate());
        statement.bindLong(5, entity.getAverageHeartRate());
        statement.bindLong(6, entity.getCreateTime().getTime());
        statement.bindLong(7, entity.getCreateYear());
        statement.bindLong(8, entity.getCreateMonth());
        statement.bindText(9, entity.getStatus());
        statement.bindLong(10, entity.getStatusIndex());
        statement.bindText(11, entity.getGender());
        statement.bindText(12, entity.getAge());
        statement.bindLong(13, entity.getLevel());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) lets SQLite assign the id of a new record.
        return "INSERT OR ABORT INTO `heart_rate_record` (`id`,`heartRate`,`maxHeartRate`,`minHeartRate`,`averageHeartRate`,`createTime`,`createYear`,`createMonth`,`status`,`statusIndex`,`gender`,`age`,`level`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public long insert(final HeartRateRecord heartRate) {
    if (heartRate == null) throw new NullPointerException();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfHeartRateRecord.insertAndReturnId(_connection, heartRate);
    });
  }

  @Override
  public LiveData<HeartRateRecord> getLatest() {
    final String _sql = "SELECT * FROM heart_rate_record ORDER BY createTime DESC LIMIT 1";
    return __db.getInvalidationTracker().createLiveData(new String[] {"heart_rate_record"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        return _stmt.step() ? readRecord(_stmt) : null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<HeartRateRecord>> getAll() {
    final String _sql = "SELECT * FROM heart_rate_record ORDER BY createTime ASC";
    return __db.getInvalidationTracker().createLiveData(new String[] {"heart_rate_record"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<HeartRateRecord> _result = new ArrayList<HeartRateRecord>();
        while (_stmt.step()) {
          _result.add(readRecord(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // SELECT * gives no fixed column order, so indexes are looked up by name.
  private static HeartRateRecord readRecord(final SQLiteStatement _stmt) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfHeartRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "heartRate");
    final int _columnIndexOfMaxHeartRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxHeartRate");
    final int _columnIndexOfMinHeartRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minHeartRate");
    final int _columnIndexOfAverageHeartRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "averageHeartRate");
    final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
    final int _columnIndexOfCreateYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createYear");
    final int _columnIndexOfCreateMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createMonth");
    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
    final int _columnIndexOfStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusIndex");
    final int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gender");
    final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
    final int _columnIndexOfLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "level");
    return new HeartRateRecord(
        _stmt.getLong(_columnIndexOfId),
        (int) _stmt.getLong(_columnIndexOfHeartRate),
        (int) _stmt.getLong(_columnIndexOfMaxHeartRate),
        (int) _stmt.getLong(_columnIndexOfMinHeartRate),
        (int) _stmt.getLong(_columnIndexOfAverageHeartRate),
        new Date(_stmt.getLong(_columnIndexOfCreateTime)),
        (int) _stmt.getLong(_columnIndexOfCreateYear),
        (int) _stmt.getLong(_columnIndexOfCreateMonth),
        _stmt.getText(_columnIndexOfStatus),
        (int) _stmt.getLong(_columnIndexOfStatusIndex),
        _stmt.getText(_columnIndexOfGender),
        _stmt.getText(_columnIndexOfAge),
        (int) _stmt.getLong(_columnIndexOfLevel));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
