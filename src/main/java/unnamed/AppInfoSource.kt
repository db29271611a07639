package unnamed

/** What the SDK's analytics ask the app for: the SDK's version code and product key (see Config). */
abstract class AppInfoSource {
    abstract fun getVersion(): Int
    abstract fun getProductKey(): String
}
