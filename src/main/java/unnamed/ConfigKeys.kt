package unnamed

/** The keys of the attribution module's entries in the app's JSON config (hidden strings). */
object ConfigKeys {
    val instance: ConfigKeys get() = this

    fun appTokenKey(): String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())

    fun fallbackKey(): String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
}
