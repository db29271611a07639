package unnamed

/** Passes a load's result on to the listener it wraps; subclasses add their own steps and call super. */
open class ForwardingListener(private val delegate: ForwardingListener?) {
    open fun onError(request: AdRequest, code: MediationError) {
        delegate?.onError(request, code)
    }

    open fun onLoaded(request: AdRequest) {
        delegate?.onLoaded(request)
    }
}
