// Stand-in for BidMachine's SDK error (io.bidmachine), which no registry here serves, under the name that
// LoadTimeoutListener gives it: an error of a kind (its parent), with a code and a message.
package unnamed

class AdPlacement(val parent: AdPlacement?, val code: Int, val message: String) {
    override fun toString(): String = "$message ($code)"

    companion object {
        /** The kind of the errors of an ad that took too long. */
        @JvmField
        val TIMEOUT = AdPlacement(null, 0, "timeout")

        /** The kind of the errors of a full-screen ad that could not be shown. */
        @JvmField
        val FULL_SCREEN = AdPlacement(null, 0, "full_screen")
    }
}

/** The error kind that a full-screen request reports its placement's failures under. */
fun toAdPlacement(placement: com.explorestack.protobuf.adcom.Placement): AdPlacement = AdPlacement.FULL_SCREEN
