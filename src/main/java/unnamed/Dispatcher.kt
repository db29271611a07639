package unnamed

/** Starts the loads of one slot ([key]): [dispatch] runs [onStart] and says true when the request may load. */
interface Dispatcher {
    val key: String
    val listener: ForwardingListener?

    fun register(listener: ForwardingListener)

    fun dispatch(request: AdRequest, onStart: () -> Unit): Boolean
}
