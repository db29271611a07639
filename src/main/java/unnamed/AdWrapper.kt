/*
 * Keeps an optional creative markup string in the ad's extras. Null or empty input removes the
 * entry, so isCreativeAdmVisible is true only for non-empty text.
 */
package unnamed

import com.explorestack.protobuf.adcom.Ad

abstract class AdWrapper(adResponse: Ad) : AdBase(adResponse) {
    override val isCreativeAdmVisible: Boolean
        get() {
            val value = extras().get(PROPERTY_CREATIVE_ADM)
            return value is CharSequence && value.length > 0
        }

    fun setCreativeAdm(str: String?) {
        if (str == null || str.isEmpty()) {
            extras().remove(PROPERTY_CREATIVE_ADM)
        } else {
            extras().put(PROPERTY_CREATIVE_ADM, str)
        }
    }

    companion object {
        private const val PROPERTY_CREATIVE_ADM = "creativeAdm"
    }
}
