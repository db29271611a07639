/*
 * Fetches a per-key configuration from a remote endpoint, keeps the raw answer and its etag in
 * private SharedPreferences, and hands a parsed TabInfo to a caller-supplied callback. fetchConfig
 * first looks at the cached copy through parseConfig, then decides from the force flag and the
 * shared RetryGuard whether to answer from cache, stop, or post a Base64-encoded, signed body with
 * built headers through HttpClient.post. RequestCallback takes the HTTP outcome, compares the
 * returned etag with the stored value, reuses the cache or saves the new answer through
 * saveResponse, and reports each step to ReportSender under one request id. The lazily built
 * RetryGuard is shared by the loader and every callback, which read and update its attempt
 * counters and register a retry hook on it.
 */
package unnamed

import android.content.Context

import java.io.IOException
import java.net.URL
import java.util.Locale
import java.util.UUID

import kotlin.jvm.internal.Ref

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

/**
 * One loader owns one preferences file and one RetryGuard; every RequestCallback it creates holds
 * a reference back to it and works on that same store.
 */
class ConfigLoader {

    /**
     * Forwarders that give outside code access to the loader's private store, stored-value lookup
     * and saveResponse, plus the path prefix that buildUrlPair inserts.
     */
    companion object {

        fun readValue(loader: ConfigLoader, key: String): String = loader.readStoredValue(key)
        fun storeOf(loader: ConfigLoader): RetryGuard = loader.store
        fun reportError(loader: ConfigLoader, error: Exception, countFailure: Boolean) = loader.recordError(error, countFailure)
        fun storeResponse(loader: ConfigLoader, key: String, etag: String, body: String, tabInfo: TabInfo?) =
            loader.saveResponse(key, etag, body, tabInfo)
        /**
         * Builds the RetryGuard from the loader's context and preferences; the lazy store delegate
         * calls this once, on first access.
         */
        fun createStore(loader: ConfigLoader): RetryGuard = RetryGuard(loader.context, loader.preferences)

        /**
         * Inserted in front of the store's base key when buildUrlPair runs with hasData set.
         */
        val prefix: String = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Looks up the cached configuration string under a hashed key built from a decoded prefix plus
     * the request key, giving "" when nothing is stored; parseConfig treats a blank result as no
     * cache.
     */
    fun readPref(key: String): String {
        return PreferenceUtils.getPreference(
            preferences,
            PackageHasher.hashForApp(StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + key),
            ""
        ) as String
    }

    /**
     * OkHttp callback for one config request: the constructor reports the request start, and
     * onResponse or onFailure turns the outcome into a callback call, reports and RetryGuard
     * updates. callbackRef may hold null when fetchConfig already answered the caller, in which
     * case every invoke below is skipped and only caching and reporting take effect.
     */
    class RequestCallback(
        private val request: AdRequestConfig,
        private val secondary: String,
        private val url: String,
        private val loader: ConfigLoader,
        private val storedValue: String,
        private val key: String,
        private val force: Boolean,
        private val callbackRef: Ref.ObjectRef<((Any?, TabInfo?) -> Unit)?>,
        private val countFailure: Boolean
    ) : Callback {

        /**
         * Random per-request id that ties the start, failure, exception and JSON reports of this
         * one request together.
         */
        private val requestId = UUID.randomUUID().toString()

        companion object {
            // Re-runs fetchConfig for the same request and force flag with a callback that does
            // nothing, so a retry only refreshes the cache and the reports.
            fun retryFetch(key: String, loader: ConfigLoader, request: AdRequestConfig, force: Boolean) {
                val logTag = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                val prefixed = DecodedPrefix.append(
                    StringDecoder3.Companion, byteArrayOf(), byteArrayOf(), StringBuilder(), key)
                AppLogger.debug(logTag, DecodedSuffix.build(
                    StringDecoder3.Companion, byteArrayOf(), byteArrayOf(), prefixed))
                loader.fetchConfig(request, force) { _, _ -> }
            }
        }

        /**
         * Runs when fetchConfig constructs the callback, before the request is posted, so the
         * start report and the retry hook exist before any response can arrive.
         */
        init {
            ReportSender.instance.reportEvent(request, requestId, secondary, url, loader.store.attemptCount, storedValue)
            // Registers on the shared store a hook that re-fetches this key; every new
            // RequestCallback registers its own hook for its own key.
            loader.store.setCallback {
                retryFetch(key, loader, request, force)
            }
        }

        /**
         * Sends a failure report for a response that arrived but did not yield a usable
         * configuration, with the raw body attached.
         */
        fun reportResult(body: String, error: MediationError) {
            ReportSender.instance.reportFailure(request, requestId, body, secondary, url, loader.store.attemptCount, error)
        }

        /**
         * Called by OkHttp when the request never produced a response, such as on a connection or
         * timeout error.
         */
        override fun onFailure(call: Call, error: IOException) {
            AppLogger.error(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(key)
                    .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(error).toString()
            )
            val adError = AdLoadError(ExceptionFormatter.getExceptionMessage(error))
            adError.cause = error
            ReportSender.instance.reportException(request, requestId, secondary, url, loader.store.attemptCount, adError)
            // Feeds the error to the store before the caller is told; the counter is raised only
            // when countFailure, which fetchConfig passes as its hasData value, is true.
            loader.recordError(error, countFailure)
            callbackRef.element?.invoke(StringFlagConfig(adError.message), null)
        }

        /**
         * Handles any HTTP response; the non-2xx branch turns the status message into an
         * exception, while a 2xx body is parsed and checked for its own success code.
         */
        override fun onResponse(call: Call, response: Response) {
            AppLogger.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(key)
                    .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(response).toString()
            )
            // Attempt count captured before the store is cleared below, so the JSON report carries
            // the count this request was made with.
            var attempts = ConfigLoader.storeOf(loader).getAttempts()
            if (response.isSuccessful) {
                try {
                    // A missing body is read as "", which ApiResponse.parse then has to cope with
                    // or throw into the catch below.
                    val responseBody = response.body?.string() ?: ""
                    AppLogger.logLongMessage(
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                        StringBuilder(
                            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + key +
                                StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + responseBody
                        )
                    )
                    val apiResponse = ApiResponse.parse(responseBody)
                    AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                        StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                            .append(key).append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                            .append(apiResponse).toString())
                    var adError: MediationError? = null
                    val isNotModified: Boolean
                    var tabInfo: TabInfo? = null
                    var cacheHit = false
                    // Only the API's own success code leads to a configuration; any other code,
                    // even with HTTP 2xx, becomes a closedCode error.
                    if (apiResponse.code == ApiResponse.SUCCESS_CODE) {
                        // A successful answer clears the store's state and blocks this key in it
                        // before the etag comparison runs.
                        ConfigLoader.storeOf(loader).clearState()
                        ConfigLoader.storeOf(loader).blockKey(key)
                        val storedValue = ConfigLoader.readValue(loader, key)
                        // Not modified only when a non-empty stored value equals the returned
                        // etag; for example stored "" and etag "" counts as modified, so the body
                        // is decoded and saved.
                        isNotModified = storedValue.isNotEmpty() && storedValue == apiResponse.etag
                        AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                            StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                                .append(key).append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                                .append(storedValue).append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                                .append(apiResponse.etag).toString())
                        if (isNotModified) {
                            AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                                StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                                    .append(key).append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                                    .toString())
                            // The cached copy is reloaded from preferences instead of decoding the
                            // new body; if that copy is unreadable, parseConfig yields null and
                            // the cancelledCode error below is produced.
                            tabInfo = loader.parseConfig(key)
                            cacheHit = true
                        } else {
                            AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                                StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                                    .append(key).append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                                    .toString())
                            // The API body field is Base64 text; it is decoded as UTF-8 into the
                            // JSON that TabInfo.parse reads.
                            val decodedBody = Base64Codec.decode(apiResponse.body, Charsets.UTF_8.toString())
                            AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                                StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                                    .append(key).append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                                    .append(decodedBody).toString())
                            tabInfo = TabInfo.parse(JSONObject(decodedBody))
                            // The full raw response, not the decoded body, is saved; saveResponse
                            // returns false when it refuses to overwrite, and that result is
                            // reported as cacheHit.
                            cacheHit = ConfigLoader.storeResponse(loader, key, apiResponse.etag, responseBody, tabInfo)
                        }
                        if (tabInfo != null) {
                            AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                                StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                                    .append(key).append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                                    .toString())
                            // Reports success with the etag, a 1 or 0 flag for the not-modified
                            // path, and whether the configuration is now the stored one.
                            ReportSender.instance.reportJson(
                                request, requestId, tabInfo, secondary, url,
                                attempts, apiResponse.etag, if (isNotModified) 1 else 0, cacheHit)
                            callbackRef.element?.invoke(AllowedResult(), tabInfo)
                            // Returning here ends onResponse, so the resetCounter step after the
                            // try runs only when a 2xx response ends in an error result or an
                            // exception.
                            return
                        }
                        // Reached only on the success-code path when no TabInfo was obtained; the
                        // raw body is appended after a colon for diagnosis.
                        adError = MediationError(
                            StringBuilder(AdLoadError.cancelledText)
                                .append(":").append(responseBody).toString(),
                            AdLoadError.cancelledCode)
                    } else {
                        // Non-success API code: error text is abortedText, a colon and the raw
                        // body, with closedCode as the code.
                        adError = MediationError(
                            StringBuilder(AdLoadError.abortedText)
                                .append(":").append(responseBody).toString(),
                            AdLoadError.closedCode)
                    }
                    AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                        StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                            .append(key).append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                            .append(adError).append("]").toString())
                    // Error outcomes are reported with the raw body before the caller sees them.
                    reportResult(responseBody, adError)
                    callbackRef.element?.invoke(StringFlagConfig(adError), null)
                } catch (e: Exception) {
                    // Any parse or decode exception is wrapped with the HTTP status code, so a 200
                    // with a malformed body reports code 200.
                    val adError = AdLoadError(ExceptionFormatter.getExceptionMessage(e), response.code)
                    AppLogger.error(StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                        StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                            .append(key).append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                            .append(adError.message).toString())
                    adError.cause = e
                    ReportSender.instance.reportException(request, requestId, secondary, url,
                        ConfigLoader.storeOf(loader).getAttempts(), adError)
                    callbackRef.element?.invoke(StringFlagConfig(adError.message), null)
                }
                // countFailure resets the counter after any 2xx response that did not return early
                // above, including ones that ended in an error.
                if (countFailure) {
                    ConfigLoader.storeOf(loader).resetCounter()
                }
            } else {
                // Non-2xx: the HTTP reason phrase becomes the exception message and the status
                // code is kept on the AdLoadError.
                val failure = RuntimeException(response.message)
                val adError = AdLoadError(
                    ExceptionFormatter.getExceptionMessage(failure),
                    response.code)
                adError.cause = failure
                AppLogger.error(StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                        .append(key).append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                        .append(adError.message).toString())
                ReportSender.instance.reportException(request, requestId, secondary, url,
                    ConfigLoader.storeOf(loader).getAttempts(), adError)
                callbackRef.element?.invoke(StringFlagConfig(adError.message), null)
                // Unlike onFailure, the caller is called before the store records the failure.
                ConfigLoader.reportError(loader, failure, countFailure)
            }
        }
    }

    /**
     * Taken once when the loader is constructed.
     */
    val context = AppContextHolder.instance.requireContext()
    /**
     * Private preferences file whose name is hashed by PackageHasher; all cached bodies, etags and
     * RetryGuard state for this loader live in it.
     */
    val preferences = context.getSharedPreferences(
        PackageHasher.hashForApp(StringDecoder3.decode(byteArrayOf(), byteArrayOf())), Context.MODE_PRIVATE)

    /**
     * Renames the JVM getter of the delegated property so it does not clash with the public
     * getStore() below.
     */
    @get:JvmName("lazyStore")
    private val store: RetryGuard by lazy { ConfigLoader.createStore(this) }

    /**
     * Public access to the shared RetryGuard; the first call to it or to store builds the
     * instance.
     */
    fun getStore(): RetryGuard = store

    /**
     * Derives the request URL (first) and the reported secondary URL (second) from the store's
     * prefixed key. With prefixKey() = "a/B/s", baseKey "B", sessionId "s", prefix "p" and token
     * "t": hasData gives ("a/pB/t", "a/pB/t"); otherwise it gives ("a/B/s", "a/B/t"). replace
     * swaps every occurrence, not just the first.
     */
    fun buildUrlPair(hasData: Boolean): Pair<String, String> {
        val token = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        var primary = store.prefixKey()
        val secondary: String
        if (hasData) {
            val baseSecondary = store.baseKey
            // Base key is prefixed first, then the session id is swapped for the token, and both
            // halves of the pair share the result.
            primary = primary
                .replace(baseSecondary, "$prefix$baseSecondary")
                .replace(store.sessionId, token)
            secondary = primary
        } else {
            // Only the second value gets the session id replaced here
            secondary = primary.replace(store.sessionId, token)
        }
        return Pair(primary, secondary)
    }

    /**
     * Every failure reaches the store's onFailure; countFailure only decides whether the attempt
     * counter is raised as well.
     */
    fun recordError(error: Exception, countFailure: Boolean) {
        store.onFailure(error)
        if (countFailure) store.incrementCounter()
    }

    /**
     * Loads the configuration for request.key and reports through callback, either at once from
     * cache or later from RequestCallback. With force, or with a cache entry the store reports as
     * recently recorded, the caller is answered right away and any network result that follows is
     * not passed on. With a cache entry and neither condition, no request is sent. Without a cache
     * entry the caller waits for the network result or an error.
     */
    fun fetchConfig(
        request: AdRequestConfig,
        force: Boolean = false,
        callback: (Any?, TabInfo?) -> Unit
    ) {
        val key = request.key
        val format = request.format
        // Parsed cached configuration, or null when none is stored or it cannot be read.
        val tabInfo = parseConfig(key)
        val retryEligible = store.isRecentlyRecorded(request)
        val callbackRef = Ref.ObjectRef<((Any?, TabInfo?) -> Unit)?>()
        // True when the caller is answered before any request; with force and no cache this
        // answers with a null TabInfo.
        val isNotModified = (tabInfo != null && retryEligible) || force

        val LOG_TAG = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        val logBuilder = DecodedPrefix.append(StringDecoder3.Companion, byteArrayOf(), byteArrayOf(), StringBuilder(), key)
            .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(isNotModified)
        AppLogger.debug(LOG_TAG, logBuilder.toString())

        // Only one of the two paths fills callbackRef, so the caller is invoked once from here or
        // later through callbackRef, never both.
        if (isNotModified) {
            callback.invoke(AllowedResult(), tabInfo)
        } else {
            callbackRef.element = callback
        }

        // A cached configuration that needs no refresh is handed over without a request
        if (!force && tabInfo != null && !retryEligible) {
            AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + key)
            callbackRef.element?.invoke(AllowedResult(), tabInfo)
            return
        }

        // Checked only when a request is about to be sent; a blocked store answers with its
        // message and the cached TabInfo, which may be null.
        val availability = store.checkAvailability()
        if (availability.isBlocked) {
            // Blocked state skips the request entirely, so no RequestCallback is created and no
            // retry hook is registered.
            callbackRef.element?.invoke(StringFlagConfig(availability.message), tabInfo)
            return
        }

        var exception: Exception? = null

        try {
            val sdkContext = AppContextHolder.instance.requireContext()
            val version = AppLauncherManager.instance.version.toString()
            // Decides the URL shape, whether the host-based headers are fetched, and is passed to
            // RequestCallback as countFailure.
            val hasData = store.canRetry(sdkContext)
            val urlPair = buildUrlPair(hasData)
            val primaryUrl = urlPair.first
            val secondaryUrl = urlPair.second
            val timestamp = System.currentTimeMillis()

            val logMsg = StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(key)
                .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(isNotModified)
                .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(secondaryUrl)
                .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(primaryUrl)
            AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), logMsg.toString())

            val formatName = format.name
            var content = DeviceReport(version, key, formatName).toString()
            val contentMsg = StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(key)
                .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(content)
            AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), contentMsg.toString())

            val isValidUrl = isValidUrl(primaryUrl)
            // Host headers are resolved only when hasData is false and the URL does not match the
            // decoded pattern; the negation of this flag is passed to TrackedEvent.
            val isAuthorized = !hasData && !isValidUrl
            var extraHeaders: Map<String, String>? = null
            if (isAuthorized) {
                try {
                    val urlObj = URL(primaryUrl)
                    val hostKey = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    val logTag = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    val hostBuilder = StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                        .append(urlObj)
                        .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(hostKey)
                    AppLogger.debug(logTag, hostBuilder.toString())
                    // Extra headers come from the URL's host; if URL parsing or resolving throws,
                    // they stay null and an empty map is used below.
                    extraHeaders = UrlResolver.resolve(urlObj.host, hostKey)
                } catch (e: Exception) {
                    AppLogger.error(StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                        StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                            .append(e.message).toString())
                    extraHeaders = null
                }
            } else {
                val blockBuilder = StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                    .append(isValidUrl)
                    .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(hasData)
                    .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(primaryUrl)
                AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), blockBuilder.toString())
            }

            // Value sent in the request headers and compared later with the response etag in
            // RequestCallback.
            val storedValue = readStoredValue(key)
            var headers: Headers? = null
            try {
                val contentBytes = content.toByteArray(Charsets.UTF_8)
                // Order matters: the UTF-8 bytes are Base64-encoded, the headers are built from
                // that encoded text, and only then is the text replaced by the UrlSigner form that
                // becomes the body.
                content = Base64Codec.encode(contentBytes)
                headers = TrackedEvent(
                    content,
                    timestamp,
                    storedValue,
                    !isAuthorized,
                    extraHeaders ?: emptyMap()
                ).buildHeaders()
                content = UrlSigner(content, version).toString()
                val signMsg = StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(key)
                    .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(content)
                AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), signMsg.toString())
            } catch (e: Exception) {
                // If any step above throws, the error is logged and the request still goes out
                // with headers and content as far as they were built, so headers may be null.
                val errorMsg = StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(key)
                    .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                    .append(ExceptionFormatter.getExceptionMessage(e))
                AppLogger.error(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), errorMsg.toString())
            }

            val headersMsg = StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(key)
                .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(headers)
            AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), headersMsg.toString())

            // The media type is parsed from a decoded string; toMediaTypeOrNull yields null when
            // it cannot be parsed.
            val requestBody = RequestBody.create(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull(), content)
            // Posts to the primary URL; the secondary URL only travels inside RequestCallback for
            // its reports.
            HttpClient.post(primaryUrl, requestBody, headers, RequestCallback(
                request,
                secondaryUrl,
                primaryUrl,
                this,
                storedValue,
                key,
                force,
                callbackRef,
                hasData
            ), "")
        } catch (e: Exception) {
            // Any exception before or during posting is kept so the caller is still answered
            // below, through callbackRef only.
            exception = e
        }

        if (exception != null) {
            val errorPrefix = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            val errorMsg = DecodedPrefix.append(StringDecoder3.Companion, byteArrayOf(), byteArrayOf(), StringBuilder(), key)
                .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
            ErrorLogger.log(exception, errorMsg, AppLogger, errorPrefix)
            // callbackRef is null when the caller was already answered, so an early answer is
            // never followed by this error.
            callbackRef.element?.invoke(StringFlagConfig(ExceptionFormatter.getExceptionMessage(exception)), null)
        }
    }

    /**
     * Stores the raw response and its etag under two hashed keys and updates the account in
     * Config; returns whether it did so. When a body is already stored and tabInfo.tag differs
     * from WeatherManager.displayName ignoring case, nothing is written and false is returned.
     * tabInfo must be non-null.
     */
    private fun saveResponse(key: String, etag: String, body: String, tabInfo: TabInfo?): Boolean {
        val bodyKeyPref = PackageHasher.hashForApp(StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + key)
        val etagKeyPref = PackageHasher.hashForApp(StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + key)
        val accountName = tabInfo!!.tag

        // A first save for a key is always written; only an existing entry triggers the
        // account-name comparison.
        if (preferences.contains(bodyKeyPref)) {
            AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()))

            // Locale.ROOT keeps the case folding independent of the device locale; for example
            // "Foo" and "FOO" match.
            val accountLower = accountName.lowercase(Locale.ROOT)
            val sessionLower = WeatherManager.displayName.lowercase(Locale.ROOT)
            if (accountLower != sessionLower) {
                val logPrefix = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                val warnMsg = DecodedPrefix.append(StringDecoder3.Companion, byteArrayOf(), byteArrayOf(), StringBuilder(), accountName)
                    .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(WeatherManager.displayName)
                    .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                AppLogger.warn(logPrefix, warnMsg.toString())
                return false
            } else {
                val okMsg = StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                    .append(accountName).append("=")
                    .append(WeatherManager.displayName)
                AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), okMsg.toString())
            }
        } else {
            val infoMsg = StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(accountName)
            AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), infoMsg.toString())
        }

        // The etag is written before the body, and both go through PreferenceUtils on the same
        // preferences file.
        PreferenceUtils.putPreference(preferences, etagKeyPref, etag)
        PreferenceUtils.putPreference(preferences, bodyKeyPref, body)
        // Account name and both icon URLs come from the newly parsed TabInfo.
        Config.instance.setAccount(accountName, tabInfo.iconUrl, tabInfo.activeIconUrl)
        return true
    }

    /**
     * Rebuilds the TabInfo from the stored string, or returns null when nothing is stored or any
     * step fails.
     */
    fun parseConfig(key: String): TabInfo? {
        val LOG_TAG = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        AppLogger.debug(LOG_TAG, DecodedLine.build(
            StringDecoder3.Companion, byteArrayOf(), byteArrayOf(), StringBuilder(), key))

        try {
            val storedPref = readPref(key)
            // A blank stored string, including the "" default, means no cache.
            if (storedPref.isBlank()) {
                AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                return null
            }

            var jsonObj = JSONObject(storedPref)
            // The stored string is a JSON object whose Labels.bodyKey field holds Base64 text, the
            // same shape as the raw response body that saveResponse stores; a missing field gives
            // "" from optString.
            val bodyBase64 = jsonObj.optString(Labels.bodyKey)
            val defaultCharsetName = Charsets.UTF_8.toString()
            val decodedBody = Base64Codec.decode(bodyBase64, defaultCharsetName)
            jsonObj = JSONObject(decodedBody)

            val parseMsg = StringBuilder(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(key)
                .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(jsonObj)
            AppLogger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), parseMsg.toString())

            // Any JSON, Base64 or parse exception falls into the catch, so a corrupt cache behaves
            // like an empty one.
            return TabInfo.parse(jsonObj)
        } catch (e: java.lang.Exception) {
            val errorType = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            val errorMsg = StringBuilder().append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
            ErrorLogger.log(e, errorMsg, AppLogger, errorType)
            return null
        }
    }

    /**
     * Reads the value compared with the response etag, giving "" when absent; an empty result
     * never counts as not modified.
     */
    private fun readStoredValue(key: String): String {
        return PreferenceUtils.getPreference(
            preferences,
            PackageHasher.hashForApp(StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + key),
            ""
        ) as String
    }

    /**
     * Compiles the decoded pattern on every call; containsMatchIn accepts a match anywhere in the
     * URL, not only the full string.
     */
    private fun isValidUrl(url: String): Boolean {
        val pattern = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        val regex = Regex(pattern)
        return regex.containsMatchIn(url)
    }
}
