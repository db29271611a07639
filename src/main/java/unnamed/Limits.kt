package unnamed

/** The keys of a request's tab settings ([AdRequest.bindTab]). */
object Limits {
    object Labels {
        const val extraTextKey = "extra_text"
        const val delayMsKey = "delay_ms"
    }
}
