/*
 * Stores and reads ad fill rows in the ad_fill_records SQLite table. insertFirstFill first calls
 * queryFillRecords for rows with the same ad type and platform id and first_fill_status 1. It
 * inserts a status-1 row only when no such row exists. queryFillRecords builds a parameterised
 * WHERE clause and maps rows, in timestamp order, to FillRecord objects. It returns whatever it
 * collected, even if the query throws.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class FillRecordDao {

    fun insertFirstFill(db: SQLiteDatabase, source: FillSource): Boolean {
        val info = source.fillRecord()
        val existing = queryFillRecords(
            db,
            listOf(info.adType()),
            1,
            info.platformId(),
        )
        // A match means a first fill is already recorded for this type and platform, so the insert
        // is refused and reported as false.
        if (existing.isNotEmpty()) {
            VersionLogger.instance.warn("insert", "not first fill for (type: ${info.adType()}, networkName: ${info.networkName()})")
            return false
        }
        val values = ContentValues().apply {
            put("ad_type", info.adType())
            put("ad_revenue", info.revenue())
            put("ad_platform_id", info.platformId())
            put("ad_fill_platform_id", info.fillPlatformId())
            put("timestamp", info.timestamp())
            put("zone_id", info.zoneId())
            put("sub_zone_id", info.subZoneId())
            put("placement", info.placement())
            put("req_id", info.reqId())
            // Marking the row with status 1 is what makes the lookup above find it on the next
            // call.
            put("first_fill_status", 1)
        }
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, so only a failed insert
        // yields false.
        return db.insert("ad_fill_records", null, values) >= 0L
    }

    fun queryFillRecords(
        db: SQLiteDatabase,
        types: List<String>,
        status: Int,
        platformId: Int,
    ): List<FillRecord> {
        // With no types, the OR group would be empty and the SQL invalid, so the method returns
        // early.
        if (types.isEmpty()) {
            return emptyList()
        }
        val selection = StringBuilder()
        val selectionArgs = mutableListOf<String>()
        selection.append("(")
        // Adds one placeholder per type, joined by OR. For types [a, b] the selection is (ad_type
        // = ? OR ad_type = ?) AND first_fill_status = ? AND ad_platform_id = ?, with args [a, b,
        // status, platformId].
        types.indices.forEach { index ->
            if (index > 0) {
                selection.append(" OR ")
            }
            selection.append("ad_type = ?")
            selectionArgs.add(types[index])
        }
        selection.append(")")
        selection.append(" AND ")
        selection.append("first_fill_status = ?")
        selectionArgs.add(status.toString())
        selection.append(" AND ")
        selection.append("ad_platform_id = ?")
        selectionArgs.add(platformId.toString())

        val result = mutableListOf<FillRecord>()
        var cursor: Cursor? = null
        try {
            cursor = db.query(
                "ad_fill_records",
                null,
                selection.toString(),
                selectionArgs.toTypedArray(),
                null,
                null,
                "timestamp ASC",
            )
            // Column indexes are resolved once, before the loop, and then reused for every row.
            if (cursor.moveToFirst()) {
                val typeIndex = cursor.getColumnIndex("ad_type")
                val revenueIndex = cursor.getColumnIndex("ad_revenue")
                val platformIndex = cursor.getColumnIndex("ad_platform_id")
                val fillPlatformIndex = cursor.getColumnIndex("ad_fill_platform_id")
                val timestampIndex = cursor.getColumnIndex("timestamp")
                val zoneIndex = cursor.getColumnIndex("zone_id")
                val placementIndex = cursor.getColumnIndex("placement")
                val reqIdIndex = cursor.getColumnIndex("req_id")
                val statusIndex = cursor.getColumnIndex("first_fill_status")
                val subZoneIndex = cursor.getColumnIndex("sub_zone_id")
                do {
                    val record = FillRecord.Builder()
                        .setAdType(ActionCategory.fromType(cursor.getString(typeIndex)))
                        .setRevenue(cursor.getDouble(revenueIndex))
                        .setPlatformId(cursor.getInt(platformIndex))
                        .setFillPlatformId(cursor.getInt(fillPlatformIndex))
                        .setTimestamp(cursor.getLong(timestampIndex))
                        .setZoneId(cursor.getString(zoneIndex))
                        .setSubZoneId(cursor.getString(subZoneIndex))
                        .setPlacement(cursor.getString(placementIndex))
                        .setReqId(cursor.getString(reqIdIndex))
                        .setFirstFillStatus(cursor.getInt(statusIndex))
                        .build()
                    result.add(record)
                } while (cursor.moveToNext())
            }
            val logger = VersionLogger.instance
            logger.debug("queryFillRecords", "selection: $selection, selectionArgs: $selectionArgs")
            // Per-row logging runs only when the logger is enabled, which skips building each
            // record's string otherwise.
            if (logger.isEnabled()) {
                result.forEachIndexed { index, record ->
                    logger.debug("queryFillRecords", "index: $index, result: $record")
                }
            }
        } catch (throwable: Throwable) {
            // Errors are logged and swallowed, and the records read so far are returned. To
            // insertFirstFill, a failed query therefore looks like no existing match.
            VersionLogger.instance.error("queryFillRecords", "error: $throwable")
        } finally {
            // Closing is wrapped so that a failure there cannot replace the result.
            runCatching { cursor?.close() }
        }
        return result
    }

    companion object
}
