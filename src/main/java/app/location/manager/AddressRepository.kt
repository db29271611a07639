/*
 * Keeps the saved-address list, the search history and the cached current location as JSON strings
 * in LocationCache. Each change decodes the stored list, edits a mutable copy and writes the whole
 * list back with Gson, so no list is held between calls. Two entries count as the same place when
 * their latitude and longitude match. A repeated place moves to the front instead of being added
 * twice.
 */
package app.location.manager

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.AddressBean
import unnamed.Analytics
import unnamed.DialogUtils
import unnamed.JsonUtil2
import unnamed.LocationCache
import unnamed.StringIds

object AddressRepository {

    /** 保存地址到我的地址列表*/
    fun saveAddress(bean : AddressBean, isShowTips : Boolean = false, context : Context) : Boolean {
        // Removing any entry with the same coordinates comes before the size check. Re-saving one
        // of 10 saved places therefore leaves 9, passes the cap and just moves that place to the
        // front.
        val myAddressList = getMyAddressList().toMutableList()
        myAddressList.removeExisting(bean)
        if (myAddressList.size >= 10) {
            Analytics.logEvent("save_location_fail")
            DialogUtils.showTips(Utils.getApp().getString(StringIds.saveLocationFailTip()),context)
            return false
        }
        myAddressList.add(0,bean)
        LocationCache.myAddressListStr = Gson().toJson(myAddressList)
        if (isShowTips) {
            Analytics.logEvent("save_location_success")
            DialogUtils.showTips(Utils.getApp().getString(StringIds.saveLocationSuccessTip()),context)
        }
        return true
    }

    /** 删除指定地址*/
    fun MutableList<AddressBean>.removeExisting(bean: AddressBean): Boolean {
        // Only latitude and longitude are compared, so other fields may differ. Only the first
        // match is removed, and the result is true only when something was removed.
        val toRemove = find {
            it.latitude == bean.latitude &&
                    it.longitude == bean.longitude
        }
        return if (toRemove != null) {
            remove(toRemove)
        } else {
            false
        }
    }

    /** 删除我的地址保存*/
    fun deleteAddress(bean : AddressBean){
        val myAddressList = getMyAddressList().toMutableList()
        // Equality is tried first, with a coordinate match as the fallback. The cache is rewritten
        // only when an entry was actually removed.
        val isRemoved = myAddressList.remove(bean)
        if (!isRemoved) {
            val toRemove = myAddressList.firstOrNull {
                it.latitude == bean.latitude && it.longitude == bean.longitude
            }
            if (toRemove != null){
                if (myAddressList.remove(toRemove)) {
                    LocationCache.myAddressListStr = Gson().toJson(myAddressList)
                }
            }
            return
        }
        LocationCache.myAddressListStr = Gson().toJson(myAddressList)
    }

    /** 获取缓存的当前地址*/
    fun getCurrentAddress(): AddressBean? {
        val locJson = LocationCache.curLocation
        // An empty cache or JSON that fails to parse both give null.
        if (locJson.isEmpty()) return null
        return try {
            JsonUtil2.fromJson(locJson, AddressBean::class.java) as AddressBean
        } catch (e: Exception) {
            null
        }
    }

    /** 获取我的地址列表*/
    fun getMyAddressList(): List<AddressBean> {
        val jsonStr = LocationCache.myAddressListStr
        // An empty string or a JSON null both give an empty list rather than null.
        if (jsonStr.isEmpty()) return emptyList()
        val type = object : TypeToken<List<AddressBean>>() {}.type
        @Suppress("UNCHECKED_CAST")
        val list = Gson().fromJson<Any?>(jsonStr, type) as? List<AddressBean>
        return list ?: emptyList()
    }

    /** 寻找第一个不在我的地址列表中的搜索历史作为推荐地址*/
    fun getRecommendedAddress(): AddressBean? {
        val history = getSearchHistoryList()
        if (history.isEmpty()) return null
        val myList = getMyAddressList()
        // With nothing saved, the newest history entry is returned. Otherwise the result is the
        // first history entry whose coordinates match no saved address, or null when every entry
        // matches one.
        if (myList.isEmpty()) return history[0]
        val recommend = history.firstOrNull { historyItem ->
            myList.none { saved ->
                saved.latitude == historyItem.latitude &&
                        saved.longitude == historyItem.longitude
            }
        }
        return recommend
    }

    /** 搜索历史记录*/
    fun getSearchHistoryList(): List<AddressBean> {
        val jsonStr = LocationCache.searchHistoryListStr
        if (jsonStr.isEmpty()) return emptyList()
        val type = object : TypeToken<List<AddressBean>>() {}.type
        @Suppress("UNCHECKED_CAST")
        val list = Gson().fromJson<Any?>(jsonStr, type) as? List<AddressBean>
        if (list.isNullOrEmpty()) {
            return emptyList()
        }
        return list
    }

    /**
     * True when no saved address shares these coordinates.
     */
    fun isAddressNotSaved(bean : AddressBean) : Boolean {
        return getMyAddressList().toMutableList().firstOrNull {
            it.latitude == bean.latitude
                    && it.longitude == bean.longitude
        } == null
    }

    /** 将搜索结果添加到搜索历史中,最多保存10条*/
    fun addSearchHistory(bean: AddressBean) {
        val updatedHistory = mutableListOf<AddressBean>()
        val currentHistory = getSearchHistoryList().toMutableList()
        currentHistory.removeExisting(bean)
        // Dropping index 9 before prepending keeps the history at 10 entries at most. A full
        // history of 10 becomes 9, then 10 again with the new entry at index 0.
        if (currentHistory.size >= 10) {
            currentHistory.removeAt(9)
        }
        updatedHistory.addAll(currentHistory)
        updatedHistory.add(0,bean)
        LocationCache.searchHistoryListStr = Gson().toJson(updatedHistory)
    }
}
