package unnamed

/** The keys of a request's tab settings ([AdRequest.bindTab]). */
object Limits {
    /** The request params that hold a network's app id and token (Kwai). */
    const val appIdKey = "app_id"
    const val tokenKey = "token"

    object Labels {
        const val extraTextKey = "extra_text"
        const val delayMsKey = "delay_ms"
    }
}
