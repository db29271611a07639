// Stand-in for BidMachine's SDK (its ad model over the protobuf Ad), which no registry here serves, under the
// name that AdWrapper gives it: an ad response with its extras (values by name) and the events it reports.
// The base never shows its creative's markup (isCreativeAdmVisible is false).
package unnamed

import com.explorestack.protobuf.adcom.Ad

abstract class AdBase(val adResponse: Ad) {
    private val extras = HashMap<String, Any>()
    private var displayEvents: List<Ad.Event> = emptyList()

    open val isCreativeAdmVisible: Boolean
        get() = false

    fun extras(): MutableMap<String, Any> = extras

    fun setEvents(events: List<Ad.Event>) {
        displayEvents = events
    }
}
