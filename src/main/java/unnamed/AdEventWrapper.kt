/*
 * Wraps an ad and registers the ad's display events with the base wrapper.
 */
package unnamed

import com.explorestack.protobuf.adcom.Ad

open class AdEventWrapper(ad: Ad) : AdWrapper(ad) {
    init{
        setEvents(ad.display.eventList)
    }
}
