/*
 * Maps free text to a fixed label by searching it for keyword substrings. Each Keyword object
 * pairs a search string with the label to return, and a few also carry an alternate search string.
 * classify lowercases the input and rewrites one substring, then tests the keywords in a fixed
 * order of its own and returns the first match's label. The class is abstract and holds only the
 * companion, so classify is called on the class without an instance.
 */
package unnamed

abstract class KeywordClassifier {
    /**
     * Every subtype is a singleton object, so its strings are decoded once, when that object is
     * first used; match priority comes from the order of checks in classify, not from the order
     * declared here.
     */
    sealed class Keyword (val keyword: String, val label: String) {
        object AlphaKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        object BetaKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        object GammaKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        object DeltaKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        object EpsilonKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        object ZetaKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        object EtaKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        object ThetaKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        /**
         * The alternate string has a getter, so it is decoded again on each access. classify
         * accepts a match on either string.
         */
        object IotaKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf())) {
            val alternateKeyword: String
                get() = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        }

        /**
         * Like Iota, this object matches on either its keyword or its getter-backed alternate.
         */
        object KappaKeyword  : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))  {
            val alternateKeyword: String
                get() = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        }

        object LambdaKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        object MuKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        object NuKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        object XiKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        object OmicronKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        object PiKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        /**
         * A match on either string yields this label.
         */
        object RhoKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf())) {
            val alternateKeyword: String
                get() = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        }

        object SigmaKeyword  : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        object TauKeyword  : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        object UpsilonKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        object PhiKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))

        /**
         * A match on either string yields this label.
         */
        object ChiKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf())) {
            val alternateKeyword: String
                get() = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        }

        object PsiKeyword : Keyword(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))
    }

    companion object {
        // Returns the label of the first keyword found in the normalized text, or the normalized text itself.
        fun classify(label: String?): String {
            // Lowercasing makes the search case-insensitive; a null input becomes an empty string,
            // so the return value is never null.
            var container:String = label?.lowercase()?.replace(StringDecoder2.decode(byteArrayOf(-63, -106), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf())) ?: ""

            // Alpha is tested first, so its label wins whenever its keyword appears, even if other
            // keywords appear too.
            if (container.contains(Keyword.AlphaKeyword.keyword)) {
                return Keyword.AlphaKeyword.label
            }

            // From here on, whichever keyword is tested first wins. For example, text that holds
            // both the Nu and Beta keywords returns Nu's label, because Nu is tested much earlier.
            // Reordering these blocks therefore changes results for such text.
            if (container.contains(Keyword.NuKeyword.keyword)) {
                return Keyword.NuKeyword.label
            }

            if (container.contains(Keyword.UpsilonKeyword.keyword)) {
                return Keyword.UpsilonKeyword.label
            }

            // Either spelling counts as a match for the same label.
            if (container.contains(Keyword.IotaKeyword.keyword) || container.contains(Keyword.IotaKeyword.alternateKeyword)) {
                return Keyword.IotaKeyword.label
            }

            if (container.contains(Keyword.OmicronKeyword.keyword)) {
                return Keyword.OmicronKeyword.label
            }

            if (container.contains(Keyword.EpsilonKeyword.keyword)) {
                return Keyword.EpsilonKeyword.label
            }

            if (container.contains(Keyword.ChiKeyword.keyword) || container.contains(Keyword.ChiKeyword.alternateKeyword)) {
                return Keyword.ChiKeyword.label
            }

            if (container.contains(Keyword.ThetaKeyword.keyword)) {
                return Keyword.ThetaKeyword.label
            }

            if (container.contains(Keyword.KappaKeyword.keyword) || container.contains(Keyword.KappaKeyword.alternateKeyword)) {
                return Keyword.KappaKeyword.label
            }

            if (container.contains(Keyword.MuKeyword.keyword)) {
                return Keyword.MuKeyword.label
            }

            if (container.contains(Keyword.RhoKeyword.keyword) || container.contains(Keyword.RhoKeyword.alternateKeyword)) {
                return Keyword.RhoKeyword.label
            }

            if (container.contains(Keyword.PhiKeyword.keyword)) {
                return Keyword.PhiKeyword.label
            }

            if (container.contains(Keyword.EtaKeyword.keyword)) {
                return Keyword.EtaKeyword.label
            }

            if (container.contains(Keyword.ZetaKeyword.keyword)) {
                return Keyword.ZetaKeyword.label
            }

            if (container.contains(Keyword.BetaKeyword.keyword)) {
                return Keyword.BetaKeyword.label
            }

            if (container.contains(Keyword.DeltaKeyword.keyword)) {
                return Keyword.DeltaKeyword.label
            }

            if (container.contains(Keyword.PiKeyword.keyword)) {
                return Keyword.PiKeyword.label
            }

            if (container.contains(Keyword.PsiKeyword.keyword)) {
                return Keyword.PsiKeyword.label
            }

            if (container.contains(Keyword.TauKeyword.keyword)) {
                return Keyword.TauKeyword.label
            }

            if (container.contains(Keyword.SigmaKeyword.keyword)) {
                return Keyword.SigmaKeyword.label
            }

            // Lambda is tested last, so it only applies when no other keyword is present.
            if (container.contains(Keyword.LambdaKeyword.keyword)) {
                return Keyword.LambdaKeyword.label
            }

            // The fallback is the normalized text, lowercased and rewritten, not the caller's
            // original string.
            return container
        }
    }
}
