package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * DAO (Data Access Object) class for database operations related to ad display tracking.
 * 負責廣告顯示記錄的資料庫存取操作。
 *
 * Provides functionality to store and query ad display records stored in the "ad_display_records"
 * table. Supports:
 * - Inserting new ad display records
 * - Counting ad displays by time range and ad types
 * - Retrieving ad display records by time range and ad types
 * - Finding the latest ad display within a time range
 * - Summing revenue by time range and ad types
 *
 * Cursors are always closed; failures while closing them are ignored.
 *
 * 提供儲存和查詢廣告顯示記錄的功能，這些記錄儲存在 "ad_display_records" 表中。 支援：
 * - 插入新的廣告顯示記錄
 * - 根據時間範圍和廣告類型統計廣告顯示數量
 * - 根據時間範圍和廣告類型檢索廣告顯示記錄
 * - 查找時間範圍內最新的廣告顯示記錄
 * - 根據時間範圍和廣告類型計算收益總和
 *
 * 游標一定會被關閉；關閉時發生的錯誤會被忽略。
 */
class AdDisplayDao {

  /**
   * Inserts an ad display record into the database.
   * 將廣告顯示記錄插入資料庫。
   *
   * @param db The writable SQLiteDatabase instance to use for database operations.
   * @param timedRecord The timed record containing the ad record and time indices to insert.
   * @return True if the record was successfully inserted, false if insertion failed.
   */
  fun insertDisplay(db: SQLiteDatabase, timedRecord: TimedRecord): Boolean {
    // These keys must match the column names that getDisplays and getLatestDisplay read back.
    // hour_index and day_index are written here, but no query in this class reads them.
    val record = timedRecord.adRecord
    val values = ContentValues().apply {
      put("ad_type", record.adType)
      put("ad_revenue", record.adRevenue)
      put("ad_network", record.adNetwork)
      put("mediation_type", record.mediationType)
      put("hour_index", timedRecord.hourIndex)
      put("day_index", timedRecord.dayIndex)
      put("timestamp", record.timestamp)
      put("ad_unit_id", record.adUnitId)
      put("placement", record.placement)
    }

    // SQLiteDatabase.insert returns -1 on failure and the new row ID otherwise, so any
    // non-negative value counts as success.
    val rowId = db.insert("ad_display_records", null, values)
    return rowId >= 0
  }

  /**
   * Counts ad displays within a time range, filtered by ad type.
   * 統計時間範圍內的廣告顯示數量，可依廣告類型篩選。
   *
   * @param db The readable SQLiteDatabase instance to use for database operations.
   * @param startTime The start timestamp (inclusive) in milliseconds.
   * @param endTime The end timestamp (inclusive) in milliseconds.
   * @param adTypes Varargs of ad types to filter by. If empty, returns 0.
   * @return The count of ad display records matching the criteria.
   * @see getDisplays for retrieving the actual records
   */
  fun countDisplays(
    db: SQLiteDatabase,
    startTime: Long,
    endTime: Long,
    vararg adTypes: String
  ): Int {
    // Build WHERE clause for ad types using OR conditions
    // Stop if no ad types are provided
    // 使用 OR 條件建立廣告類型的 WHERE 子句。如果未提供廣告類型，則停止處理。
    if (adTypes.isEmpty()) return 0

    // Each ad type gets one placeholder, and the group is wrapped in parentheses so its OR does
    // not bind against the time-range ANDs. For example, two types give "(ad_type = ? OR ad_type =
    // ?)".
    val typeSelection = adTypes.joinToString(" OR ", prefix = "(", postfix = ")") {
      "ad_type = ?"
    }

    val selection = "timestamp >= ? " +
      "AND timestamp <= ? " +
      "AND $typeSelection"
    // The argument order must follow the placeholders: start, then end, then the ad types in their
    // given order. Duplicate types only repeat a condition and do not change the result.
    val selectionArgs = arrayOf(
      startTime.toString(),
      endTime.toString(),
      *adTypes
    )

    var cursor: Cursor? = null
    try {
      cursor = db.query(
        "ad_display_records",
        arrayOf("COUNT(*)"),
        selection,
        selectionArgs,
        null,
        null,
        null
      )
      // COUNT(*) always yields one row, even when nothing matches. The fallback return below is
      // reached only if that row cannot be read.
      if (cursor.moveToFirst()) {
        return cursor.getInt(0)
      }
    } finally {
      // The cursor is still null if the query threw. runCatching keeps a failure while closing
      // from hiding the result or the original exception.
      runCatching { cursor?.close() }
    }

    return 0
  }

