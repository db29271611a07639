/*
 * Puts a Bigo native ad into an inflated layout that uses the AppLovin native view ids, and copies
 * a bid price onto an ad request. createAdView inflates the layout and fills in the title, body,
 * call-to-action and advertiser text. It then adds a new MediaView and AdOptionsView to their
 * containers, registers the views for interaction and mutes any video. Every failure along the way
 * is logged and gives null. applyBidPrice does not depend on createAdView, and the object keeps no
 * state between calls.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.applovin.sdk.R
import sg.bigo.ads.api.AdBid
import sg.bigo.ads.api.AdOptionsView
import sg.bigo.ads.api.MediaView
import sg.bigo.ads.api.NativeAd

/**
 * Bigo Ads 辅助类
 * 包含视图创建、Bid价格设置等通用逻辑
 */
object AdViewHelper {
    
    /**
     * 创建广告视图
     * @param context 上下文
     * @param ad 原生广告对象
     * @param layoutResId 布局资源ID
     * @return 广告视图，如果失败返回 null
     */
    fun createAdView(
        context: Context, 
        ad: NativeAd?, 
        layoutResId: Int
    ): ViewGroup? {
        AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + layoutResId)
        
        // 加载布局
        val adView = try {
            (context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? LayoutInflater)
                ?.inflate(layoutResId, null) as? ViewGroup
        } catch (t: Throwable) {
            // An inflation error is caught here and adView becomes null, so the null check below
            // ends the call instead of letting the error escape.
            AppLogger.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getThrowableMessage(t))
            null
        }
        
        // The layout is inflated before the ad is checked. A null ad or a failed inflation both
        // end the call with null.
        if (ad == null || adView == null) {
            AppLogger.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adView)
            return null
        }
        
        try {
            val titleText = ad.title
            // creativeId and creativeType are read only so they can be logged.
            val amazonShopLinkId = ad.creativeId
            val appBrand = ad.creativeType
            val bodyText = ad.description
            val offerText = ad.advertiser
            val callToAction = ad.callToAction
            
            AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amazonShopLinkId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appBrand + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + titleText + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bodyText + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + offerText + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + callToAction + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad.hasIcon() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad.isExpired + "]")

            // requireViewById throws when the layout lacks an id. The outer catch logs that and
            // the method returns null, so every layout passed in must contain all of these
            // AppLovin ids.
            val mediaContentContainer = adView.requireViewById<FrameLayout>(R.id.applovin_native_media_content_view)
            // The MediaView created here is the same instance passed to registerViewForInteraction
            // and listed among the clickable views.
            val mediaView = MediaView(context)
            mediaContentContainer.addView(mediaView)
            
            // 图标图片
            val iconImageView = adView.requireViewById<ImageView>(R.id.applovin_native_icon_image_view)
            val optionsViewContainer = adView.requireViewById<FrameLayout>(R.id.applovin_native_options_view)
            val optionsView = AdOptionsView(context)
            optionsViewContainer.addView(optionsView)
            val titleTextView = adView.requireViewById<TextView>(R.id.applovin_native_title_text_view)
            // Numeric tags are set only on the title, body and button. The advertiser view gets no
            // tag and is not in the clickable list.
            titleTextView.tag = 2
            titleTextView.text = titleText
            val bodyTextView = adView.requireViewById<TextView>(R.id.applovin_native_body_text_view)
            bodyTextView.tag = 6
            bodyTextView.text = bodyText
            val ctaButton = adView.requireViewById<Button>(R.id.applovin_native_cta_button)
            ctaButton.tag = 7
            ctaButton.text = callToAction
            val advertiserTextView = adView.requireViewById<TextView>(R.id.applovin_native_advertiser_text_view)
            advertiserTextView.text = offerText
            
            // 注册视图交互
            ad.registerViewForInteraction(
                adView, // 根视图
                mediaView, // mediaView
                iconImageView, // iconView
                optionsView, // optionsView
                listOf(titleTextView, mediaView, bodyTextView, ctaButton) // Clickable views
            )
            // Muting happens after registration. The ?. skips it when the ad has no video
            // controller, and the log below then prints null for it.
            ad.videoController?.mute(true)
            AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad.videoController + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad.videoController?.isMuted + "]")
            return adView
        } catch (t: Throwable) {
            AppLogger.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getThrowableMessage(t))
        }
        // This line is reached only when a step inside the try block threw.
        return null
    }
    
    /**
     * 设置 Bid Token 的 Revenue 信息
     * @param requestBuilder 接收价格信息的 AdRequest
     * @param bidToken AdBid 对象
     */
    fun applyBidPrice(requestBuilder: AdRequest, bidToken: AdBid?) {
        // A null bid leaves the request and its extras untouched.
        if (bidToken != null) {
            // The same price is used twice, once divided by 1000 and once unchanged. For example,
            // a price of 2500 passes 2.5 and 2500 to updateRevenue, and both values go into the
            // extras.
            val revenueDollars = bidToken.price / 1000.0
            val revenueCents = bidToken.price
            requestBuilder.updateRevenue(revenueDollars, revenueCents)
            requestBuilder.extras.run {
                putDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), revenueDollars)
                putDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), revenueCents)
            }
        }
    }
}
