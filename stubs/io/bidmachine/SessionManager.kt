// Stand-in for BidMachine's SDK (io.bidmachine), which no registry here serves: the app-session watch
// whose observers hear each session event. Nothing here starts sessions, so no observer is told.
package io.bidmachine

class SessionManager {
    enum class Status { START, PAUSE, RESUME, STOP }

    interface Observer {
        fun onSessionEvent(status: Status)
    }
}
