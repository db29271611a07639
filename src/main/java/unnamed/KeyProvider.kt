package unnamed

/** An enum entry that is written and read by a string key (LoadMode, Edge, TransitionType, ...). */
interface KeyProvider {
    val key: String
}

/** The entry whose key is [key], or null. */
fun <T : KeyProvider> Array<T>.findByKey(key: String?): T? = firstOrNull { it.key == key }
