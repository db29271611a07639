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
 * Implementation of BloodPressureDao over the blood_pressure_record table, in the style of
 * AlarmDaoImpl. createTime is stored as epoch milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BloodPressureDao_Impl implements BloodPressureDao {
  public final RoomDatabase __db;
  public final EntityInsertAdapter<BloodPressureRecord> __insertAdapterOfBloodPressureRecord;

  public BloodPressureDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBloodPressureRecord = new EntityInsertAdapter<BloodPressureRecord>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BloodPressureRecord entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSystolicValue());
        statement.bindLong(3, entity.getDiastolicValue());
        statement.bindLong(4, entity.getHeartValue());
        statement.bindLong(5, entity.getCreateTime().getTime());
        statement.bindLong(6, entity.getPosition());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `blood_pressure_record` (`id`,`systolicValue`,`diastolicValue`,`heartValue`,`createTime`,`position`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
  }

  @Override
  public long insert(final BloodPressureRecord bloodPressure) {
    if (bloodPressure == null) throw new NullPointerException();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfBloodPressureRecord.insertAndReturnId(_connection, bloodPressure);
    });
  }

  @Override
  public LiveData<List<BloodPressureRecord>> observeAll() {
    final String _sql = "SELECT * FROM blood_pressure_record ORDER BY createTime ASC";
    return __db.getInvalidationTracker().createLiveData(new String[] {"blood_pressure_record"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSystolicValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systolicValue");
        final int _columnIndexOfDiastolicValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "diastolicValue");
        final int _columnIndexOfHeartValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "heartValue");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
        final List<BloodPressureRecord> _result = new ArrayList<BloodPressureRecord>();
        while (_stmt.step()) {
          _result.add(new BloodPressureRecord(
              _stmt.getLong(_columnIndexOfId),
              (int) _stmt.getLong(_columnIndexOfSystolicValue),
              (int) _stmt.getLong(_columnIndexOfDiastolicValue),
              (int) _stmt.getLong(_columnIndexOfHeartValue),
              new Date(_stmt.getLong(_columnIndexOfCreateTime)),
              (int) _stmt.getLong(_columnIndexOfPosition)));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
