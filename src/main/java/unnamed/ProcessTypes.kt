package unnamed

/** Which flow the app is in when it leaves for a system page and comes back. */
object ProcessTypes {
    enum class ProcessType { NONE, AUTH_PROCESS }
}
