// Stand-in for the user-model SDK's record store (no file of it is in the project; StorageCleaner built it
// as `AdManager(context)`, a name that the app's slot holder takes): a SQLite database with the
// ad_display_records and ad_fill_records tables, written and read through the project's AdDisplayDao and
// FillRecordDao. Nothing leaves the device.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.List;

public class AdRecordStore extends SQLiteOpenHelper {
    private final AdDisplayDao displays = new AdDisplayDao();
    private final FillRecordDao fills = new FillRecordDao();

    public AdRecordStore(Context context) {
        super(context, "user_model_records.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS ad_display_records (id INTEGER PRIMARY KEY AUTOINCREMENT, ad_type TEXT,"
                + " ad_revenue REAL, ad_network INTEGER, mediation_type INTEGER, hour_index INTEGER, day_index INTEGER,"
                + " timestamp INTEGER, ad_unit_id TEXT, placement TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS ad_fill_records (id INTEGER PRIMARY KEY AUTOINCREMENT, ad_type TEXT,"
                + " ad_revenue REAL, ad_platform_id INTEGER, ad_fill_platform_id INTEGER, timestamp INTEGER, zone_id TEXT,"
                + " sub_zone_id TEXT, placement TEXT, req_id TEXT, first_fill_status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int countEvents(long startTime, long endTime, String... types) {
        return displays.countDisplays(getReadableDatabase(), startTime, endTime, types);
    }

    public List<AdRecord> listEvents(long startTime, long endTime, String... types) {
        return displays.getDisplays(getReadableDatabase(), startTime, endTime, types);
    }

    public double sumValues(long startTime, long endTime, String... types) {
        return displays.sumRevenue(getReadableDatabase(), startTime, endTime, types);
    }

    public InsertRecord findAd(long startTime, long endTime) {
        AdRecord latest = displays.getLatestDisplay(getReadableDatabase(), startTime, endTime);
        return latest == null ? null : InsertRecord.of(latest);
    }

    public FillRecord findFill(RecordQuery query, SdkSettings.Platform source) {
        List<FillRecord> found = fills.queryFillRecords(getReadableDatabase(), query.getTypes(), query.getStatus(), source.id);
        return found.isEmpty() ? null : found.get(0);
    }

    public boolean recordInsertTask(InsertTask task) {
        return displays.insertDisplay(getWritableDatabase(), task);
    }

    public boolean recordFillTask(FillTask task) {
        return fills.insertFirstFill(getWritableDatabase(), task);
    }
}
