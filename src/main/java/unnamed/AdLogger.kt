package unnamed

/** Log lines of the ad gates, under the ad layer's log ([LogHelper]). */
class AdLogger(private val tag: String = "ad") {
    fun logDebug(message: String) = LogHelper.info(tag) { append(message) }

    companion object {
        fun log(block: StringBuilder.(StringBuilder) -> Unit) = LogHelper.info("ad", block)
    }
}
