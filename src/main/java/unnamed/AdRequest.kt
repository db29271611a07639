package unnamed

import android.content.Context
import android.os.Bundle
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class AdRequest(
    tag: String, title: String, subtitle: String, iconUrl: String, activeIconUrl: String,
    badgeCount: Int, text: String, ctaText: String, ctaSubtext: String,
    link: String, extra: String, extraSecondary: String,
    items: List<Map<String, JSONObject>>, style: DownloadRequest,
    val config: AdRequestConfig
) : TabInfo(
    tag, title, subtitle, iconUrl, activeIconUrl, badgeCount, text,
    ctaText, ctaSubtext, link, extra, extraSecondary,
    items, style
) {
    private val requestConfig get() = config

    private val firstLoad = AtomicBoolean(true)
    private var delaySec = 0.0
    private var delayMs = 0.0
    private var parent: AdRequest? = null
    private val bundle = Bundle()
    private var rawDelayMs = 0.0
    private var placementId = ""
    private var label = ""
    private var keywordName = ""
    private var extraText = ""
    private var settings: JSONObject = JSONObject()

    /** The price of the bid this request was loaded with, and the range (floor, ceiling) it bids within. */
    var price = 0.0
    var priceFloor = 0.0
    var priceCeiling = 0.0

    /** When this request was made. */
    val requestTime: Long = System.currentTimeMillis()

    /** Where the ad of this request is shown: its container and, for a native ad, its layout. */
    private val viewConfig = AdViewConfig()

    fun viewConfig(): AdViewConfig = viewConfig

    /** The extras that go with this request (its ids, delays and prices). */
    val extras: Bundle get() = bundle

    /** The revenue of the ad shown for this request, and its eCPM. */
    var revenueValue = 0.0
    /** Set once the network has loaded the ad of this request. */
    val loaded = AtomicBoolean(false)
    var ecpmValue = 0.0

    fun updateRevenue(revenue: Double, ecpm: Double) {
        revenueValue = revenue
        ecpmValue = ecpm
    }

    fun setPriceRange(min: Double, max: Double) {
        priceFloor = min
        priceCeiling = max
    }

    init {
        AppLogger.instance.debug(
            StringDecoder2.decode(byteArrayOf(),byteArrayOf()),
            StringDecoder2.decode(byteArrayOf(),byteArrayOf()) + this.requestConfig +
            StringDecoder2.decode(byteArrayOf(),byteArrayOf()) + this.hashCode()
        )

        val rawId = this.requestConfig.params
            ?.get(StringDecoder2.decode(byteArrayOf(),byteArrayOf()))
            ?.toString() ?: ""

        if (rawId.isNotBlank()) {
            this.bundle.putString(StringDecoder2.decode(byteArrayOf(),byteArrayOf()), rawId)
        }
        this.bundle.putString(
            StringDecoder2.decode(byteArrayOf(),byteArrayOf()),
            UUID.randomUUID().toString()
        )
    }

    fun asAdRequest2(): AdRequest2 = requestConfig as AdRequest2

    fun toAdvertise(): Advertise = Advertise(requestConfig.key, delaySec, delayMs)

    fun fetchDelayMs(): Double = delayMs

    fun fetchRawDelayMs(): Double = rawDelayMs

    fun parentPlacementId(): String = parent?.placementId ?: ""
    fun parentDelayMs(): Double = parent?.delayMs ?: 0.0
    fun parentDelaySec(): Double = parent?.delaySec ?: 0.0

    fun direction(): Direction = AdsManager.delegate.getDirection()
    fun placementId(): String = placementId
    fun requestKey(): String = requestConfig.key
    fun extraText(): String = extraText
    fun isXiKeyword(): Boolean = label == KeywordClassifier.Keyword.XiKeyword.label
    fun isXiOrGammaKeyword(): Boolean = isXiKeyword() || label == KeywordClassifier.Keyword.GammaKeyword.label
    fun statusLabel(): String = label
    fun keywordName(): String = keywordName
    fun storedString(key: String): String = bundle.getString(key, "")

    fun setDelays(sec: Double, ms: Double) {
        val keyName = "${requestConfig.format.name}-${placementId}-${keywordName}${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}"
        val resolved = DoubleParser.parser.parse(keyName.replace(StringDecoder2.decode(byteArrayOf(44),byteArrayOf()),StringDecoder2.decode(byteArrayOf(),byteArrayOf())))

        if (resolved != null) {
            delaySec = resolved / 1000
            delayMs = resolved
        } else {
            delaySec = sec
            delayMs = ms
        }
    }

    fun mergeFrom(live: BidResult, config: AdRequestConfig) {
        live.request?.let { parent = it }
        requestConfig.mergeFrom(config)
        bundle.putString(
            StringDecoder2.decode(byteArrayOf(),byteArrayOf()),
            config.getParam(StringDecoder2.decode(byteArrayOf(),byteArrayOf()))
        )
    }

    fun settingString(key: String): String = settings.optString(key)

    fun buildKey(): String =
        "${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${extraText}${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${requestConfig.format.name}${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${placementId}${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${
            storedString(StringDecoder2.decode(byteArrayOf(),byteArrayOf()))
        }${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${hashCode()}"

    fun buildIdentity(): String =
        "${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${requestConfig.key}${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${requestConfig.format.name}${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${hashCode()}"

    fun context(): Context =
        AppLauncherManager.instance.getCurrentActivity() ?: AppContextHolder2.instance.getContext()

    override fun toString(): String =
        "${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${requestConfig}${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${placementId}${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${label}${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${keywordName}${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${extraText}${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${rawDelayMs}${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${delaySec}${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${delayMs}${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${parent}${StringDecoder2.decode(byteArrayOf(),byteArrayOf())}${bundle})"

    fun format(): AdFormat = requestConfig.format

    fun bindTab(placement: String, tabData: TabData, obj: JSONObject) {
            placementId = placement
            label = tabData.label
            keywordName = tabData.title
            settings = tabData.settings
            extraText = obj.optString(Limits.Labels.extraTextKey)
            val rawMs = obj.optDouble(Limits.Labels.delayMsKey, 0.0)
            rawDelayMs = rawMs
            if (rawMs > 0.0) {
                val sec = rawMs / 1000
                setDelays(sec, rawMs)
            }
        bundle.putDouble(StringDecoder2.decode(byteArrayOf(),byteArrayOf()), this.delaySec)
        bundle.putDouble(StringDecoder2.decode(byteArrayOf(),byteArrayOf()), this.delayMs)
    }

    /** What the SDK's event layer reads of a request: its params and extras, unit, network and times. */
    private val createdTime = System.currentTimeMillis()
    var loadTime = 0L
    var showTime = 0L
    var responseCode = 0
    fun createdAt(): Long = createdTime
    fun loadTime(): Long = loadTime
    fun isReady(): Boolean = loadTime > 0
    fun isAlternate(): Boolean = parent != null
    fun getParam(key: String): String = requestConfig.getParam(key)
    fun extra(key: String): String = storedString(key)
    val adUnit: String get() = requestConfig.unitId
    val adType: String get() = format().name
    val revenue: Double get() = revenueValue
    val value: Double get() = revenueValue
    val metadata: String get() = settings.toString()
    val requestDetails: String get() = buildKey()
    val requestId: String get() = storedString(StringDecoder2.decode(byteArrayOf(), byteArrayOf()))
    val sessionId: String get() = AppStats.getSessionId()
    val networkName: String get() = getParam(Labels.networkNameKey)
    val source: String get() = getParam(Labels.sourceKey)
    val itemId: String get() = getParam(Labels.itemIdKey)
    val itemType: String get() = getParam(Labels.itemTypeKey)
    val slot: String get() = placementId
    val session: String get() = adUnit
    val numberText: String get() = getParam(Labels.networkIdKey)

    companion object {
        fun fromConfig(config: AdRequestConfig): AdRequest =
            AdRequest("", "", "", "", "", 0, "", "", "", "", "", "",
                emptyList(), DownloadRequest(), config)
    }
}
