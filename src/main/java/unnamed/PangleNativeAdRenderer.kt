/*
 * Turns a Pangle PAGNativeAd into a filled native ad view and copies a bid price from server
 * parameters into an AdRequest. bindNativeAdView inflates the layout, fills the slots it finds by
 * AppLovin view ids, gathers them into two lists and passes both, with the listener, to the ad's
 * registerViewForInteraction. Failures in inflation or binding are logged and become a null result
 * rather than an exception.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.applovin.sdk.R
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd

object PangleNativeAdRenderer {

    /**
     * Key under which applyBidPrice looks up the CPM value in the server parameters; it is decoded
     * once, when the object is first used.
     */
    val priceKey = StringDecoder2.decode(byteArrayOf(), byteArrayOf())

    fun bindNativeAdView(
        context: Context,
        layoutId: Int,
        ad: PAGNativeAd?,
        l: PangleBiddingAdapter.NativeAdListener?
    ): ViewGroup? {
        AppLogger.instance.debug(
           StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + layoutId
        )

        // The inflater comes from getSystemService through a safe cast, so a missing service or a
        // root that is not a ViewGroup gives null, and a thrown exception is logged and also gives
        // null.
        val pangleNativeView = runCatching {
            (context.getSystemService(
               StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ) as? LayoutInflater)?.inflate(layoutId, null) as? ViewGroup
        }.getOrElse {
            AppLogger.instance.error(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + ExceptionMessages.getThrowableMessage(it)
            )
            null
        }

        val pangleNativeData = ad?.nativeAdData

        // Binding needs the ad, its nativeAdData and an inflated root; if any is missing, the
        // state is logged and null is returned, while a null listener is allowed and passed on as
        // is.
        if (ad == null || pangleNativeData == null || pangleNativeView == null) {
            AppLogger.instance.error(
               StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + ad + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + pangleNativeData + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + pangleNativeView + StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + l
            )
            return null
        }

        // Everything from here runs inside runCatching, so an exception while filling or
        // registering views is logged below and the caller gets null instead of a partly bound
        // view.
        return runCatching {
            val title = pangleNativeData.title
            val mediaType = pangleNativeData.mediaType
            val description = pangleNativeData.description
            val callToAction = pangleNativeData.buttonText

            AppLogger.instance.debug(
               StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + mediaType + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + title + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + description + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + callToAction + "]"
            )

            // Passed as the first view list to registerViewForInteraction
            val creativeViews = mutableListOf<View>()
            // Passed as the second view list to registerViewForInteraction
            val clickableViews = mutableListOf<View>()

            // A layout that lacks one of these ids yields null for that slot, and the slot is then
            // skipped without error.
            val titleView = pangleNativeView.findViewById<TextView?>(R.id.applovin_native_title_text_view)
            val bodyView = pangleNativeView.findViewById<TextView?>(R.id.applovin_native_body_text_view)
            val iconImageView = pangleNativeView.findViewById<ImageView?>(R.id.applovin_native_icon_image_view)
            val mediaContentView = pangleNativeView.findViewById<ViewGroup?>(R.id.applovin_native_media_content_view)
            val ctaButton = pangleNativeView.findViewById<Button?>(R.id.applovin_native_cta_button)

            // The title is skipped when blank, including whitespace only, but the description
            // below is skipped only when empty, so a whitespace-only description is still set and
            // registered.
            if (pangleNativeData.title.isNotBlank()) {
                titleView?.apply {
                    text = title
                    creativeViews.add(this)
                }
            }

            if (pangleNativeData.description.isNotEmpty()) {
                bodyView?.apply {
                    text = description
                    creativeViews.add(this)
                }
            }

            // The icon is registered only when it has a non-empty URL, and Glide loads it into the
            // view asynchronously.
            iconImageView?.apply {
                if (pangleNativeData.icon.imageUrl.isNotEmpty()) {
                    Glide.with(context).load(pangleNativeData.icon.imageUrl).into(this)
                    creativeViews.add(this)
                }
            }

            // The button is added to both lists whenever it exists, and its text is set even when
            // the button text is empty.
            ctaButton?.apply {
                clickableViews.add(this)
                creativeViews.add(this)
                text = callToAction
            }

            // Ad logo is added as a square of 10dp
            val adLogoView = pangleNativeData.adLogoView
            if (adLogoView != null) {
                // Converts 10dp to pixels for the device and uses that one value for both width
                // and height.
                val logoSize = CollectionUtils.dpToPx(context, 10.0f)
                pangleNativeView.addView(adLogoView, RelativeLayout.LayoutParams(logoSize, logoSize))
            }

            // The media container is registered as clickable and creative even when the ad
            // supplies no media view.
            mediaContentView?.apply {
                if (pangleNativeData.mediaView != null) {
                    addView(pangleNativeData.mediaView)
                }
                clickableViews.add(this)
                creativeViews.add(this)
            }

            // Adding the root makes the whole ad surface clickable, on top of the individual
            // slots.
            clickableViews.add(pangleNativeView)
            ad.registerViewForInteraction(pangleNativeView, creativeViews, clickableViews, null, l)

            AppLogger.instance.debug(
               StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            pangleNativeView
        }.getOrElse {
            AppLogger.instance.error(
               StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + ExceptionMessages.getThrowableMessage(it)
            )
            null
        }
    }

    /**
     * Reads the CPM bid from serverParams and stores it in the request; null or empty params leave
     * the request untouched.
     */
    fun applyBidPrice(request: AdRequest, serverParams: Map<String, Any?>?) {
        if (serverParams.isNullOrEmpty()) return

        try {
            val priceCpm = serverParams[priceKey]?.toString()?.toDouble()!!
            val price = priceCpm / 1000.0 // 1000lik cpm den birim price kazancını alıyoruz

            // For example a CPM of 2.5 gives a price of 0.0025, and the pair becomes the request's
            // price range; the same two numbers then go into its extras under two separate keys.
            request.setPriceRange(price, priceCpm)
            val serviceExtras = request.extras
            serviceExtras.putDouble(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()), price)
            serviceExtras.putDouble(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()), priceCpm)
        } catch (exception: Exception) {
            AppLogger.instance.debug(StringDecoder2.decoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

}
