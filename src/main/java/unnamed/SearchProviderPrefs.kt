/*
 * Keeps search-provider flags as strings in a PreferenceStore created from the given Context.
 * Reads give an empty string or false when there is no store, writes encode a boolean as one of
 * two companion strings, and isEnabledFor treats one global key as enabling every provider.
 */
package unnamed

import android.content.Context
import android.text.TextUtils

class SearchProviderPrefs(context: Context) {

    @Volatile
    private var store: PreferenceStore? = null

    init {
        store = PreferenceStore(context)
    }

    operator fun get(name: String): String {
        return store?.getString(name) ?: ""
    }


    fun isEnabledFor(name: String): Boolean {
        // An empty name is decided by the global key alone, otherwise either key enables it, and a
        // positive result is logged.
        val globalEnabled = contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val provider = if (!TextUtils.isEmpty(name)) {
            globalEnabled || contains(name)
        } else {
            globalEnabled
        }

        if (provider) {
            AppLogger.instance.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + name
            )
        }

        return provider
    }


    operator fun contains(name: String): Boolean {
        return store?.contains(name) ?: false
    }


    /**
     * Returns this so that calls such as enable and clear can be chained.
     */
    fun enable(name: String): SearchProviderPrefs {
        putValue(name, true)
        return this
    }


    fun clear(): SearchProviderPrefs {
        store!!.clear()
        return this
    }


    private fun putValue(
        name: String,
        value: Boolean,
    ) {
        store?.putString(
            key = name,
            value = if (value) trueValue else falseValue
        )
    }

    companion object {

        val fileName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val trueValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val falseValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val cache: HashMap<String, String> = HashMap()


        /**
         * Returns an empty string rather than null when the key is absent.
         */
        internal fun getCachedValue(key: String): String {
            return cache[key] ?: ""
        }
    }
}
