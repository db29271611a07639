/*
 * Rebuilds a SQLite table under a new schema while keeping its rows. recreateTable reads the old
 * columns, creates temp_<name> from the given definition, copies the shared columns, drops the old
 * table and renames the temp table to the old name. The other helpers feed it: listing columns
 * through an empty SELECT, splitting old and new column lists, comma-joining names, and picking
 * literals for new NOT NULL columns with no default.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

object SqliteTableHelper {

    /**
     * Collects every column that is NOT NULL and has no declared default, whatever its primary-key
     * flag, mapping each to a literal for its declared type.
     */
    fun getPrimaryKeyDefaults(database: SupportSQLiteDatabase, tableName: String): Map<String, Any?> {
        val sql = "PRAGMA TABLE_INFO('$tableName')"
        val cursor = database.query(sql)
        val primaryKeys = mutableMapOf<String, Any?>()
        while (cursor.moveToNext()) {
            cursor.getInt(0) // cid
            val name = cursor.getString(1) // 字段名
            val type = cursor.getString(2) // 字段类型
            val notNull = cursor.getInt(3) // 是否不为null（1 不为null，0可以为null）
            val dfltValue = cursor.getString(4) // 字段默认值

            cursor.getInt(5) // 是否为主键（0不是，1是）
            // 不为null且没有默认值的字段，取类型默认值
            if (notNull == 1 && dfltValue == null) {
                val defaultValue = defaultValueForType(type!!)
                primaryKeys[name] = defaultValue
            }
        }
        return primaryKeys
    }

    /**
     * Values are later pasted into SQL text: INTEGER gives 0 and REAL gives 0.0, while TEXT and
     * every other type give a quoted empty literal. Matching ignores case, so "integer" maps to 0
     * but "VARCHAR(10)" falls to the quoted literal.
     */
    private fun defaultValueForType(type: String): Any {
        return when (type.uppercase()) {
            "INTEGER" -> 0
            "TEXT" -> "''"
            "REAL" -> 0.0
            else -> "''"
        }
    }

    /**
     * Returns the shared columns in old-table order, then the columns only in the new list; e.g.
     * old [a,b,c] and new [a,c,d] give ([a,c],[d]), and b is dropped.
     */
    fun partitionColumns(
        oldColumns: List<String>,
        newColumns: List<String>
    ): Pair<List<String>, List<String>> {

        // 老表删除掉的列
        val removedColumns = oldColumns.filterNot { it in newColumns }

        // 新表新增的列
        val addColumns = newColumns.filterNot { it in oldColumns }

        // 共同列
        val commonColumns = oldColumns.filterNot { it in removedColumns || it in addColumns }

        val transferredColumns = mutableListOf<String>()
        transferredColumns.addAll(addColumns)
        return commonColumns to transferredColumns
    }

    fun getColumnNames(db: SupportSQLiteDatabase?, tableName: String): List<String> {
        if (db == null) return emptyList()
        try {
            // LIMIT 0 returns no rows, but the cursor still reports column names; any failure,
            // such as a missing table, yields an empty list.
            val cursor = db.query("SELECT * FROM $tableName LIMIT 0")
            if (cursor.columnCount > 0) {
                val columnNames = mutableListOf<String>()
                cursor.columnNames.forEach { columnNames.add(it!!) }
                return columnNames
            }
        } catch (e: Exception) {
            return emptyList()
        }

        return emptyList()
    }

    /**
     * Puts a comma before each name, then removes the first one, so [a,b] gives "a,b".
     */
    fun joinColumns(columns: List<String>): String {
        if (columns.isEmpty()) return ""
        val newColumns = StringBuilder()
        columns.forEach {
            newColumns.append(",").append(it)
        }
        if (newColumns.isNotEmpty()) {
            newColumns.deleteCharAt(0)
        }
        return newColumns.toString()
    }


    fun recreateTable(
        database: SupportSQLiteDatabase,
        tableName: String,
        tempTableCreateSql: String
    ) {
        // If a table with this name already exists, CREATE IF NOT EXISTS leaves it as it is, and
        // its schema becomes the copy target.
        val newTableName = "temp_$tableName"
        try {
            // 数据迁移策略
            //判断老表与新表，改变的数据列字段
            val oldTableColumns = getColumnNames(database, tableName)
            // 1、创建新表
            database.execSQL("CREATE TABLE IF NOT EXISTS `$newTableName` $tempTableCreateSql")

            // 2. 获取新旧表的列名
            val newTableColumns = getColumnNames(database, newTableName)

            // 3. 找到新旧表的交集列名
            val (commonColumns, addedColumns) = partitionColumns(oldTableColumns, newTableColumns)

            // 4. 构建列名列表
            val columnList = joinColumns(commonColumns)

            // 获取新表中不为null且没有默认值的字段的默认值
            val newDefaults = getPrimaryKeyDefaults(database, newTableName)

            // Added columns that have a type literal are appended both to the INSERT column list
            // and to the SELECT, e.g. new "d INTEGER NOT NULL" adds ",d" and ",0".
            var newCommonColumns = ""
            var putCommonColumns = ""
            addedColumns.forEach {
                if (newDefaults.contains(it)) {
                    val defaultValue = newDefaults[it]
                    if (defaultValue != null) {
                        newCommonColumns += "," + it
                        putCommonColumns += "," + defaultValue
                        //新增的不为null字段没有默认值，要手动插入默认值，而不需要from老表
                    }
                }
            }

            // 5. 复制数据到新表
            database.execSQL("INSERT INTO $newTableName($columnList$newCommonColumns) SELECT $columnList$putCommonColumns FROM  $tableName")
            // 6. 删除旧表
            database.execSQL("DROP TABLE $tableName")
            // 7. 重命名新表为原旧表名
            database.execSQL("ALTER TABLE $newTableName RENAME TO $tableName")
        } catch (e: Exception) {
            // Prints the failure and rethrows it, so the caller sees it; any statements that
            // already ran stay applied.
            e.printStackTrace()
            throw e
        }
    }
}
