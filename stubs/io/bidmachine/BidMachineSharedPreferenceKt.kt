// Stand-in for BidMachine's SDK (io.bidmachine), which no registry here serves: its preferences for the
// BidMachine IFV (a random id) and the sessions it has left to live, kept in SharedPreferences.
package io.bidmachine

import android.content.Context
import java.util.UUID

object BidMachineSharedPreferenceKt {
    private const val FILE = "bidmachine"
    private const val KEY_BMIFV = "bmifv"
    private const val KEY_REMAINING = "bmifv_ttl_session_count_remaining"
    private const val KEY_LAST_COUNT = "last_bmifv_ttl_session_count"

    private fun prefs(context: Context) = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun getLastBMIFVTtlSessionCount(context: Context): Int = prefs(context).getInt(KEY_LAST_COUNT, 0)

    fun setLastBMIFVTtlSessionCount(context: Context, count: Int) {
        prefs(context).edit().putInt(KEY_LAST_COUNT, count).apply()
    }

    fun getBMIFVTtlSessionCountRemaining(context: Context): Int = prefs(context).getInt(KEY_REMAINING, 0)

    fun setBMIFVTtlSessionCountRemaining(context: Context, count: Int) {
        prefs(context).edit().putInt(KEY_REMAINING, count).apply()
    }

    fun decreaseBMIFVTtlSessionCountRemaining(context: Context, by: Int = 1) {
        setBMIFVTtlSessionCountRemaining(context, getBMIFVTtlSessionCountRemaining(context) - by)
    }

    fun increaseBMIFVTtlSessionCountRemaining(context: Context, by: Int) {
        setBMIFVTtlSessionCountRemaining(context, getBMIFVTtlSessionCountRemaining(context) + by)
    }

    /** A new IFV, stored, with [sessionCount] sessions to live. */
    fun generateBMIFV(context: Context, sessionCount: Int): String {
        val bmifv = UUID.randomUUID().toString()
        prefs(context).edit().putString(KEY_BMIFV, bmifv).putInt(KEY_REMAINING, sessionCount).apply()
        return bmifv
    }

    /** The stored IFV, or a new one when none is stored. */
    fun obtainBMIFV(context: Context, sessionCount: Int): String =
        prefs(context).getString(KEY_BMIFV, null) ?: generateBMIFV(context, sessionCount)
}
