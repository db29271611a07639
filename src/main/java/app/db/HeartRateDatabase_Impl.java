package app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BloodPressureDao;
import unnamed.BloodPressureDao_Impl;
import unnamed.HeartRateDao;
import unnamed.HeartRateDao_Impl;

/**
 * Implementation of HeartRateDatabase (version 1: heart_rate_record and blood_pressure_record), in
 * the style of AppDatabase_Impl. Room finds it by the name HeartRateDatabase_Impl.
 */
public final class HeartRateDatabase_Impl extends HeartRateDatabase {

    public volatile HeartRateDao heartRateDao;

    public volatile BloodPressureDao bloodPressureDao;

    // Accessors to the protected RoomDatabase state, used by the open-helper delegate.
    public static SupportSQLiteDatabase setDatabase(HeartRateDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
        return database;
    }

    public static List getCallbacks(HeartRateDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(HeartRateDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `heart_rate_record`");
            writableDatabase.execSQL("DELETE FROM `blood_pressure_record`");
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
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "heart_rate_record", "blood_pressure_record");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Callback openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `heart_rate_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `heartRate` INTEGER NOT NULL, `maxHeartRate` INTEGER NOT NULL, `minHeartRate` INTEGER NOT NULL, `averageHeartRate` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `createYear` INTEGER NOT NULL, `createMonth` INTEGER NOT NULL, `status` TEXT NOT NULL, `statusIndex` INTEGER NOT NULL, `gender` TEXT NOT NULL, `age` TEXT NOT NULL, `level` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `blood_pressure_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `systolicValue` INTEGER NOT NULL, `diastolicValue` INTEGER NOT NULL, `heartValue` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `position` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a1f0c6d2b9e4c1e8f3a5d7b9c0e2f41')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `heart_rate_record`");
                database.execSQL("DROP TABLE IF EXISTS `blood_pressure_record`");
                List<Callback> mCallbacks = getCallbacks(HeartRateDatabase_Impl.this);
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                List<Callback> mCallbacks = getCallbacks(HeartRateDatabase_Impl.this);
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                HeartRateDatabase_Impl.setDatabase(HeartRateDatabase_Impl.this, database);
                HeartRateDatabase_Impl.initInvalidationTracker(HeartRateDatabase_Impl.this, database);
                List<Callback> mCallbacks = getCallbacks(HeartRateDatabase_Impl.this);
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
                HashMap heartColumns = new HashMap(13);
                heartColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
                for (String name : new String[] {"heartRate", "maxHeartRate", "minHeartRate", "averageHeartRate", "createTime", "createYear", "createMonth", "statusIndex", "level"}) {
                    heartColumns.put(name, new TableInfo.Column(name, "INTEGER", true, 0, (String) null, 1));
                }
                for (String name : new String[] {"status", "gender", "age"}) {
                    heartColumns.put(name, new TableInfo.Column(name, "TEXT", true, 0, (String) null, 1));
                }
                RoomOpenHelper.ValidationResult heart = validate(db, "heart_rate_record", heartColumns);
                if (!heart.isValid) {
                    return heart;
                }
                HashMap bloodColumns = new HashMap(6);
                bloodColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
                for (String name : new String[] {"systolicValue", "diastolicValue", "heartValue", "createTime", "position"}) {
                    bloodColumns.put(name, new TableInfo.Column(name, "INTEGER", true, 0, (String) null, 1));
                }
                return validate(db, "blood_pressure_record", bloodColumns);
            }

            private RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, HashMap columns) {
                TableInfo expected = new TableInfo(table, columns, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, table);
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, table + "(app.db.HeartRateDatabase).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6a1f0c6d2b9e4c1e8f3a5d7b9c0e2f41", "c2d4e6f8a0b1c3d5e7f9a1b3c5d7e9f0");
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
        converters.put(HeartRateDao.class, HeartRateDao_Impl.getRequiredConverters());
        converters.put(BloodPressureDao.class, BloodPressureDao_Impl.getRequiredConverters());
        return converters;
    }

    @Override
    public HeartRateDao getHeartRateRecordDao() {
        if (this.heartRateDao != null) {
            return this.heartRateDao;
        }
        synchronized (this) {
            if (this.heartRateDao == null) {
                this.heartRateDao = new HeartRateDao_Impl(this);
            }
            return this.heartRateDao;
        }
    }

    @Override
    public BloodPressureDao getBloodPressureDao() {
        if (this.bloodPressureDao != null) {
            return this.bloodPressureDao;
        }
        synchronized (this) {
            if (this.bloodPressureDao == null) {
                this.bloodPressureDao = new BloodPressureDao_Impl(this);
            }
            return this.bloodPressureDao;
        }
    }
}
