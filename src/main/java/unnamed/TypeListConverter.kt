/*
 * Room type converters. AlarmType is stored as its Int code, and a List<Int> is stored as a
 * comma-separated string, so [3, 5] becomes "3,5".
 */
package unnamed

import androidx.room.TypeConverter

class TypeListConverter {
    @TypeConverter
    fun encodeType(type: AlarmType): Int = type.code

    @TypeConverter
    fun encodeIntList(list: List<Int> ): String{
        return list.joinToString(separator = ",")
    }

    @TypeConverter
    fun decodeType(code: Int) : AlarmType{
        return AlarmType.fromCode(code)
    }


    @TypeConverter
    fun parseIntList(data: String): List<Int> {
        // An empty list encodes to "", so "" has to map back to an empty list instead of being
        // parsed.
        if (data.isEmpty()) {
            return emptyList()
        }
        // 按照","分隔字符串
        val list2 = data.split(",")

        // 迭代数组，将数组中的字符串转换为Int
        return list2.map {
            // Integer.parseInt throws NumberFormatException on any piece that is not a plain
            // integer, such as " 5".
            Integer.parseInt(it)
        }
    }
}
