/*
 * For each key, caches the String hashCode of the app package name plus the key, in decimal;
 * without an app context the package part is empty.
 */
package unnamed

import android.content.Context

object PackageKeyHasher {
    @JvmField
    val hashCache = hashMapOf<String, String>()

    fun lookupHash(key: String): String {
        if (hashCache.containsKey(key)) {
            return hashCache[key] ?: ""
        }
        val packageName = AttributionSdk.appContext?.packageName ?: ""
        hashCache[key] = (packageName + key).hashCode().toString()
        return hashCache[key] ?: ""
    }
}
