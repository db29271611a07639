package unnamed

/** Log lines built on demand under a tag, written only when logging is on (LogUtil2). */
object AppHolder {
    fun log(tag: String, build: (StringBuilder) -> Unit) = LogUtil2.log(tag, build)

    fun logWithAppender(tag: String, build: (StringBuilder) -> Unit) = log(tag, build)

    fun logWithTag(build: (StringBuilder) -> Unit) = log("AppHolder", build)
}
