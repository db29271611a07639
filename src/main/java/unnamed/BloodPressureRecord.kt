/*
 * Holds one blood pressure reading with its heart rate, time and position, and compares records by
 * value over all six stored fields.
 */
package unnamed

import java.util.Date

class BloodPressureRecord(
    var id: Long = 0,
    var systolicValue: Int = 0,
    var diastolicValue: Int = 0,
    var heartValue: Int = 0,
    var createTime: Date = Date(),
    var position: Int = 1,
) {
    // The screens read the values under these names.
    val systolic get() = systolicValue
    val diastolic get() = diastolicValue
    val heartRate get() = heartValue

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BloodPressureRecord) return false

        if (id != other.id) return false
        if (systolicValue != other.systolicValue) return false
        if (diastolicValue != other.diastolicValue) return false
        if (heartValue != other.heartValue) return false
        // Date equality compares the exact millisecond time, so two readings taken a moment apart
        // are unequal.
        if (createTime != other.createTime) return false
        if (position != other.position) return false

        return true
    }

    /**
     * Combines the same six fields that equals compares, so equal records hash alike. Every field
     * is mutable, so changing one after a record is used in a hash set or as a map key changes its
     * hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + systolicValue.hashCode()
        result = 31 * result + diastolicValue.hashCode()
        result = 31 * result + heartValue.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString():String {
        return ""+id+", systolicValue=" + this.systolicValue + ", diastolicValue=" + this.diastolicValue + ", heartValue=" + this.heartValue + ", createTime=" + this.createTime + ", position=" + this.position + ")"
    }
}
