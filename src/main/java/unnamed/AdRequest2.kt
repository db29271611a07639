package unnamed

/** The request config of a bidding request, as [AdRequest.asAdRequest2] hands it out. */
class AdRequest2(key: String, format: AdFormat, enabled: Boolean, params: MutableMap<String, Any?>?) :
    AdRequestConfig(key, format, enabled, params)
