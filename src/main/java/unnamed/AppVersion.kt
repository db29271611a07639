/*
 * Holds a three-part numeric version, parses it from dotted strings and compares versions by
 * major, then minor, then patch. Equality and hashing use the same three fields, so the ordering
 * and equality agree.
 */
package unnamed

class AppVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<AppVersion> {
    companion object {
        /**
         * Parses a version string like "1", "1.2", or "1.2.3".
         * Segments after the third are folded into patch, two decimal digits each.
         * Returns null if the input is invalid.
         */
        fun parse(versionStr: String?): AppVersion? {
            if (versionStr.isNullOrEmpty()) return null
            return try {
                // Split by '.' and remove trailing empty segments
                val parts = versionStr.split('.').dropLastWhile { it.isEmpty() }.toTypedArray()
                if (parts.isEmpty()) {
                    null
                } else if (parts.size == 1) {
                    AppVersion(parts[0].toInt(), 0, 0)
                } else if (parts.size == 2) {
                    AppVersion(parts[0].toInt(), parts[1].toInt(), 0)
                } else {
                    var patch = parts[2].toInt()
                    for (i in 3 until parts.size) {
                        // Each extra segment shifts patch left by two decimal digits. For
                        // "1.2.3.4.5", patch becomes 3, then 304, then 30405.
                        patch = patch * 100 + parts[i].toInt()
                    }
                    AppVersion(parts[0].toInt(), parts[1].toInt(), patch)
                }
            } catch (t: Throwable) {
                // Any non-numeric segment, such as "1.2a", makes toInt throw, and the result is
                // null instead of an exception.
                null
            }
        }
    }

    /**
     * Compares with another version by major, then minor, then patch.
     */
    fun compareVersion(other: AppVersion): Int {
        if (major != other.major) return major.compareTo(other.major)
        if (minor != other.minor) return minor.compareTo(other.minor)
        return patch.compareTo(other.patch)
    }

    override fun compareTo(other: AppVersion): Int = compareVersion(other)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppVersion) return false
        return major == other.major && minor == other.minor && patch == other.patch
    }

    /**
     * The standard 31-multiplier hash over the same fields that equals compares keeps equal
     * versions in the same hash bucket.
     */
    override fun hashCode(): Int {
        var result = major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun toString(): String = "$major.$minor.$patch"
}
