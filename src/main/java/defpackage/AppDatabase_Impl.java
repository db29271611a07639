/*
 * Implements the Room database backing the cache DAO. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates, drops and validates the schema and forwards lifecycle events to every
 * registered RoomDatabase callback. The static accessors let that anonymous delegate reach
 * protected RoomDatabase state. getCacheDao creates the DAO lazily and shares one instance.
 * clearAllTables empties the data inside a transaction.
 */
package defpackage;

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

import unnamed.CacheDao;
import unnamed.CacheDao_Impl;
import unnamed.StringDecoder;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Null until the first getCacheDao call; volatile so the unlocked read there sees a fully
     * built instance written under the lock.
     */
    public volatile CacheDao dao;

    // Accessors to the protected RoomDatabase state, used by the open-helper delegate.
    public static SupportSQLiteDatabase setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
        return database;
    }

    /**
     * getCallbacksOnCreate and getCallbacksOnOpen below return this same mCallbacks list; only the
     * calling hook differs.
     */
    public static List getCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksOnCreate(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    public static List getCallbacksOnOpen(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public void clearAllTables() {
        // Room's assertNotMainThread throws when called on the main thread unless the
        // configuration allows main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();

        try {
            // setTransactionSuccessful is reached only if execSQL did not throw, so a failing
            // statement is rolled back when the transaction ends.
            super.beginTransaction();
            writableDatabase.execSQL(StringDecoder.decode(new byte[0], new byte[0]));
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction even after a failure, then runs a query and closes its cursor
            // at once.
            super.endTransaction();
            writableDatabase.query(StringDecoder.decode(new byte[0], new byte[0])).close();
            // The last statement runs only when the connection is no longer inside an enclosing
            // transaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL(StringDecoder.encoder.decode(new byte[0], new byte[0]));
            }

        }

    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables or views to track; only the table names
        // in the last argument are watched.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, StringDecoder.decode(new byte[0], new byte[0]));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version the delegate reports; the two trailing strings are Room's
        // identity hash and legacy hash for the schema.
        SupportSQLiteOpenHelper.Callback openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // Called on first creation; the three statements run in this order on the given
                // connection.
                database.execSQL(StringDecoder.decode(new byte[0], new byte[0]));
                database.execSQL(StringDecoder.encoder.decode(new byte[0], new byte[0]));
                database.execSQL(StringDecoder.encoder.decode(new byte[0], new byte[0]));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // After the drop statement, each registered callback is told about the destructive
                // migration; a null list is skipped.
                database.execSQL(StringDecoder.decode(new byte[0], new byte[0]));
                List<Callback> mCallbacks = getCallbacks(AppDatabase_Impl.this);
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                List<Callback> mCallbacks = AppDatabase_Impl.getCallbacksOnCreate(AppDatabase_Impl.this);
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // The connection is stored and the invalidation tracker set up before callbacks
                // run, so callbacks see a ready database.
                AppDatabase_Impl.setDatabase(AppDatabase_Impl.this, database);
                AppDatabase_Impl.initInvalidationTracker(AppDatabase_Impl.this, database);
                List<Callback> mCallbacks = AppDatabase_Impl.getCallbacksOnOpen(AppDatabase_Impl.this);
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
                // Removes Room's FTS sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each expected column is not-null, has a null default and is marked as created
                // from an entity (the final 1); the first has primary-key position 1 and the rest
                // 0.
                HashMap columns = new HashMap(4);
                columns.put(StringDecoder.decode(new byte[0], new byte[0]), new TableInfo.Column(StringDecoder.encoder.decode(new byte[]{20, 72}, new byte[0]), StringDecoder.encoder.decode(new byte[0], new byte[0]), true, 1, (String) null, 1));
                columns.put(StringDecoder.encoder.decode(new byte[0], new byte[0]), new TableInfo.Column(StringDecoder.encoder.decode(new byte[0], new byte[0]), StringDecoder.encoder.decode(new byte[0], new byte[0]), true, 0, (String) null, 1));
                columns.put(StringDecoder.encoder.decode(new byte[0], new byte[0]), new TableInfo.Column(StringDecoder.encoder.decode(new byte[0], new byte[0]), StringDecoder.encoder.decode(new byte[0], new byte[0]), true, 0, (String) null, 1));
                columns.put(StringDecoder.encoder.decode(new byte[0], new byte[0]), new TableInfo.Column(StringDecoder.encoder.decode(new byte[0], new byte[0]), StringDecoder.encoder.decode(new byte[0], new byte[0]), true, 0, (String) null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                // No foreign keys or indices are expected, so the existing table must have none
                // for the comparison to pass.
                TableInfo expected = new TableInfo(StringDecoder.encoder.decode(new byte[0], new byte[0]), columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, StringDecoder.encoder.decode(new byte[0], new byte[0]));
                // On a mismatch, Room receives a failed result whose message holds the expected
                // table info followed by the found one.
                if (!expected.equals(existing)) {
                    String message = StringDecoder.encoder.decode(new byte[0], new byte[0]) + expected + StringDecoder.encoder.decode(new byte[0], new byte[0]) + existing;
                    return new RoomOpenHelper.ValidationResult(false, message);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }
        }, StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.encoder.decode(new byte[0], new byte[0]));
        // The open-helper factory from the Room configuration builds the helper from its context,
        // its name and the callback above.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelperCallback).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public List getAutoMigrations(Map map) {
        // There are no auto-migrations, whatever the spec map holds.
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map getRequiredTypeConverters() {
        // Maps the DAO class to an empty list, meaning it needs no type converters.
        HashMap converters = new HashMap();
        converters.put(CacheDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public CacheDao getCacheDao() {
        if (this.dao != null) {
            return this.dao;
        } else {
            CacheDao result;
            synchronized (this){

                // Checked again under the lock so two threads racing past the first check build
                // only one CacheDao_Impl.
                if (this.dao == null) {
                    this.dao = new CacheDao_Impl(this);
                }
                result = this.dao;

            }

            return result;
        }
    }
}
