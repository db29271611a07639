package poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AlarmDao;
import unnamed.AlarmDaoImpl;

/**
 * Implementation of AlarmDatabase (version 4, the alarms table of AlarmEntity), in the style of
 * AppDatabase_Impl, over AlarmDaoImpl. Room finds it by the name AlarmDatabase_Impl.
 */
public final class AlarmDatabase_Impl extends AlarmDatabase {

    public volatile AlarmDao dao;

    // Accessors to the protected RoomDatabase state, used by the open-helper delegate.
    public static SupportSQLiteDatabase setDatabase(AlarmDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
        return database;
    }

    public static List getCallbacks(AlarmDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(AlarmDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `alarms`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "alarms");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Callback openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {

            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // Column order follows AlarmEntity and the adapters of AlarmDaoImpl.
                database.execSQL("CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `days` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `isAm` INTEGER NOT NULL, `isNight` INTEGER NOT NULL, `type` INTEGER NOT NULL, `address` TEXT NOT NULL, `creatorTime` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b7e2a9c4d1f6e8a0c5b7d9e1f3a5c70')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `alarms`");
                List<Callback> mCallbacks = getCallbacks(AlarmDatabase_Impl.this);
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                List<Callback> mCallbacks = getCallbacks(AlarmDatabase_Impl.this);
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                AlarmDatabase_Impl.setDatabase(AlarmDatabase_Impl.this, database);
                AlarmDatabase_Impl.initInvalidationTracker(AlarmDatabase_Impl.this, database);
                List<Callback> mCallbacks = getCallbacks(AlarmDatabase_Impl.this);
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onOpen(database);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap columns = new HashMap(10);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
                for (String name : new String[] {"hour", "minute", "enabled", "isAm", "isNight", "type", "creatorTime"}) {
                    columns.put(name, new TableInfo.Column(name, "INTEGER", true, 0, (String) null, 1));
                }
                for (String name : new String[] {"days", "address"}) {
                    columns.put(name, new TableInfo.Column(name, "TEXT", true, 0, (String) null, 1));
                }
                TableInfo expected = new TableInfo("alarms", columns, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "alarms");
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "alarms(poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.entity.AlarmEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3b7e2a9c4d1f6e8a0c5b7d9e1f3a5c70", "8d0f2b4c6e8a1c3e5a7c9e1b3d5f7a90");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelperCallback).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map getRequiredTypeConverters() {
        HashMap converters = new HashMap();
        converters.put(AlarmDao.class, AlarmDaoImpl.getRequiredConverters());
        return converters;
    }

    @Override
    public AlarmDao alarmDao() {
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new AlarmDaoImpl(this);
            }
            return this.dao;
        }
    }
}
