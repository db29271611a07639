/*
 * Keeps two SharedPreferences files. One has a fixed name, and the other is named by hashing the
 * package name through PackageHasher. Reads try the fixed file first, and writes only ever go to
 * the hashed file.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads strings from [defaultPrefs] first and falls back to [namedPrefs]; writes go to [namedPrefs].
 */
class DualPreferences(context: Context, packageName: String) {
    var defaultPrefs: SharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE)
    /**
     * The file name depends on the package name, so each package name passed in gets its own
     * hashed file.
     */
    var namedPrefs: SharedPreferences = context.getSharedPreferences(PackageHasher.hashForContext(packageName, context), Context.MODE_PRIVATE)

    fun getStringOrDefault(key: String, default: String): String? {
        // A key stored in defaultPrefs with a null or empty string does not win. The lookup falls
        // through to namedPrefs.
        if (defaultPrefs.contains(key)) {
            val value = defaultPrefs.getString(key, default)
            if (!value.isNullOrEmpty()) {
                return value
            }
        }
        // Returns default when namedPrefs has no entry for the key.
        return namedPrefs.getString(key, default)
    }

    fun putString(key: String, value: String) {
        PreferenceUtils.putPreference(namedPrefs, key, value)
    }
}
