/*
 * Keeps one consent record in memory, reads it from UserInfoStorage on first use, and writes
 * accepted updates back through persist. updateConsent checks an incoming record against the
 * current one before it replaces it, saves it and tells each registered listener, in the order
 * they were added. Subclasses can override persist and loadConsent to change where records are
 * stored.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

abstract class AbstractConsentManager : ConsentSource {

    private val store = UserInfoStorage()

    /**
     * A null value means nothing is loaded yet. If loadConsent returns null, the field stays null
     * and every later getConsent call tries the load again.
     */
    private var currentConsent: DeviceRecord? = null

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so a listener added during the notification
     * loop does not cause a ConcurrentModificationException.
     */
    private val listeners: Lazy<CopyOnWriteArrayList<ConsentListener>> = lazy { CopyOnWriteArrayList<ConsentListener>() }

    fun getListeners(): CopyOnWriteArrayList<ConsentListener> = listeners.value

    override fun addListener(listener: ConsentListener) {
        // Listeners that are equal to one already registered are ignored, so each one is notified
        // once per change.
        if (!listeners.value.contains(listener)) {
            listeners.value.add(listener)
        }
    }

    open fun updateConsent(consent: DeviceRecord) {
        val log = AppLogger
        log.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consentKey() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consent)
        val newLabel: String = consent.label
        // This may trigger a load from storage. With no stored record the label counts as empty,
        // so a new label that becomes empty after stripping is rejected too.
        val existingLabel: String = getConsent()?.label ?: ""
        // Ignore empty labels and labels that only differ from the stored one by the stripped token
        if (newLabel.isEmpty() || newLabel.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") == existingLabel.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")) {
            log.warn(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consentKey() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newLabel + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + existingLabel + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        // Never replace a valid stored label with an invalid one
        if (DeviceRecord.checker.isValid(existingLabel) && !DeviceRecord.checker.isValid(newLabel)) {
            log.warn(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consentKey() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + existingLabel + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newLabel + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        // The in-memory record is replaced before persist runs, so if persist throws, memory holds
        // the new record but no listener is notified.
        currentConsent = consent
        persist(consent)
        listeners.value.forEach { it.onConsentChanged() }
    }

    open fun persist(consent: DeviceRecord) {
        store.saveUserInfo(consent)
    }

    /**
     * True only when a record exists and its consent string is non-empty; a missing record or a
     * null string gives false.
     */
    override fun hasConsent(): Boolean = getConsent()?.consentString?.isNotEmpty() == true

    open fun loadConsent(): DeviceRecord? = store.loadUserInfo()

    override fun getConsent(): DeviceRecord? {
        if (currentConsent == null) {
            currentConsent = loadConsent()
        }
        return currentConsent
    }
}
