// Stand-in for the Kwai Ads SDK (com.kwai.network), which no registry here serves. Starting it always succeeds;
// its loaders never have an ad: every load reports Kwai's no fill to its load listener.
package com.kwai.network.sdk

import android.content.Context
import com.kwai.network.sdk.api.SdkConfig
import com.kwai.network.sdk.impl.KwaiAdSDKImpl
import unnamed.AdFailInfo
import unnamed.AdLoadParams
import unnamed.InterstitialAd
import unnamed.InterstitialAdLoaderConfig
import unnamed.RewardAd
import unnamed.RewardAdLoaderConfig
import unnamed.RewardLoadParams

object KwaiAdSDK {
    private var config: SdkConfig? = null

    @JvmStatic
    fun getSDKVersion(): String = if (config == null) "" else KwaiAdSDKImpl.VERSION

    @JvmStatic
    fun init(context: Context, config: SdkConfig) {
        this.config = config
        config.initCallback?.onSuccess()
    }

    @JvmStatic
    fun getKwaiAdLoaderManager(): LoaderManager = LoaderManager

    object LoaderManager {
        fun buildRewardAdLoader(config: RewardAdLoaderConfig) = RewardLoader(config)

        fun buildInterstitialAdLoader(config: InterstitialAdLoaderConfig) = InterstitialLoader(config)
    }

    class RewardLoader(private val config: RewardAdLoaderConfig) {
        fun loadAd(params: RewardLoadParams) {
            config.loadListener.onAdLoadStart(params.placementId)
            config.loadListener.onAdLoadFailed(params.placementId, AdFailInfo.noFill())
        }
    }

    class InterstitialLoader(private val config: InterstitialAdLoaderConfig) {
        fun loadAd(params: AdLoadParams) {
            config.loadListener.onAdLoadStart(params.placementId)
            config.loadListener.onAdLoadFailed(params.placementId, AdFailInfo.noFill())
        }
    }
}
