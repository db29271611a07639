package unnamed

/** A/B groups of the ad gates. */
object IABTestHelper {
    /** True when this user's group keeps the cold-start interstitial off ("cold_open_ab_off"). */
    fun checkColdOpenAd(): Boolean = AbConfig.on("cold_open_ab_off", false)
}
