/*
 * Helpers for AppLovin MAX ads: they build a native ad view from a layout, join an ad's details
 * into one string, copy the revenue of a shown ad into an AdRequest's extras bundle, and test for
 * a test device. All log text and bundle keys come from StringDecoder3.decoder. The methods share
 * no state and can be called in any order.
 */
package unnamed

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.R

object MaxAdHelper {

    fun createNativeAdView(context: Context, layoutId: Int): MaxNativeAdView? {
        val decoder = StringDecoder3.decoder
        AppLogger.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            decoder.decode(byteArrayOf(), byteArrayOf()) + layoutId
        )
        return try {
            // The binder finds the views in the layout by the AppLovin SDK's fixed ids for title,
            // body, advertiser, icon, media content and call-to-action button.
            val binder = MaxNativeAdViewBinder.Builder(layoutId)
                .setTitleTextViewId(R.id.applovin_native_title_text_view)
                .setBodyTextViewId(R.id.applovin_native_body_text_view)
                .setAdvertiserTextViewId(R.id.applovin_native_advertiser_text_view)
                .setIconImageViewId(R.id.applovin_native_icon_image_view)
                .setMediaContentViewGroupId(R.id.applovin_native_media_content_view)
                .setCallToActionButtonId(R.id.applovin_native_cta_button)
                .build()
            MaxNativeAdView(binder, context)
        } catch (e: Exception) {
            // Any exception while building the binder or the view is logged and printed, and the
            // method returns null instead of throwing, so callers must handle null.
            AppLogger.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.getExceptionMessage(e)
            )
            e.printStackTrace()
            null
        }
    }

    /**
     * Joins ten values with decoder-made separators. With a null ad the placement part is the text
     * "null", because Kotlin string concatenation writes null that way.
     */
    fun buildAdInfo(ad: MaxAd?, label: String, context: Context): String {
        val decoder = StringDecoder3.decoder
        return decoder.decode(byteArrayOf(), byteArrayOf()) +
            ad?.networkPlacement +
            decoder.decode(byteArrayOf(), byteArrayOf()) +
            label +
            decoder.decode(byteArrayOf(), byteArrayOf()) +
            DeviceInfo.instance.getVersionCode(context, context.packageName) +
            decoder.decode(byteArrayOf(), byteArrayOf()) +
            AppSettings.currentTestId() +
            decoder.decode(byteArrayOf(), byteArrayOf()) +
            AppLauncherManager.accountToken +
            decoder.decode(byteArrayOf(), byteArrayOf()) +
            WeatherManager.displayName +
            decoder.decode(byteArrayOf(), byteArrayOf()) +
            WeatherManager.condition +
            decoder.decode(byteArrayOf(), byteArrayOf()) +
            DeviceIdProvider2.getPersistentId(context.applicationContext) +
            decoder.decode(byteArrayOf(), byteArrayOf()) +
            DeviceIdProvider2.getAdvertisingId(context.applicationContext)
    }

    fun reportAdRevenue(label: String, ad: MaxAd?, adRequest: AdRequest) {
        val decoder = StringDecoder3.decoder
        // A null ad gives an empty name, placement and creative id and a revenue of 0.0, so the
        // method never fails on a missing ad.
        val adName = ad?.networkName ?: ""
        val adPlacement = ad?.networkPlacement ?: ""
        val value = ad?.revenue ?: 0.0
        // Revenue is scaled to a per-thousand figure: a revenue of 0.0025 gives an ecpm of 2.5.
        val ecpm = value * 1_000.0
        val adNetwork = KeywordClassifier.classify(adName)

        AppLogger.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            decoder.decode(byteArrayOf(), byteArrayOf()) +
                label +
                decoder.decode(byteArrayOf(), byteArrayOf()) +
                adName +
                decoder.decode(byteArrayOf(), byteArrayOf()) +
                adNetwork +
                decoder.decode(byteArrayOf(), byteArrayOf()) +
                adPlacement +
                decoder.decode(byteArrayOf(), byteArrayOf()) +
                value +
                ']'
        )

        // updateRevenue runs before the bundle writes, and those writes read
        // adRequest.revenueValue and ecpmValue back instead of the local values, so the bundle
        // holds whatever updateRevenue stored.
        adRequest.updateRevenue(value, ecpm)
        val eventBundle = adRequest.extras
        eventBundle.putDouble(decoder.decode(byteArrayOf(), byteArrayOf()), adRequest.revenueValue)
        eventBundle.putDouble(decoder.decode(byteArrayOf(), byteArrayOf()), adRequest.ecpmValue)
        eventBundle.putString(decoder.decode(byteArrayOf(), byteArrayOf()), adPlacement)
        eventBundle.putString(decoder.decode(byteArrayOf(), byteArrayOf()), adNetwork)
        eventBundle.putString(decoder.decode(byteArrayOf(), byteArrayOf()), adName)
        eventBundle.putString(decoder.decode(byteArrayOf(), byteArrayOf()), ad?.creativeId ?: "")
    }

    fun isTestMode(): Boolean {
        // True when either DeviceIdProvider2 check matches the device.
        return DeviceIdProvider2.isTestDevice() || DeviceIdProvider2.isDebugDevice()
    }
}
