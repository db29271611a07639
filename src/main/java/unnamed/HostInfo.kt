package unnamed

/** What the tracking SDK asks of the app that hosts it (SdkInitializer answers). */
interface HostInfo {
    fun getAppKey(): String
    fun getDomain(): String
    fun getAppVersion(): String
    fun getVersionCode(): Int
    fun getPlatformId(): Int
    fun getProductId(): Int
    fun getChannel(): String
    fun getDeviceId(): String
    fun getOsType(): String
    fun getAdvertisingId(): String
    fun getSdkName(): String
    fun getSignatureInfo(): SignatureDigests
}
