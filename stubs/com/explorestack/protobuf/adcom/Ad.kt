// Stand-in for BidMachine's generated protobuf model (com.explorestack.protobuf.adcom, AdCOM's Ad), which no
// registry here serves: a plain value, no protobuf encoding. An ad's display part holds the events (trackers)
// that the ad reports; the events are types only (nothing here reads one).
package com.explorestack.protobuf.adcom

class Ad(val display: Display) {
    class Display(val eventList: List<Event>)

    class Event
}