  /**
   * Retrieves ad display records within a time range, filtered by ad type.
   * 取得時間範圍內的廣告顯示記錄，可依廣告類型篩選。
   *
   * @param db The readable SQLiteDatabase instance to use for database operations.
   * @param startTime The start timestamp (inclusive) in milliseconds.
   * @param endTime The end timestamp (inclusive) in milliseconds.
   * @param adTypes Varargs of ad types to filter by. If empty, returns an empty list.
   * @return List of AdRecord objects matching the criteria, sorted by timestamp in ascending order.
   * @see countDisplays for counting records without retrieving them
   */
  fun getDisplays(
    db: SQLiteDatabase,
    startTime: Long,
    endTime: Long,
    vararg adTypes: String
  ): List<AdRecord> {
    if (adTypes.isEmpty()) return emptyList()

    // This uses the same placeholder scheme as countDisplays, so the two methods select the same
    // rows for the same arguments.
    val typeSelection = adTypes.joinToString(" OR ", prefix = "(", postfix = ")") {
      "ad_type = ?"
    }

    // Build WHERE clause with time range and ad type conditions
    // Order by timestamp in ascending order to maintain chronological sequence
    // 使用時間範圍和廣告類型條件建立 WHERE 子句。依時間戳遞增排序，以維持時間順序。
    val selection = "timestamp >= ? " +
      "AND timestamp <= ? " +
      "AND $typeSelection"
    val selectionArgs = arrayOf(
      startTime.toString(),
      endTime.toString(),
      *adTypes
    )

    val displays = mutableListOf<AdRecord>()
    var cursor: Cursor? = null
    try {
      // A null projection selects every column. The ascending timestamp order is the order of the
      // returned list.
      cursor = db.query(
        "ad_display_records",
        null,
        selection,
        selectionArgs,
        null,
        null,
        "timestamp ASC"
      )
      // When no row matches, the list stays empty. Column indices are looked up once here instead
      // of once per row.
      if (cursor.moveToFirst()) {
        val typeIndex = cursor.getColumnIndex("ad_type")
        val revenueIndex = cursor.getColumnIndex("ad_revenue")
        val networkIndex = cursor.getColumnIndex("ad_network")
        val mediationTypeIndex = cursor.getColumnIndex("mediation_type")
        val timestampIndex = cursor.getColumnIndex("timestamp")
        val adUnitIdIndex = cursor.getColumnIndex("ad_unit_id")
        val placementIndex = cursor.getColumnIndex("placement")

        do {
          val adType = cursor.getString(typeIndex)
          val revenue = cursor.getDouble(revenueIndex)
          val network = cursor.getInt(networkIndex)
          val mediationType = cursor.getInt(mediationTypeIndex)
          val timestamp = cursor.getLong(timestampIndex)
          val adUnitId = cursor.getString(adUnitIdIndex)
          val placement = cursor.getString(placementIndex)

          displays.add(
            AdRecord.Builder()
              .adType(adType)
              .adRevenue(revenue)
              .adNetwork(network)
              .mediationType(mediationType)
              .timestamp(timestamp)
              .adUnitId(adUnitId)
              .placement(placement)
              .build()
          )
        } while (cursor.moveToNext())
      }
    } finally {
      runCatching { cursor?.close() }
    }

    return displays
  }

