package unnamed

/** Told of an adapter's SDK state once it is known, with the error message when it failed. */
interface AdCallback {
    fun onResult(state: AdState, message: String = "")
}
