/*
 * Watches SessionManager events and keeps BidMachine's stored IFV session counters in step with a
 * configured TTL count. init must run first: it keeps the application context and restores the
 * last configured count, and session events before that are ignored. Each session START lowers the
 * persisted remaining count and makes a new IFV once that count drops to zero or below. getBmifv
 * caches the IFV in memory, and updateSessionCount changes the remaining counter by how much the
 * configured count changed.
 */
package unnamed

import android.content.Context
import io.bidmachine.BidMachineSharedPreferenceKt
import io.bidmachine.SessionManager

/**
 * Tracks the BidMachine IFV session TTL count and regenerates the IFV when it runs out.
 */
class BmifvSessionTracker : SessionManager.Observer {

    private var appContext: Context? = null
    /**
     * This is the configured TTL, not the remaining count, which lives in BidMachine's
     * preferences.
     */
    private var sessionCount = 0
    private var bmifv: String? = null

    fun init(context: Context) {
        val app = context.applicationContext
        appContext = app
        sessionCount = BidMachineSharedPreferenceKt.getLastBMIFVTtlSessionCount(context)
    }

    override fun onSessionEvent(status: SessionManager.Status) {
        when (status) {
            SessionManager.Status.START -> decrementSessionAndRefresh()
            else -> Unit
        }
    }

    fun decrementSessionAndRefresh() {
        // Returns without doing anything until init has stored a context.
        val ctx = appContext ?: return
        BidMachineSharedPreferenceKt.decreaseBMIFVTtlSessionCountRemaining(ctx)
        refreshBmifv(ctx, sessionCount)
    }

    fun refreshBmifv(context: Context, sessionCount: Int) {
        // A count of zero turns off regeneration.
        if (sessionCount > 0) {
            val remaining = BidMachineSharedPreferenceKt.getBMIFVTtlSessionCountRemaining(context)
            if (remaining <= 0) {
                bmifv = BidMachineSharedPreferenceKt.generateBMIFV(context, sessionCount)
            }
        }
    }

    fun getBmifv(context: Context): String {
        // Falls back to obtainBMIFV when nonEmptyOrNull gives null, and caches that result.
        return CollectionUtils.nonEmptyOrNull(bmifv)
            ?: BidMachineSharedPreferenceKt.obtainBMIFV(context, sessionCount).also {
                bmifv = it
            }
    }

    /**
     * Example with the count after SessionCounts.clamp: 0→4 sets remaining to 4, 5→3 lowers it by
     * 2 and may regenerate, 3→5 raises it by 2, and anything→0 sets it to 0. An equal count writes
     * nothing.
     */
    fun updateSessionCount(context: Context, count: Int) {
        val previousSessionCount = sessionCount
        val clampedSessionCount = SessionCounts.clamp(count)
        if (clampedSessionCount == previousSessionCount) {
            return
        }
        sessionCount = clampedSessionCount
        if (sessionCount > 0) {
            if (previousSessionCount == 0) {
                BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, sessionCount)
            } else if (sessionCount < previousSessionCount) {
                val diff = previousSessionCount - sessionCount
                BidMachineSharedPreferenceKt.decreaseBMIFVTtlSessionCountRemaining(context, diff)
                refreshBmifv(context, sessionCount)
            } else {
                val diff = sessionCount - previousSessionCount
                BidMachineSharedPreferenceKt.increaseBMIFVTtlSessionCountRemaining(context, diff)
            }
        } else {
            BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, 0)
        }
        // Saving the count lets init restore it on the next run.
        BidMachineSharedPreferenceKt.setLastBMIFVTtlSessionCount(context, sessionCount)
    }

    companion object
}
