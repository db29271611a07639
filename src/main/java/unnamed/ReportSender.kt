/*
 * Builds and sends analytics events about ad requests, their outcomes and mediation errors, all
 * from one singleton object. Each report method starts with newRequest, which creates the event
 * and adds account fields. It then adds the shared unit and format fields through withHeaders
 * (when it has an AdRequest) or withKeyValue (when it has only a unit id and a format), adds its
 * own fields and sends the event. The timestamps map is the only state shared across calls.
 * reportEvent, reportCompletion, recordStart and reportFull write the current time under the unit
 * id plus a suffix after sending, and most other report methods read such an entry to report the
 * time elapsed since it.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A Kotlin object, so there is exactly one instance and one timestamps map shared by every caller.
 */
object ReportSender {
    /**
     * Returns the object itself, giving Java callers an instance accessor. It holds no state of
     * its own.
     */
    val instance: ReportSender get() = this

    // Send times of events, keyed by unit id and event name, used to compute elapsed times between events
    @JvmField
    val timestamps: HashMap<String, Long> = HashMap()

    /**
     * Adds the common fields for an event tied to an AdRequest: a value JsonResourceLoader reads
     * from the application context, the request's unit id, a CacheAgeCalculator description built
     * from the ad format and the event's name, and the format name. It returns the chain's result
     * so callers can keep adding fields.
     */
    fun withHeaders(eb: AnalyticsEvent, request: AdRequest): AnalyticsEvent {
        val codec = StringCodec.decoder
        // eb.eventName is read while the chain is built, so describe sees the name the event got
        // in newRequest.
        return eb.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), JsonResourceLoader.getString2(AppContextHolder2.instance.context))
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.config.unitId)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.config.unitId)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), CacheAgeCalculator.describe(request.config.format, eb.eventName))
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.config.format.formatName)
    }

    /**
     * Writes the same field set as withHeaders, but takes the unit id and format as arguments.
     * This serves callers that hold only an AdRequestConfig, or just a unit id and format, rather
     * than a whole AdRequest. kv goes where withHeaders writes request.config.unitId.
     */
    fun withKeyValue(eb: AnalyticsEvent, kv: String, format: AdFormat): AnalyticsEvent {
        val codec = StringCodec.decoder
        return eb.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), JsonResourceLoader.getString2(AppContextHolder2.instance.context))
                .put(codec.decode(byteArrayOf(), byteArrayOf()), kv)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), kv)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), CacheAgeCalculator.describe(format, eb.eventName))
                .put(codec.decode(byteArrayOf(), byteArrayOf()), format.formatName)
    }

    /**
     * Every report starts here. It creates a named event through AppBootstrap, turns it into a
     * builder, adds a numeric constant and two codec-produced key/value pairs, and then adds the
     * account id and token currently held by AppLauncherManager.
     */
    fun newRequest(name: String): AnalyticsEvent {
        val codec = StringCodec.decoder
        // The account fields are read at the moment each event is created, so an event reflects
        // whatever AppLauncherManager holds at that time.
        return AppBootstrap.createEvent(name).builder()
                .put(StringCodec.decode(byteArrayOf(), byteArrayOf()), 74501)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), codec.decode(byteArrayOf(), byteArrayOf()))
                .put(codec.decode(byteArrayOf(), byteArrayOf()), codec.decode(byteArrayOf(), byteArrayOf()))
                .put(codec.decode(byteArrayOf(), byteArrayOf()), AppLauncherManager.accountId)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), AppLauncherManager.accountToken)
    }

    /**
     * Reports an ad request with its source, item id, item type, slot, one extra value and the
     * time elapsed since the stored timestamp for this unit, then appends the trailer fields.
     */
    fun reportRequest(request: AdRequest) {
        val codec = StringCodec.decoder
        val eventName = codec.decode(byteArrayOf(), byteArrayOf())
        val timestampKey = request.config.unitId + codec.decode(byteArrayOf(), byteArrayOf())
        // The lookup happens before anything is sent. If no time was ever stored under this key,
        // elapsedSince receives null.
        val diff = CacheAgeCalculator.elapsedSince(timestamps[timestampKey])
        val eb = newRequest(eventName)
        // The chain's return value is dropped and eb is sent below, so this relies on put adding
        // the fields to eb itself.
        withHeaders(eb, request)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.source)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.itemId)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.itemType)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.slot)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.extra(codec.decode(byteArrayOf(), byteArrayOf())))
                .put(codec.decode(byteArrayOf(), byteArrayOf()), diff)
        // Writes the session id and three extras into the same eb after the request fields.
        appendTrailer(eb, request)
        eb.send()
    }

    /**
     * Reports a bare integer code for a request. Unlike most AdRequest-based reports, it reads no
     * timestamp, appends no trailer and sends the value returned by the chain.
     */
    fun reportRequestCode(request: AdRequest, code: Int) {
        val codec = StringCodec.decoder
        withHeaders(newRequest(codec.decode(byteArrayOf(), byteArrayOf())), request)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), code)
                .send()
    }

    /**
     * Declares JSONException because it builds its payload with org.json put calls.
     */
    @Throws(JSONException::class)
    fun reportJson(
        config: AdRequestConfig,
        eventName: String,
        request: TabInfo,
        placementName: String,
        imageUrl: String,
        width: Int,
        contentType: String,
        height: Int,
        isOnline: Boolean
    ) {
            val codec = StringCodec.decoder
            val mainName = codec.decode(byteArrayOf(), byteArrayOf())
            val unitId = config.unitId
            val timestampKey = unitId + codec.decode(byteArrayOf(), byteArrayOf())
            // The elapsed time is taken before the event is built, from the entry for this unit
            // and suffix.
            val diff = CacheAgeCalculator.elapsedSince(timestamps[timestampKey])

            val eb = newRequest(mainName)

            // Title and subtitle decide the shape of the JSON item built below.
            val btTitle = request.title
            val myCTR = request.subtitle

            // The resulting structure is one key, the request tag, mapped to an array holding a
            // single item object.
            var myJSON = JSONObject()
            val groupName = request.tag

            val mainArr = JSONArray()
            val jsonItem = JSONObject()
            // Both title and subtitle must be non-empty to be used. For example, title "Play" with
            // subtitle "" falls to the else branch, and the item then carries only request.text.
            if (btTitle.isNotEmpty() && myCTR.isNotEmpty()){

                jsonItem.put(codec.decode(byteArrayOf(), byteArrayOf()), btTitle)
                jsonItem.put(codec.decode(byteArrayOf(), byteArrayOf()), myCTR)

            }else{
                jsonItem.put(codec.decode(byteArrayOf(), byteArrayOf()), request.text)
            }
            mainArr.put(jsonItem)

            // myJSON holds exactly this one entry when it is attached to the event below.
            myJSON.put(groupName, mainArr)

            // Uses withKeyValue with the unit id and format from config, so the common fields
            // match what withHeaders writes for the same unit and format. isOnline is sent as 1 or
            // 0 rather than as a boolean.
            withKeyValue(eb, unitId, config.format)
                    .put(codec.decode(byteArrayOf(), byteArrayOf()), eventName)
                    .put(codec.decode(byteArrayOf(), byteArrayOf()), request.tag)
                    .put(codec.decode(byteArrayOf(), byteArrayOf()), request.text)
                    .put(codec.decode(byteArrayOf(), byteArrayOf()), myJSON)
                    .put(codec.decode(byteArrayOf(), byteArrayOf()), placementName)
                    .put(codec.decode(byteArrayOf(), byteArrayOf()), imageUrl)
                    .put(codec.decode(byteArrayOf(), byteArrayOf()), width)
                    .put(codec.decode(byteArrayOf(), byteArrayOf()), contentType)
                    .put(StringCodec.decode(byteArrayOf(), byteArrayOf()), height)
                    .put(StringCodec.decode(byteArrayOf(), byteArrayOf()), diff)
                    .put(StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()))
                    .put(StringCodec.decode(byteArrayOf(), byteArrayOf()), if (isOnline) 1 else 0)
            // send is called on eb, not on the chain's result, just as in reportRequest.
            eb.send()
    }

    /**
     * Reports a mediation error. It sends the caller's state, event, code and integer status, plus
     * the error's code and message, the class name of its cause and the elapsed time for this
     * unit.
     */
    fun reportException(config: AdRequestConfig, state: String, event: String, code: String, status: Int, result: MediationError) {
        val codec = StringCodec.decoder
        val eventName = codec.decode(byteArrayOf(), byteArrayOf())
        val unitId = config.unitId
        val timestampKey = unitId + codec.decode(byteArrayOf(), byteArrayOf())
        val diff = CacheAgeCalculator.elapsedSince(timestamps[timestampKey])
        // The event name fixed here is what withKeyValue passes to CacheAgeCalculator.describe.
        val eb = newRequest(eventName)
        withKeyValue(eb, unitId, config.format)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), state)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), event)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), code)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), status)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), result.code)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), result.message)
                // Class name of the exception, empty when there is none
                .put(codec.decode(byteArrayOf(), byteArrayOf()), result.cause?.javaClass?.name ?: "")
                .put(codec.decode(byteArrayOf(), byteArrayOf()), diff)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), codec.decode(byteArrayOf(), byteArrayOf()))
        eb.send()
    }

    /**
     * Works like reportException, but status is a String, an integer accountId is added, the event
     * argument comes after the error fields and no cause class name is sent.
     */
    fun reportFailure(config: AdRequestConfig, state: String, event: String, code: String, status: String, accountId: Int, result: MediationError) {
        val codec = StringCodec.decoder
        val eventName = codec.decode(byteArrayOf(), byteArrayOf())
        val unitId = config.unitId
        val timestampKey = unitId + codec.decode(byteArrayOf(), byteArrayOf())
        val diff = CacheAgeCalculator.elapsedSince(timestamps[timestampKey])
        val eb = newRequest(eventName)
        withKeyValue(eb, unitId, config.format)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), state)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), code)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), status)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), accountId)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), result.code)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), result.message)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), event)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), diff)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), codec.decode(byteArrayOf(), byteArrayOf()))

        eb.send()
    }

    /**
     * Reports a state change, then records the current time under the unit id plus this event's
     * name. Later reads of that key then measure from this event.
     */
    fun reportEvent(config: AdRequestConfig, state: String, event: String, code: String, status: Int, key: String) {
        val codec = StringCodec.decoder
        val eventName = codec.decode(byteArrayOf(), byteArrayOf())
        val unitId = config.unitId
        val timestampKey = unitId + eventName
        val eb = newRequest(eventName)
        withKeyValue(eb, unitId, config.format)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), state)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), event)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), code)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), status)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), key)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), codec.decode(byteArrayOf(), byteArrayOf()))
        eb.send()
        // The time is stored after send, so this event never reports time elapsed since itself. A
        // repeat call overwrites the earlier time.
        timestamps[timestampKey] = System.currentTimeMillis()
    }

    /**
     * Sends the unit's common fields with an integer state. No timestamp is read or written.
     */
    fun reportStatus(config: AdRequestConfig, state: Int) {
        val codec = StringCodec.decoder
        val eventName = codec.decode(byteArrayOf(), byteArrayOf())
        val key = config.unitId
        val eb = newRequest(eventName)
        withKeyValue(eb, key, config.format)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), state)

        // State 2 is built but not sent
        if (state == 2) return
        eb.send()
    }

    /**
     * Reports completion with a parameter read from config under a fixed key. It then stamps the
     * time like reportEvent does, under the unit id plus this method's event name.
     */
    fun reportCompletion(config: AdRequestConfig, state: Int) {
        val codec = StringCodec.decoder
        val eventName = codec.decode(byteArrayOf(), byteArrayOf())
        val unitId = config.unitId
        val timestampKey = unitId + eventName
        // Read before the event is built, and forwarded exactly as getParam returns it.
        val extraValue = config.getParam(codec.decode(byteArrayOf(), byteArrayOf()))

        withKeyValue(newRequest(eventName), unitId, config.format)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), state)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), extraValue)
                .send()
        timestamps[timestampKey] = System.currentTimeMillis()
    }

    /**
     * Sends an event with only the base and common fields, then stamps the time. Later reads of
     * the unit id plus this event name measure from this point.
     */
    fun recordStart(config: AdRequestConfig) {
        val eventName = StringCodec.decoder.decode(byteArrayOf(), byteArrayOf())
        val unitId = config.unitId
        val timestampKey = unitId + eventName
        val eb = newRequest(eventName)
        // The chain's return value is discarded, and eb itself is sent on the next line.
        withKeyValue(eb, unitId, config.format)
        eb.send()
        timestamps[timestampKey] = System.currentTimeMillis()
    }

    /**
     * Reports a status with an error code taken from an optional parameter map. Only one entry of
     * the map is read.
     */
    fun reportWithParams(accountId: String, appId: AdFormat, eventStatus: Int, params: Map<String, Any?>?) {
        val codec = StringCodec.decoder
        val eventName = codec.decode(byteArrayOf(), byteArrayOf())
        // errorCode stays empty when params is null, when the key is absent or when its value is
        // null. Any other value is turned into a string; for example, Integer 404 becomes "404".
        var errorCode = ""
        if (params != null) {
            val errorVal = params[codec.decode(byteArrayOf(), byteArrayOf())]
            errorCode = errorVal?.toString() ?: ""
        }

        val eb = newRequest(eventName)
        withKeyValue(eb, accountId, appId)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), eventStatus)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), errorCode)
        eb.send()
    }

    /**
     * Sends an integer code for a format and unit id without needing an AdRequest or a config.
     */
    fun reportFormatCode(kv: String, format: AdFormat, code: Int) {
        val codec = StringCodec.decoder
        val eb = newRequest(codec.decode(byteArrayOf(), byteArrayOf()))
        withKeyValue(eb, kv, format)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), code)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), code)
        eb.send()
    }

    /**
     * Reports a request result with one extra value, the error code and message, and the elapsed
     * time. Unlike reportDetail, it appends no trailer.
     */
    fun reportResult(request: AdRequest, result: MediationError) {
        val codec = StringCodec.decoder
        val eventName = codec.decode(byteArrayOf(), byteArrayOf())
        val getTimestamp = request.config.unitId + codec.decode(byteArrayOf(), byteArrayOf())
        val diff = CacheAgeCalculator.elapsedSince(timestamps[getTimestamp])
        val eb = newRequest(eventName)
        withHeaders(eb, request)
            .put(codec.decode(byteArrayOf(), byteArrayOf()), request.extra(codec.decode(byteArrayOf(), byteArrayOf())))
                .put(codec.decode(byteArrayOf(), byteArrayOf()), result.code)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), result.message)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), diff)
        eb.send()
    }

    /**
     * Adds the same fields in the same order as reportRequest. Only the codec-produced event name
     * and timestamp key can differ.
     */
    fun reportSession(request: AdRequest) {
        val codec = StringCodec.decoder
        val eventName = codec.decode(byteArrayOf(), byteArrayOf())
        val timestampKey = request.config.unitId + codec.decode(byteArrayOf(), byteArrayOf())
        val diff = CacheAgeCalculator.elapsedSince(timestamps[timestampKey])
        val eb = newRequest(eventName)
        withHeaders(eb, request)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.source)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.itemId)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.itemType)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.slot)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.extra(codec.decode(byteArrayOf(), byteArrayOf())))
                .put(codec.decode(byteArrayOf(), byteArrayOf()), diff)
        appendTrailer(eb, request)
        eb.send()
    }

    /**
     * Works like reportResult, but carries no extra value before the error fields and appends the
     * trailer.
     */
    fun reportDetail(request: AdRequest, result: MediationError) {
        val codec = StringCodec.decoder
        val eventName = codec.decode(byteArrayOf(), byteArrayOf())
        val timestampKey = request.config.unitId + codec.decode(byteArrayOf(), byteArrayOf())
        val diff = CacheAgeCalculator.elapsedSince(timestamps[timestampKey])
        val eb = newRequest(eventName)
        withHeaders(eb, request)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), result.code)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), result.message)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), diff)
        appendTrailer(eb, request)
        eb.send()
    }

    /**
     * Has the same field layout as reportSession and reportRequest, including the trailer.
     */
    fun reportDetailed(request: AdRequest) {
        val codec = StringCodec.decoder
        val eventName = codec.decode(byteArrayOf(), byteArrayOf())
        val timestampKey = request.config.unitId + codec.decode(byteArrayOf(), byteArrayOf())
        val diff = CacheAgeCalculator.elapsedSince(timestamps[timestampKey])
        val eb = newRequest(eventName)
        withHeaders(eb, request)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.source)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.itemId)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.itemType)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.slot)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.extra(codec.decode(byteArrayOf(), byteArrayOf())))
                .put(codec.decode(byteArrayOf(), byteArrayOf()), diff)
        appendTrailer(eb, request)
        eb.send()
    }

    /**
     * A shorter variant with source, item id and item type but no slot or extra value, followed by
     * the trailer.
     */
    fun reportMetrics(request: AdRequest) {
        val codec = StringCodec.decoder
        val eventName = codec.decode(byteArrayOf(), byteArrayOf())
        val diff = CacheAgeCalculator.elapsedSince(timestamps[request.config.unitId + codec.decode(byteArrayOf(), byteArrayOf())])
        val eb = newRequest(eventName)
        withHeaders(eb, request)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.source)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.itemId)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.itemType)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), diff)
        appendTrailer(eb, request)
        eb.send()
    }

    /**
     * The widest request report. It adds response code, load time and show time to the usual
     * fields, then stamps the time under the unit id plus its own event name.
     */
    fun reportFull(request: AdRequest) {
        val codec = StringCodec.decoder
        val eventName = codec.decode(byteArrayOf(), byteArrayOf())
        val unitId = request.config.unitId
        val timestampKey = unitId + eventName
        // diff reads a key built from a separate suffix, and it is computed before this method
        // stores its own timestamp at the end.
        val diff = CacheAgeCalculator.elapsedSince(timestamps[unitId + codec.decode(byteArrayOf(), byteArrayOf())])
        val eb = newRequest(eventName)
        withHeaders(eb, request)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.source)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.itemId)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.itemType)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.slot)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.responseCode)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.loadTime)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.showTime)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.extra(codec.decode(byteArrayOf(), byteArrayOf())))
                .put(codec.decode(byteArrayOf(), byteArrayOf()), diff)
        appendTrailer(eb, request)
        eb.send()
        // The time is written after send, so this report's own entry only affects later reads.
        timestamps[timestampKey] = System.currentTimeMillis()
    }

    /**
     * Adds the session id and three request extras, each looked up under its own key, to eb.
     * Request reports call it after their own fields and before send.
     */
    fun appendTrailer(eb: AnalyticsEvent, request: AdRequest) {
        val codec = StringCodec.decoder
        eb.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), request.sessionId)
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.extra(codec.decode(byteArrayOf(), byteArrayOf())))
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.extra(codec.decode(byteArrayOf(), byteArrayOf())))
                .put(codec.decode(byteArrayOf(), byteArrayOf()), request.extra(codec.decode(byteArrayOf(), byteArrayOf())))
    }
}
