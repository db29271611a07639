/*
 * Maps placeholder tokens in an encoded string back to package-name segments, then turns
 * separators into dots. The token table is filled once when the object loads. mapPackageName
 * rebuilds the reverse map on every call and applies it before the separator pass.
 */
package unnamed

object PackageMapper {
    private val packageMap = LinkedHashMap<String, MutableList<String>>()
    /**
     * Each of these becomes "." after the token replacements.
     */
    private val separators = listOf("。", "#", "%", "%", ":", "：")

    init {
        initMap()
    }

    private fun initMap() {
        packageMap.clear()

        // Fills com with __0, __1, __2; org with /_3, /_4; google with _5。, _6。, _7。; and android
        // with %8_, %9_.
        for (i in 0 until 10) {
            when (i) {
                in listOf(0, 1, 2) -> packageMap.getOrPut("com") { mutableListOf() }.add("__$i")
                in listOf(3, 4) -> packageMap.getOrPut("org") { mutableListOf() }.add("/_$i")
                in listOf(5, 6, 7) -> packageMap.getOrPut("google") { mutableListOf() }.add("_${i}。")
                in listOf(8, 9) -> packageMap.getOrPut("android") { mutableListOf() }.add("%${i}_")
            }
        }
    }

    fun buildReverseMap(): Map<String, String> {
        val map = this.packageMap
        if (map.isEmpty()) return mutableMapOf()

        val reversedMap = mutableMapOf<String, String>()

        // Reverses segment to token list into token to segment. If two segments shared a token,
        // the later one would win.
        map.forEach { (pkg, numList) ->
            numList.forEach { numStr ->
                val cleanNumStr = numStr
                reversedMap[cleanNumStr] = pkg
            }
        }

        return reversedMap
    }

    /** 把占位符替换回包名片段，再把分隔符替换为 "." */
    fun mapPackageName(pkgs: String): String {
        if (pkgs.isEmpty()) return ""

        var name = pkgs
        val buildReverseMap = buildReverseMap()

        if (buildReverseMap.isNotEmpty()) {
            // Tokens are replaced in insertion order. Example: "__0。_5。" becomes "com。_5。", then
            // "com。google".
            for ((key, value) in buildReverseMap) {
                name = name.replace(key, value)
            }
        }

        // Runs after the token pass, so the % inside %8_ is consumed as part of the token first.
        // Example: "com。google" ends as "com.google".
        if (separators.isNotEmpty()) {
            for (separator in separators) {
                name = name.replace(separator, ".")
            }
        }

        return name
    }
}
