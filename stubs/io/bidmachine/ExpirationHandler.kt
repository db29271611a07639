// Stand-in for BidMachine's SDK (io.bidmachine), which no registry here serves: the timer of a loading
// creative; its listener is told when the time runs out. Nothing here starts one.
package io.bidmachine

class ExpirationHandler {
    interface Listener {
        fun onExpired()
    }
}
