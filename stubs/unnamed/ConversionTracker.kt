// Stand-in for the in-house ad SDK's conversion tracker (no file of it is in the project): each
// conversion that AppEventTracker reports (the ad format's id and the revenue) is recorded on the
// device, in order. Nothing is sent.
package unnamed

class ConversionTracker {
    val conversions = mutableListOf<Pair<String, Double>>()

    @Synchronized
    fun trackConversion(id: String, value: Double) { conversions.add(id to value) }

    companion object {
        @JvmStatic val instance = ConversionTracker()
    }
}
