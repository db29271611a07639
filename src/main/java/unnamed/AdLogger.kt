package unnamed

/** Log lines of the ad gates, under the ad layer's log ([LogHelper]). */
class AdLogger {
    companion object {
        fun log(block: StringBuilder.(StringBuilder) -> Unit) = LogHelper.info("ad", block)
    }
}
