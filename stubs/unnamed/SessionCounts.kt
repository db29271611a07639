// Stand-in for a helper of BidMachine's SDK (io.bidmachine), which no registry here serves, under the name
// that BmifvSessionTracker gives it: a BidMachine IFV's session count, never below 0 (0: no time to live).
package unnamed

object SessionCounts {
    fun clamp(count: Int): Int = count.coerceAtLeast(0)
}
