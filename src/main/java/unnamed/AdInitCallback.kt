/*
 * Reports how PAGSdk initialization ended. On either outcome it logs a line built from
 * PangleBiddingAdapter's tag, network name and either the SDK version or the error code and
 * message. It then fills an AnalyticsEvent through PageLoader.withRecord, stores the new state in
 * PangleBiddingAdapter.state and passes that state to the caller's AdCallback. The two report
 * helpers write the same parameters in the same order, and the failure report adds an error text.
 */
package unnamed

import com.bytedance.sdk.openadsdk.api.init.PAGSdk

/**
 * placement, request and startTime are used only to fill the analytics parameters; startTime is
 * the reference point for the elapsed time.
 */
class AdInitCallback(
    private val callback: AdCallback,
    private val placement: String,
    private val request: AdRequest,
    private val startTime: Long
) : PAGSdk.PAGInitCallback {
    override fun success() {
        AppLogger.info(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            StringBuilder(PangleBiddingAdapter.getTag()).append(' ')
                .append(PangleBiddingAdapter.getNetworkName())
                .append(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()))
                .append(PangleBiddingAdapter.getSdkVersion())
                .toString()
        )
        // The lambda receives the AnalyticsEvent that reportSuccess fills with placement, request
        // and timing data.
        PageLoader.withRecord {
            reportSuccess(
                placement,
                request,
                startTime,
                it
            )
        }
        // The shared state is assigned before onResult, so the callback and any later reader of
        // PangleBiddingAdapter.state see the same value.
        PangleBiddingAdapter.state = AdState.initialized()
        callback.onResult(PangleBiddingAdapter.state)
    }

    override fun fail(code: Int, message: String?) {
        AppLogger.error(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            StringBuilder(PangleBiddingAdapter.getTag()).append(' ')
                .append(PangleBiddingAdapter.getNetworkName())
                .append(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()))
                .append(code)
                .append(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()))
                .append(message)
                .append(']')
                .toString()
        )
        PageLoader.withRecord {
            reportFailure(
                placement,
                request,
                startTime,
                message,
                it
            )
        }
        PangleBiddingAdapter.state = AdState.failed()
        // A null SDK message is passed on as an empty string, so the callback gets non-null text.
        callback.onResult(PangleBiddingAdapter.state, message ?: "")
    }

    companion object {
        private fun reportSuccess(placement: String, request: AdRequest, startTime: Long, event: AnalyticsEvent) {
            // Status flag: it is 1 here and 0 in reportFailure, which lets the two records be told
            // apart.
            event.putParam(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                1
            )
            // The value joins Limits.appIdKey and placement with decoded separator fragments
            // around them.
            event.putParam(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) +
                    Limits.appIdKey +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) +
                    placement +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            event.putParam(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                request.adType
            )
            event.putParam(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                request.requestId
            )
            // Elapsed milliseconds since startTime. For example, a startTime of 1000 and a current
            // time of 1450 give 450.
            event.putParam(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                System.currentTimeMillis() - startTime
            )
        }

        private fun reportFailure(placement: String, request: AdRequest, startTime: Long, errorMessage: String?, event: AnalyticsEvent) {
            event.putParam(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                0
            )
            event.putParam(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) +
                    Limits.appIdKey +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) +
                    placement +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            event.putParam(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                request.adType
            )
            event.putParam(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                request.requestId
            )
            event.putParam(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                System.currentTimeMillis() - startTime
            )
            // Only the failure record carries the error text, and a null message is stored as "".
            event.putParam(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                errorMessage ?: ""
            )
        }
    }
}
