/*
 * Orders blood-pressure records newest first by comparing createTime values in reverse.
 */
package app.ui.activity

import unnamed.BloodPressureRecord

class DateDescComparator : Comparator<BloodPressureRecord> {
        override fun compare(a: BloodPressureRecord, b: BloodPressureRecord): Int {
            return compareValues(b.createTime.time, a.createTime.time)
        }
    }
