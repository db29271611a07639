/*
 * Builds analytics events for an ad request's lifecycle and sends them. Every lifecycle method
 * follows the same path: openRecord creates an event stamped with app and account fields, and
 * buildRequest adds the request's common fields. The method then appends its own fields and calls
 * send. The only shared state is lastLoadTimes. Some methods stamp the current time under the ad
 * unit plus a suffix, and others read an elapsed age from it, so the order of calls decides
 * whether an age is known. invalidatePage deletes an entry.
 */
package unnamed

import org.json.JSONObject

/**
 * A Kotlin object, so every caller shares this single instance and its lastLoadTimes map for the
 * life of the process.
 */
object PageLoader {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: PageLoader get() = this
    /**
     * Tag passed to every debug and error log call in this object.
     */
    private val logTag = StringDecoder2.decode(byteArrayOf(), byteArrayOf())

    /**
     * adType values for which applyWhitelist adds a revenue field; contains compares them by exact
     * string equality.
     */
    private val whitelistKeys: List<String> = listOf(
        StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder2.decode(byteArrayOf(), byteArrayOf())
    )
    /**
     * As declared the list is empty, so the contains check in applyFallback always fails and its
     * branch does not run until entries are added here.
     */
    private val fallbackKeys: List<String> = emptyList()

    // Time of the last recorded event, keyed by ad unit plus event name
    private val lastLoadTimes = HashMap<String, Long>()

