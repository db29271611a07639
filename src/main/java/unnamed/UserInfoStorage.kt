/*
 * Saves a DeviceRecord as a single JSON string in SharedPreferences and reads it back. Every JSON
 * key, the preference file name and the preference key pass through PackageHasher.hashForApp.
 * Saving skips missing records and empty labels. Loading returns null when the key is absent or
 * the stored JSON is empty or unreadable, and fills missing fields with empty strings.
 */
package unnamed

import android.content.Context
import org.json.JSONObject

class UserInfoStorage {


    fun saveUserInfo(userInfo: DeviceRecord?) {
        val label = userInfo?.label
        // A record with a null or empty label is never written, so any record saved earlier stays
        // in place.
        if (userInfo == null || label.isNullOrEmpty()) return

        try {
            val jsonObject = JSONObject()
            val labelKey = PackageHasher.hashForApp(AdNetworkRegistry.keyLabel())
            val unitKey = PackageHasher.hashForApp(AdNetworkRegistry.keyUnit())
            val startKey = PackageHasher.hashForApp(AdNetworkRegistry.keyStart())
            val endKey = PackageHasher.hashForApp(AdNetworkRegistry.keyEnd())
            val fromKey = PackageHasher.hashForApp(AdNetworkRegistry.keyFrom())
            val toKey = PackageHasher.hashForApp(AdNetworkRegistry.keyTo())
            jsonObject.put(labelKey, userInfo.label)
            jsonObject.put(unitKey, userInfo.unit)
            jsonObject.put(startKey, userInfo.start)
            jsonObject.put(endKey, userInfo.end)
            // JSONObject.put with a null value removes the key, so a null field is simply missing
            // from the stored JSON.
            jsonObject.put(fromKey, userInfo.from)
            jsonObject.put(toKey, userInfo.to)
            val json = jsonObject.toString()
            // Without a context, preferences is null and nothing is written, with no error raised.
            val context = AppContextHolder2.context

            val preferences = context?.getSharedPreferences(
                PackageHasher.hashForApp(StringCipher.cipher.decode(byteArrayOf(), byteArrayOf())),
                Context.MODE_PRIVATE
            )
            preferences?.let { putPreference(it, PackageHasher.hashForApp(AdNetworkRegistry.keyPrefs()), json) }
        } catch (e: Exception) {
            // A failure while building or writing is logged and swallowed, and the caller gets no
            // signal.
            AppLogger.errorWithThrowable(
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                StringCipher.cipher.decode(byteArrayOf(), byteArrayOf()),
                e
            )
        }
    }

    fun loadUserInfo(): DeviceRecord? {
        val context = AppContextHolder2.context
        val preferences = context?.getSharedPreferences(
            PackageHasher.hashForApp(StringCipher.decrypt(byteArrayOf(), byteArrayOf())),
            Context.MODE_PRIVATE
        )
        val preferenceKey = PackageHasher.hashForApp(AdNetworkRegistry.keyPrefs())
        // Without a context this check is skipped. The parse below then gets an empty string,
        // throws, and the method returns null.
        if (preferences != null && !preferences.contains(preferenceKey)) {
            return null
        }
        val jsonObject = try {
            val jsonString =
                preferences?.let { getPreference(it, preferenceKey, "") } as String?
            JSONObject(jsonString ?: "")
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                StringCipher.cipher.decode(byteArrayOf(), byteArrayOf()),
                e
            )
            JSONObject()
        }
        // optString returns "" for any missing key. For example, a record saved with a null unit
        // has no unit key and loads back with unit as "".
        return if (jsonObject.length() > 0) {
            val label = jsonObject.optString(PackageHasher.hashForApp(AdNetworkRegistry.keyLabel()))
            val unit = jsonObject.optString(PackageHasher.hashForApp(AdNetworkRegistry.keyUnit()))
            val start = jsonObject.optString(PackageHasher.hashForApp(AdNetworkRegistry.keyStart()))
            val end = jsonObject.optString(PackageHasher.hashForApp(AdNetworkRegistry.keyEnd()))
            val from = jsonObject.optString(PackageHasher.hashForApp(AdNetworkRegistry.keyFrom()))
            val to = jsonObject.optString(PackageHasher.hashForApp(AdNetworkRegistry.keyTo()))
            DeviceRecord(label, unit, start, end, from, to)
        } else {
            null
        }
    }
}
