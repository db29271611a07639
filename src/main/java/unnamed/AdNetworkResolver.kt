/*
 * Maps ad network names to numeric ids and back, using fixed tables plus the code and label of the
 * SdkSettings Defaults entry and, in nameOf only, the Fallback entry. idOf matches substrings of a
 * lowercased name, while nameOf matches an exact id, so the two are not strict inverses: several
 * names fold into one id, which maps back to a single name.
 */
package unnamed

import java.util.Locale

object AdNetworkResolver {

    /**
     * Branches are tried top to bottom and the first substring hit wins, so "Vungle Ads" gives 9,
     * and nameOf(9) then gives "liftoff monetize". Names that match nothing give 0.
     */
    fun idOf(name: String): Int {
        val key = name.lowercase(Locale.getDefault()).replace("", "")
        val entry = SdkSettings.Defaults.entry
        return when {
            key.contains("adcolony") -> 15
            key.contains("ironsource") -> 14
            key.contains("unity") -> 5
            key.contains("facebook") || key.contains("meta") -> 1
            key.contains("mintegral") -> 8
            key.contains("applovin") -> 7
            key.contains("vungle") || key.contains("liftoff monetize") -> 9
            key.contains("chartboost") -> 21
            key.contains("fyber") || key.contains("dt exchange") -> 22
            key.contains("inmobi") -> 23
            key.contains("pangle") || key.contains("tiktok") -> 25
            key.contains("verve") -> 31
            key.contains("bigo") -> 32
            key.contains("admob") -> 2
            key.contains("panguads") -> 29
            key.contains("bidmachine") -> 36
            key.contains("algorix") -> 118
            key.contains("pubmatic") -> 152
            key.contains("loopme") -> 164
            key.contains("amazon") -> 138
            key.contains("google ad manager") -> 33
            key.contains("moloco") -> 135
            key.contains("yandex") -> 122
            key.contains("mobilefuse") -> 183
            key.contains("chartboost") -> 21
            key.contains("tradplus") -> 37
            // Reached only when no listed network matched, and the Defaults label must equal the
            // whole lowercased key.
            key == entry.label() -> entry.code()
            else -> 0
        }
    }

    fun nameOf(id: Int): String {
        val entry = SdkSettings.Defaults.entry
        val fallback = SdkSettings.Fallback.entry
        return when (id) {
            5 -> "unity"
            1 -> "facebook"
            2 -> "admob"
            7 -> "applovin"
            8 -> "mintegral"
            9 -> "liftoff monetize"
            15 -> "adcolony"
            21 -> "chartboost"
            22 -> "dt exchange"
            23 -> "inmobi"
            25 -> "pangle"
            29 -> "panguads"
            31 -> "verve"
            32 -> "bigo"
            33 -> "google ad manager"
            14 -> "ironsource"
            36 -> "bidmachine"
            37 -> "tradplus"
            118 -> "algorix"
            152 -> "pubmatic"
            164 -> "loopme"
            138 -> "amazon"
            135 -> "moloco"
            122 -> "yandex"
            183 -> "mobilefuse"
            // The constant ids are checked first, so these entries apply only when their code is
            // not already listed. Unknown ids give an empty string.
            entry.code() -> entry.label()
            fallback.code() -> fallback.label()
            else -> ""
        }
    }
}
