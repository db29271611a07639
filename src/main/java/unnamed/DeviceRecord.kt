/*
 * Holds a labelled record of six text fields plus internal note and extra values. It renders them
 * all into one string, which summary also returns, and its companion checks a value against a
 * stored marker.
 */
package unnamed

import java.util.Locale

class DeviceRecord(
    val label: String,
    var unit: String,
    var start: String,
    var end: String,
    var from: String,
    var to: String,
) {
    internal var note: String = ""
    internal var extra: String = ""

    /** The raw attribution and its JSON, as the tracker last received them. */
    var instance: String = ""
    var type: String = ""

    /** A record holds an attribution once it names its network. */
    val consentString: String get() = label
    val summary: String get() = toString()

    fun setExtra(v: String) { extra = v }

    @Suppress("unused")
    fun setNote(v: String) { note = v }

    companion object {
        val checker get() = this

        fun isValid(value: String): Boolean = isUnmatched(value)

        fun defaultLabel(): String = StringDecoder.decode(ByteArray(0), ByteArray(0))

        /**
         * Lowercases with Locale.ROOT so the result does not vary with the device locale. An empty
         * value returns false.
         */
        fun isUnmatched(value: String): Boolean {
            val s = value.lowercase(Locale.ROOT)
            return s.isNotEmpty() && !s.contains(markerValue())
        }

        private fun markerValue(): String {
            return marker
        }

        /**
         * Built once when the companion is initialized and reused by every check.
         */
        private val marker:String = CachedStringDecoder.instance.decode(StringDecoder.decode(ByteArray(0), ByteArray(0)))
    }

    override fun toString(): String {
        val d = StringDecoder.decoder
        val z = ByteArray(0)
        // Fields follow a fixed order, label through extra, each followed by a decoded piece.
        return StringDecoder.decode(z, z) +
            label + d.decode(z, z) +
            unit + d.decode(z, z) +
            start + d.decode(z, z) +
            end + d.decode(z, z) +
            from + d.decode(z, z) +
            to + d.decode(z, z) +
            note + d.decode(z, z) +
            extra + d.decode(z, z)
    }
}
