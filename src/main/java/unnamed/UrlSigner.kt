package unnamed

/** A request body signed for the SDK's [version]: the body followed by the hash of body and version. */
class UrlSigner(private val content: String, private val version: String) {
    override fun toString(): String = content + HashUtils.hashString(content + version)
}
