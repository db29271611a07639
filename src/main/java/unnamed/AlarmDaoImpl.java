/*
 * Stores and reads AlarmEntity rows in the `alarms` SQLite table through Room. The insert, update
 * and delete adapters bind entity fields to numbered statement parameters, and the read methods
 * rebuild entities from result columns. Both directions share one TypeListConverter for the days
 * list and the type. Writes run on a writable connection inside a transaction, and reads run
 * read-only. getAllAlarms, getAlarmById and the three writers suspend; findAlarm and
 * setAllAddresses block the caller. observeAlarms returns a Flow that reruns its query when the
 * table changes.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.entity.AlarmEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmDaoImpl implements AlarmDao {
  // Every operation gets its connection from this database through DBUtil or FlowUtil.
  public final RoomDatabase __db;
  public final EntityInsertAdapter<AlarmEntity> __insertAdapterOfAlarmEntity;
  public final EntityDeleteOrUpdateAdapter<AlarmEntity> __deleteAdapterOfAlarmEntity;
  public final EntityDeleteOrUpdateAdapter<AlarmEntity> __updateAdapterOfAlarmEntity;
  // One instance serves both the bind paths and the read paths, so encodeIntList/parseIntList and
  // encodeType/decodeType must stay inverses of each other or a round-tripped entity will come
  // back changed.
  public final TypeListConverter converters = new TypeListConverter();

  public AlarmDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions 1 to 10 in bind must match the column order in createQuery; moving a
    // column in one without the other silently stores values in the wrong columns.
    this.__insertAdapterOfAlarmEntity = new EntityInsertAdapter<AlarmEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AlarmEntity entity) {
        // Because the query wraps this parameter in nullif(?, 0), an id of 0 reaches SQLite as
        // NULL, so SQLite can pick a fresh key when the column is an integer primary key; any
        // other id, such as 7, is written as given.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getHour());
        statement.bindLong(3, entity.getMinute());
        // A null result from the converter is stored as SQL NULL rather than as text; the read
        // paths turn NULL back into a null argument to parseIntList.
        final String _tmp = AlarmDaoImpl.this.converters.encodeIntList(entity.getDays());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        // Booleans are stored as 1 or 0; the read paths treat any non-zero value as true, so a
        // stored 2 would also read back as true.
        final int _tmp_1 = entity.getEnabled() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.isAm() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = entity.isNight() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        // The type is kept as an integer code; decodeType on the read side must accept every code
        // encodeType can produce.
        statement.bindLong(8, AlarmDaoImpl.this.converters.encodeType(entity.getType()));
        if (entity.getAddress() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAddress());
        }
        // creatorTime keeps the full long width, unlike id, hour and minute, which the readers
        // cast to int.
        statement.bindLong(10, entity.getCreatorTime());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns a conflicting insert into an overwrite: inserting an entity whose id
        // already exists replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `alarms` (`id`,`hour`,`minute`,`days`,`enabled`,`isAm`,`isNight`,`type`,`address`,`creatorTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
    };
    // Deletion matches on id alone, so the other fields of the passed entity do not affect which
    // row is removed.
    this.__deleteAdapterOfAlarmEntity = new EntityDeleteOrUpdateAdapter<AlarmEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AlarmEntity entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `alarms` WHERE `id` = ?";
      }
    };
    // Eleven parameters: the ten SET values, then the id again for WHERE. For an entity with id 5,
    // parameters 1 and 11 are both 5, so the row keeps its key.
    this.__updateAdapterOfAlarmEntity = new EntityDeleteOrUpdateAdapter<AlarmEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AlarmEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getHour());
        statement.bindLong(3, entity.getMinute());
        final String _tmp = AlarmDaoImpl.this.converters.encodeIntList(entity.getDays());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        final int _tmp_1 = entity.getEnabled() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.isAm() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = entity.isNight() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        statement.bindLong(8, AlarmDaoImpl.this.converters.encodeType(entity.getType()));
        if (entity.getAddress() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAddress());
        }
        statement.bindLong(10, entity.getCreatorTime());
        // This second id binding selects the row to update; it is the same value bound at position
        // 1.
        statement.bindLong(11, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an error; an id with no
        // matching row updates nothing and raises no error.
        return "UPDATE OR ABORT `alarms` SET `id` = ?,`hour` = ?,`minute` = ?,`days` = ?,`enabled` = ?,`isAm` = ?,`isNight` = ?,`type` = ?,`address` = ?,`creatorTime` = ? WHERE `id` = ?";
      }
    };
  }

  // The null check fails before any database work starts. The flags request a writable connection
  // inside a transaction, and the new row id is delivered through the continuation.
  @Override
  public Object insertAlarm(final AlarmEntity alarm,
      final Continuation<? super Long> $completion) {
    if (alarm == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfAlarmEntity.insertAndReturnId(_connection, alarm);
    }, $completion);
  }

  // All rows are inserted in one transaction, and the returned ids follow the order of the input
  // list; an empty list yields an empty id list.
  @Override
  public Object insertAlarms(final List<AlarmEntity> alarms,
      final Continuation<? super List<Long>> $completion) {
    if (alarms == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfAlarmEntity.insertAndReturnIdsList(_connection, alarms);
    }, $completion);
  }

  // Returns Unit once the delete has run; an entity whose id is not in the table leaves the table
  // unchanged.
  @Override
  public Object deleteAlarm(final AlarmEntity alarm,
      final Continuation<? super Unit> $completion) {
    if (alarm == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfAlarmEntity.handle(_connection, alarm);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Runs the update adapter in a writable transaction; see the update adapter for how the row is
  // chosen.
  @Override
  public Object updateAlarm(final AlarmEntity alarm,
      final Continuation<? super Unit> $completion) {
    if (alarm == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfAlarmEntity.handle(_connection, alarm);
      return Unit.INSTANCE;
    }, $completion);
  }

  // The SELECT lists the columns explicitly, which is what lets the loop read them by fixed
  // positions 0 to 9. The flags request a read-only connection without a transaction. An empty
  // table gives an empty list.
  @Override
  public Object getAllAlarms(final Continuation<? super List<AlarmEntity>> $completion) {
    final String _sql = "SELECT `alarms`.`id` AS `id`, `alarms`.`hour` AS `hour`, `alarms`.`minute` AS `minute`, `alarms`.`days` AS `days`, `alarms`.`enabled` AS `enabled`, `alarms`.`isAm` AS `isAm`, `alarms`.`isNight` AS `isNight`, `alarms`.`type` AS `type`, `alarms`.`address` AS `address`, `alarms`.`creatorTime` AS `creatorTime` FROM alarms";
    final String _key = _sql;
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_key);
      try {
        final List<AlarmEntity> _result = new ArrayList<AlarmEntity>();
        while (_stmt.step()) {
          final AlarmEntity _item;
          final int _tmpId;
          // Stored integers are read as long and narrowed to int to match the entity constructor.
          _tmpId = (int) (_stmt.getLong(0));
          final int _tmpHour;
          _tmpHour = (int) (_stmt.getLong(1));
          final int _tmpMinute;
          _tmpMinute = (int) (_stmt.getLong(2));
          final List<Integer> _tmpDays;
          final String _tmp;
          if (_stmt.isNull(3)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(3);
          }
          // parseIntList receives null when the column is NULL, so its handling of null decides
          // the days value for such rows.
          _tmpDays = this.converters.parseIntList(_tmp);
          final boolean _tmpEnabled;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(4));
          _tmpEnabled = _tmp_1 != 0;
          final boolean _tmpIsAm;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(5));
          _tmpIsAm = _tmp_2 != 0;
          final boolean _tmpIsNight;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(6));
          _tmpIsNight = _tmp_3 != 0;
          final AlarmType _tmpType;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(7));
          _tmpType = this.converters.decodeType(_tmp_4);
          final String _tmpAddress;
          if (_stmt.isNull(8)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(8);
          }
          final long _tmpCreatorTime;
          _tmpCreatorTime = _stmt.getLong(9);
          _item = new AlarmEntity(_tmpId,_tmpHour,_tmpMinute,_tmpDays,_tmpEnabled,_tmpIsAm,_tmpIsNight,_tmpType,_tmpAddress,_tmpCreatorTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally so it is released even when mapping a row throws.
        _stmt.close();
      }
    }, $completion);
  }

  // FlowUtil.createFlow watches the `alarms` table and reruns this block after each change to it,
  // emitting a new list every time. The row mapping duplicates getAllAlarms and must be changed
  // together with it.
  @Override
  public Flow<List<AlarmEntity>> observeAlarms() {
    final String _sql = "SELECT `alarms`.`id` AS `id`, `alarms`.`hour` AS `hour`, `alarms`.`minute` AS `minute`, `alarms`.`days` AS `days`, `alarms`.`enabled` AS `enabled`, `alarms`.`isAm` AS `isAm`, `alarms`.`isNight` AS `isNight`, `alarms`.`type` AS `type`, `alarms`.`address` AS `address`, `alarms`.`creatorTime` AS `creatorTime` FROM alarms";
    final String _key = _sql;
    return FlowUtil.createFlow(__db, false, new String[] {"alarms"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_key);
      try {
        final List<AlarmEntity> _result = new ArrayList<AlarmEntity>();
        while (_stmt.step()) {
          final AlarmEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(0));
          final int _tmpHour;
          _tmpHour = (int) (_stmt.getLong(1));
          final int _tmpMinute;
          _tmpMinute = (int) (_stmt.getLong(2));
          final List<Integer> _tmpDays;
          final String _tmp;
          if (_stmt.isNull(3)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(3);
          }
          _tmpDays = this.converters.parseIntList(_tmp);
          final boolean _tmpEnabled;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(4));
          _tmpEnabled = _tmp_1 != 0;
          final boolean _tmpIsAm;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(5));
          _tmpIsAm = _tmp_2 != 0;
          final boolean _tmpIsNight;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(6));
          _tmpIsNight = _tmp_3 != 0;
          final AlarmType _tmpType;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(7));
          _tmpType = this.converters.decodeType(_tmp_4);
          final String _tmpAddress;
          if (_stmt.isNull(8)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(8);
          }
          final long _tmpCreatorTime;
          _tmpCreatorTime = _stmt.getLong(9);
          _item = new AlarmEntity(_tmpId,_tmpHour,_tmpMinute,_tmpDays,_tmpEnabled,_tmpIsAm,_tmpIsNight,_tmpType,_tmpAddress,_tmpCreatorTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocks the calling thread. The am flag is bound as 1 or 0 to match how isAm is stored. Only
  // the first result row is read, and with no ORDER BY the row chosen among several matches is not
  // defined; no match returns null.
  @Override
  public AlarmEntity findAlarm(final int type, final int hour, final int minute, final boolean am) {
    final String _sql = "SELECT * FROM alarms WHERE type = ? AND hour = ? AND minute = ? AND isAm = ?";
    final String _key = _sql;
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_key);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, hour);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, minute);
        _argIndex = 4;
        final int _tmp = am ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // SELECT * leaves the column order to the table definition, so positions are looked up by
        // name, and a missing column throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hour");
        final int _columnIndexOfMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minute");
        final int _columnIndexOfDays = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "days");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfIsAm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAm");
        final int _columnIndexOfIsNight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isNight");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfCreatorTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorTime");
        final AlarmEntity _result;
        // A single step: only one row is wanted, so no loop is needed.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpHour;
          _tmpHour = (int) (_stmt.getLong(_columnIndexOfHour));
          final int _tmpMinute;
          _tmpMinute = (int) (_stmt.getLong(_columnIndexOfMinute));
          final List<Integer> _tmpDays;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDays)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDays);
          }
          _tmpDays = this.converters.parseIntList(_tmp_1);
          final boolean _tmpEnabled;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp_2 != 0;
          final boolean _tmpIsAm;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsAm));
          _tmpIsAm = _tmp_3 != 0;
          final boolean _tmpIsNight;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsNight));
          _tmpIsNight = _tmp_4 != 0;
          final AlarmType _tmpType;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfType));
          _tmpType = this.converters.decodeType(_tmp_5);
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final long _tmpCreatorTime;
          _tmpCreatorTime = _stmt.getLong(_columnIndexOfCreatorTime);
          _result = new AlarmEntity(_tmpId,_tmpHour,_tmpMinute,_tmpDays,_tmpEnabled,_tmpIsAm,_tmpIsNight,_tmpType,_tmpAddress,_tmpCreatorTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Suspending lookup by key on a read-only connection; the continuation receives null when no row
  // has this id.
  @Override
  public Object getAlarmById(final int id,
      final Continuation<? super AlarmEntity> $completion) {
    final String _sql = "SELECT * FROM alarms WHERE id = ?";
    final String _key = _sql;
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_key);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hour");
        final int _columnIndexOfMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minute");
        final int _columnIndexOfDays = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "days");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfIsAm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAm");
        final int _columnIndexOfIsNight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isNight");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfCreatorTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorTime");
        final AlarmEntity _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpHour;
          _tmpHour = (int) (_stmt.getLong(_columnIndexOfHour));
          final int _tmpMinute;
          _tmpMinute = (int) (_stmt.getLong(_columnIndexOfMinute));
          final List<Integer> _tmpDays;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDays)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDays);
          }
          // Same conversion as in the other readers; a NULL days column passes null to the
          // converter.
          _tmpDays = this.converters.parseIntList(_tmp);
          final boolean _tmpEnabled;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp_1 != 0;
          final boolean _tmpIsAm;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsAm));
          _tmpIsAm = _tmp_2 != 0;
          final boolean _tmpIsNight;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsNight));
          _tmpIsNight = _tmp_3 != 0;
          final AlarmType _tmpType;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfType));
          _tmpType = this.converters.decodeType(_tmp_4);
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final long _tmpCreatorTime;
          _tmpCreatorTime = _stmt.getLong(_columnIndexOfCreatorTime);
          _result = new AlarmEntity(_tmpId,_tmpHour,_tmpMinute,_tmpDays,_tmpEnabled,_tmpIsAm,_tmpIsNight,_tmpType,_tmpAddress,_tmpCreatorTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // The UPDATE has no WHERE clause, so every row's address is overwritten, and a null argument
  // sets all of them to NULL. It runs blocking in a writable transaction.
  @Override
  public void setAllAddresses(final String address) {
    final String _sql = "UPDATE alarms set address=?";
    final String _key = _sql;
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_key);
      try {
        int _argIndex = 1;
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, address);
        }
        // One step executes the UPDATE; no rows are returned, so the lambda's null return value is
        // ignored.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Returns an empty list, meaning no converter has to be supplied from outside; TypeListConverter
  // is created directly in the converters field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