    /**
     * Shared by every lifecycle method. The whitelist and fallback steps mutate the event in place
     * and ignore putParam's return, so their fields go in before the common ones. placementId is
     * written under two different keys. The cache description field combines the request's format
     * with the event's own name, so the same request can give different values in different
     * events.
     */
    fun buildRequest(event: AnalyticsEvent, df: AdRequest, adType: String): AnalyticsEvent {
        applyWhitelist(event, df, adType)
        applyFallback(event, df, adType)
        return event
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.getParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf())))
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.placementId())
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.adUnit)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.placementId())
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.networkName)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.sessionId)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.adType)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), CacheAgeCalculator.describe(df.format(), event.eventName))
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.format().label)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.requestId)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.requestDetails)
    }

    /**
     * The direction is read before the event is created. The launcher values are read on each
     * call, so every event carries the current version, product key, account id and token. One
     * field always gets a fixed constant value.
     */
    fun openRecord(adType: String): AnalyticsEvent {
        val direction = AdsManager.delegate.getDirection()
        return AppBootstrap.createEvent(adType)
            .disable()
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), AppLauncherManager.instance.version)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), AppLauncherManager.instance.productKey)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), AppLauncherManager.instance.accountId)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), AppLauncherManager.instance.accountToken)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), direction.value)
    }

    /**
     * Sends the age since the stamp stored under the ad unit plus its suffix, along with metadata.
     * It reads lastLoadTimes but never writes it.
     */
    fun reloadPage(df: AdRequest) {
        val wireAdType = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val key = df.adUnit + StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        // lastLoadTimes returns null when this key was never stamped or has been removed by
        // invalidatePage; elapsedSince receives that null as it is.
        val adAge = CacheAgeCalculator.elapsedSince(lastLoadTimes[key])
        buildRequest(openRecord(wireAdType), df, wireAdType)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.getParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf())))
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), adAge)
            .also { writeMetadata(it, df) }
            .send()
    }

    /**
     * Error event carrying the code, the message and the age. Unlike invalidatePage it adds no
     * metadata and leaves lastLoadTimes untouched.
     */
    fun updatePage(df: AdRequest, error: MediationError) {
        val wireAdType = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val key = df.adUnit + StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val adAge = CacheAgeCalculator.elapsedSince(lastLoadTimes[key])
        buildRequest(openRecord(wireAdType), df, wireAdType)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), error.code)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), error.message)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), adAge)
            .let {
                // Mediated fields are added only when one of them is set. Example: code -1 with
                // message "" skips both. Code 3 with message "" adds both, and the message is sent
                // as an empty string.
                if (error.mediatedCode != -1 || error.mediatedMessage.isNotEmpty()) {
                    it.putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), error.mediatedCode)
                        .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), error.mediatedMessage)
                } else it
            }
            .send()
    }

    /**
     * Reads the age under fullKey before sending, then stamps the time under key, which is built
     * from wireAdType. The optional metrics object is merged last, after the metadata.
     */
    fun writePage(df: AdRequest, metrics: JSONObject? = null) {
        val wireAdType = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val key = df.adUnit + wireAdType
        val fullKey = df.adUnit + StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val adAge = CacheAgeCalculator.elapsedSince(lastLoadTimes[fullKey])
        buildRequest(openRecord(wireAdType), df, wireAdType)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.extras)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.createdAt())
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.loadTime())
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.getParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf())))
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), adAge)
            .let {
                // This check is separate from applyWhitelist. That method also tests df.adType but
                // additionally needs the wire type listed in whitelistKeys, so a request can get
                // revenue from this branch even when it is absent from that list.
                if (df.adType == StringDecoder2.decode(byteArrayOf(), byteArrayOf())) {
                    it.putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.revenue)
                } else it
            }
            .also { writeMetadata(it, df) }
            .also { if (metrics != null) it.putJson(metrics) }
            .send()
        // The stamp is written after send, so the age in this event refers to the previous stamp.
        // If building or sending throws, no stamp is written.
        lastLoadTimes[key] = System.currentTimeMillis()
    }

    /**
     * Sends only one request param and the age; no metadata, and no stamp is written.
     */
    fun readPage(df: AdRequest) {
        val wireAdType = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val key = df.adUnit + StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val adAge = CacheAgeCalculator.elapsedSince(lastLoadTimes[key])
        buildRequest(openRecord(wireAdType), df, wireAdType)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.getParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf())))
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), adAge)
            .send()
    }

    /**
     * Sends just the common fields with no age. It then stamps the time under the ad unit plus the
     * wire type, which later age reads can use as their start point.
     */
    fun markLoaded(df: AdRequest) {
        val wireAdType = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val key = df.adUnit + wireAdType
        buildRequest(openRecord(wireAdType), df, wireAdType).send()
        lastLoadTimes[key] = System.currentTimeMillis()
    }

    /**
     * The whole body sits inside try, so any Throwable from reading, building or sending is caught
     * and logged. The caller never sees it, and the stamp is skipped.
     */
    fun syncPage(df: AdRequest, firstLoad: Boolean) {
        try {
            val wireAdType = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val key = df.adUnit + wireAdType
            val fullKey = df.adUnit + StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val adAge = CacheAgeCalculator.elapsedSince(lastLoadTimes[fullKey])
            buildRequest(openRecord(wireAdType), df, wireAdType)
                .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), adAge)
                .also { writeMetadata(it, df) }
                .also { event -> if (firstLoad) event.putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), 1) }
                .send()
            lastLoadTimes[key] = System.currentTimeMillis()
        } catch (e: Throwable) {
            // Only logTag and an empty message are logged; the caught exception itself is not
            // passed to the logger.
            AppLogger.instance.error(logTag, "")
        }
    }

    /**
     * Error event like updatePage, plus one request param and metadata. After sending, it deletes
     * the stored time for its key.
     */
    fun invalidatePage(df: AdRequest, error: MediationError) {
        val wireAdType = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val key = df.adUnit + StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val adAge = CacheAgeCalculator.elapsedSince(lastLoadTimes[key])
        buildRequest(openRecord(wireAdType), df, wireAdType)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), error.code)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), error.message)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.getParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf())))
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), adAge)
            .let {
                if (error.mediatedCode != -1 || error.mediatedMessage.isNotEmpty()) {
                    it.putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), error.mediatedCode)
                        .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), error.mediatedMessage)
                } else it
            }
            .also { writeMetadata(it, df) }
            .send()
        // Removed after send, so this event still carries the old age, while later reads of the
        // same key pass null to elapsedSince.
        lastLoadTimes.remove(key)
    }

    /**
     * Two gates must both pass: df.adType must equal the expected constant, and the wire type must
     * be non-empty and listed in whitelistKeys. The revenue it adds is also logged together with
     * the placement id and the wire type.
     */
    fun applyWhitelist(event: AnalyticsEvent, df: AdRequest, adType: String) {
        if (df.adType != StringDecoder2.decode(byteArrayOf(), byteArrayOf())) return
        if (adType.isNotEmpty() && whitelistKeys.contains(adType)) {
            val revenue = df.revenue
            event.putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), revenue)
            AppLogger.instance.debug(logTag, StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + df.placementId() + StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + adType + StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + revenue)
        }
    }

    /**
     * Same shape as reloadPage: one request param, the age and metadata are sent, and
     * lastLoadTimes is only read.
     */
    fun commitPage(df: AdRequest) {
        val wireAdType = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val key = df.adUnit + StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val adAge = CacheAgeCalculator.elapsedSince(lastLoadTimes[key])
        buildRequest(openRecord(wireAdType), df, wireAdType)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.getParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf())))
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), adAge)
            .also { writeMetadata(it, df) }
            .send()
    }

    /**
     * Adds a stored float stat for the placement, but only when the wire type is listed in
     * fallbackKeys; the value is also logged.
     */
    fun applyFallback(event: AnalyticsEvent, df: AdRequest, adType: String) {
        if (adType.isNotEmpty() && fallbackKeys.contains(adType)) {
            // A missing stat becomes an empty string rather than being omitted. Example: a stored
            // 2.5f is sent as "2.5", and null is sent as "".
            val adAge = AdStatsManager.instance.readFloatOrNull(df.placementId())?.toString() ?: ""
            event.putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), adAge)
            AppLogger.instance.debug(logTag, StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + df.placementId() + StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + adType + StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + adAge)
        }
    }

    /**
     * Copies the request's metadata and six named request params into the event. Callers use it
     * inside also, so its return value is discarded and the event is changed in place.
     */
    fun writeMetadata(event: AnalyticsEvent, df: AdRequest) {
        event.putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.metadata)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.getParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf())))
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.getParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf())))
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.getParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf())))
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.getParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf())))
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.getParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf())))
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.getParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf())))
    }

    /**
     * Lets the caller fill a bare event, without the request's common fields, before sending. If
     * the block throws, send is never reached.
     */
    fun withRecord(block: (AnalyticsEvent) -> Unit) {
        val wireAdType = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val event = openRecord(wireAdType)
        block(event)
        event.send()
    }

    /**
     * Same fields and stamping as writePage, but without the revenue branch or the metrics merge.
     */
    fun cachePage(df: AdRequest) {
        val wireAdType = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val key = df.adUnit + wireAdType
        val fullKey = df.adUnit + StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val adAge = CacheAgeCalculator.elapsedSince(lastLoadTimes[fullKey])
        buildRequest(openRecord(wireAdType), df, wireAdType)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.extras)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.createdAt())
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.loadTime())
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.getParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf())))
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), adAge)
            .also { writeMetadata(it, df) }
            .send()
        lastLoadTimes[key] = System.currentTimeMillis()
    }

    /**
     * Sends only the common fields and the age; no metadata, and no stamp is written.
     */
    fun touchPage(df: AdRequest) {
        val wireAdType = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val key = df.adUnit + StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val adAge = CacheAgeCalculator.elapsedSince(lastLoadTimes[key])
        buildRequest(openRecord(wireAdType), df, wireAdType)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), adAge)
            .send()
    }

    /**
     * Same fields as commitPage; it reads the stored time but does not stamp or remove it.
     */
    fun finishPage(df: AdRequest) {
        val wireAdType = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val key = df.adUnit + StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val adAge = CacheAgeCalculator.elapsedSince(lastLoadTimes[key])
        buildRequest(openRecord(wireAdType), df, wireAdType)
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), df.getParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf())))
            .putParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), adAge)
            .also { writeMetadata(it, df) }
            .send()
    }
}