  /**
   * Finds the latest ad display within a time range.
   * 查找時間範圍內最新的廣告顯示記錄。
   *
   * Returns the ad display record with the highest timestamp within the specified time range. If no
   * records are found, returns null.
   *
   * 回傳指定時間範圍內時間戳最高的廣告顯示記錄。如果未找到記錄，則返回 null。
   *
   * @param db The readable SQLiteDatabase instance to use for database operations.
   * @param startTime The start timestamp (inclusive) in milliseconds.
   * @param endTime The end timestamp (inclusive) in milliseconds.
   * @return The latest AdRecord within the time range, or null if no records exist.
   * @see getDisplays for retrieving all records in the time range
   */
  fun getLatestDisplay(db: SQLiteDatabase, startTime: Long, endTime: Long): AdRecord? {
    // This query takes no ad-type filter, so it returns the latest record of any type. If several
    // rows share the highest timestamp, this query does not fix which one comes back.
    val query = "SELECT * FROM ad_display_records WHERE timestamp >= ? AND timestamp <= ? ORDER BY timestamp DESC LIMIT 1"

    var cursor: Cursor? = null
    try {
      cursor = db.rawQuery(query, arrayOf(startTime.toString(), endTime.toString()))
      if (cursor.moveToFirst()) {
        val typeIndex = cursor.getColumnIndex("ad_type")
        val revenueIndex = cursor.getColumnIndex("ad_revenue")
        val networkIndex = cursor.getColumnIndex("ad_network")
        val mediationTypeIndex = cursor.getColumnIndex("mediation_type")
        val timestampIndex = cursor.getColumnIndex("timestamp")
        val adUnitIdIndex = cursor.getColumnIndex("ad_unit_id")
        val placementIndex = cursor.getColumnIndex("placement")

        // Only the first row of the descending order is used, which is the latest one in the
        // range.
        return AdRecord.Builder()
          .adType(cursor.getString(typeIndex))
          .adRevenue(cursor.getDouble(revenueIndex))
          .adNetwork(cursor.getInt(networkIndex))
          .mediationType(cursor.getInt(mediationTypeIndex))
          .timestamp(cursor.getLong(timestampIndex))
          .adUnitId(cursor.getString(adUnitIdIndex))
          .placement(cursor.getString(placementIndex))
          .build()
      }
    } finally {
      runCatching { cursor?.close() }
    }

    return null
  }

  /**
   * Calculates the total revenue from ad displays within a time range, filtered by ad type.
   * 計算時間範圍內廣告顯示的總收益，可依廣告類型篩選。
   *
   * @param db The readable SQLiteDatabase instance to use for database operations.
   * @param startTime The start timestamp (inclusive) in milliseconds.
   * @param endTime The end timestamp (inclusive) in milliseconds.
   * @param adTypes Varargs of ad types to filter by. If empty, returns 0.0.
   * @return The sum of ad revenue for records matching the criteria, or 0.0 if no records exist.
   * @see countDisplays for counting records
   */
  fun sumRevenue(
    db: SQLiteDatabase,
    startTime: Long,
    endTime: Long,
    vararg adTypes: String
  ): Double {
    // An empty type list would leave the parenthesized OR group empty, so the method returns 0.0
    // before building the query.
    if (adTypes.isEmpty()) return 0.0

    val typeSelection = adTypes.joinToString(" OR ", prefix = "(", postfix = ")") {
      "ad_type = ?"
    }

    val selection = "timestamp >= ? " +
      "AND timestamp <= ? " +
      "AND $typeSelection"
    val selectionArgs = arrayOf(
      startTime.toString(),
      endTime.toString(),
      *adTypes
    )

    var cursor: Cursor? = null
    try {
      // SUM yields one row even when nothing matches. In that case its value is NULL, not a
      // number.
      cursor = db.query(
        "ad_display_records",
        arrayOf("SUM(ad_revenue)"),
        selection,
        selectionArgs,
        null,
        null,
        null
      )
      if (cursor.moveToFirst()) {
        return cursor.getDouble(0)
      }
    } finally {
      runCatching { cursor?.close() }
    }

    return 0.0
  }

  companion object {
  }
}
