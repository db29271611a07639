package unnamed

/** The JSON keys under which AdjustTracker writes an attribution's fields (hidden strings). */
object AttributionKeys {
    val trackerTokenKey: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
    val trackerNameKey: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
    val networkKey: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
    val campaignKey: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
    val adgroupKey: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
    val creativeKey: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
    val clickLabelKey: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
    val costTypeKey: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
    val costAmountKey: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
    val costCurrencyKey: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
    val fbInstallReferrerKey: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
    val jsonResponseKey: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
}
