package unnamed

import app.location.manager.AddressRepository
import kotlin.properties.Delegates

// Location strings persisted to preferences whenever they change
object LocationCache {
    private const val LOCATION_MY_ADDRESS = "key_location_my_address"
    private const val LOCATION_SEARCH_HISTORY = "key_location_search_history"
    private const val CACHE_CUR_LOCATION = "key_cache_cur_location"

    var myAddressListStr: String by Delegates.observable(
        PrefStore.getString(LOCATION_MY_ADDRESS, "")
    ) { _, old, new ->
        if (old != new) {
            PrefStore.putString(LOCATION_MY_ADDRESS, new)
        }
    }

    var searchHistoryListStr: String by Delegates.observable(
        PrefStore.getString(LOCATION_SEARCH_HISTORY, "")
    ) { _, old, new ->
        if (old != new) {
            PrefStore.putString(LOCATION_SEARCH_HISTORY, new)
        }
    }

    var curLocation: String by Delegates.observable(
        PrefStore.getString(CACHE_CUR_LOCATION, "")
    ) { _, old, new ->
        if (old != new) {
            PrefStore.putString(CACHE_CUR_LOCATION, new)
        }
    }
        private set

    /** Keeps the device's located place, as the JSON that AddressRepository.getCurrentAddress parses. */
    fun keepCurLocation(address: AddressBean) {
        curLocation = JsonUtil2.toJson(address)
    }

    /** The city lookup that follows a fix names the kept place, once. */
    fun nameCurLocation(name: String) {
        val current = AddressRepository.getCurrentAddress() ?: return
        if (current.name.isEmpty()) keepCurLocation(current.copy(name = name))
    }
}
