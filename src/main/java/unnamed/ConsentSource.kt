package unnamed

import android.content.Context

/**
 * An attribution provider (AdjustTracker over AbstractConsentManager): its name, the attribution
 * record it holds, the listeners told when that record changes, its start-up and the event
 * sources made from a token.
 */
interface ConsentSource {
    val name: String

    fun consentKey(): String = name

    fun addListener(listener: ConsentListener)

    fun hasConsent(): Boolean

    fun getConsent(): DeviceRecord?

    fun createSource(value: String): DataSource

    fun initialize(context: Context)
}
