/*
 * Runs launcher app search. Each query is queued as a model update task, matched against the app
 * list on an IO coroutine, turned into search targets and delivered to the callback on the main
 * thread. Search settings come from preference observers started in init, which overwrite the
 * private fields when values change, so a query uses whatever values were last observed. cancel
 * only drops pending main-thread deliveries and does not stop background work.
 */
package unnamed

import android.content.Context
import android.os.Handler
import app.torritor.search.adapter.SearchTargetCompat
import com.android.launcher3.LauncherAppState
import com.android.launcher3.model.AllAppsList
import com.android.launcher3.model.BaseModelUpdateTask
import com.android.launcher3.model.BgDataModel
import com.android.launcher3.model.data.AppInfo
import com.android.launcher3.search.SearchCallback
import com.android.launcher3.util.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel(context: Context) : SearchProvider(context, null) {
    private val launcherAppState = LauncherAppState.getInstance(context)
    private val mainHandler = Handler(Executors.MAIN_EXECUTOR.looper)
    private val searchAdapter = app.torritor.search.adapter.a(context)

    private var searchEnabled = false
    private var excludedItems: Set<String> = emptySet()
    private var appFilter = ""
    private var maxResults = 5

    val coroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Until the observers deliver values, the defaults above apply: plain search, no exclusions,
     * an empty filter and 5 results.
     */
    init {
        val prefs = AppPreferences.getInstance(context)
        prefs.searchEnabled.observe(coroutineScope) { searchEnabled = it }
        prefs.excludedSearchItems.observe(coroutineScope) { excludedItems = it }
        prefs.searchAppFilter.observe(coroutineScope) { appFilter = it }
        prefs.maxSearchResults.observe(coroutineScope) { maxResults = it }
    }

    override fun doSearch(query: String, callback: SearchCallback) {
        // Queuing on the model gives access to the AllAppsList. Matching is then launched on
        // Dispatchers.IO, so execute returns without waiting for it.
        launcherAppState.model.enqueueModelUpdateTask(object : BaseModelUpdateTask() {
            override fun execute(app: LauncherAppState, dataModel: BgDataModel, apps: AllAppsList) {
                coroutineScope.launch(Dispatchers.IO) {
                    val results = buildSearchResults(apps.data, query)
                    // Posting through mainHandler runs the callback on the main looper, and
                    // cancel(true) can remove the post before it runs.
                    mainHandler.post { callback.onSearchResult(query, results) }
                }
            }
        })
    }



    private fun buildSearchResults(apps: List<AppInfo>, key: String): ArrayList<SearchTargetCompat> {
        // searchEnabled chooses advanced or plain matching. Both receive the same limit,
        // exclusions and filter.
        val results = if (searchEnabled) {
            SearchFilter.searchAppsAdvanced(apps, key, maxResults, excludedItems, appFilter)
        } else {
            SearchFilter.searchApps(apps, key, maxResults, excludedItems, appFilter)
        }

        val resultList = ArrayList<SearchTargetCompat>()
        if (results.isNotEmpty()) {
            for (app in results) {
                val target = searchAdapter.d(app)
                resultList.add(target)
            }
            // Shortcut expansion needs exactly one match and a getQuery() value that passes
            // JsonUtil.isValidJson; this check uses getQuery(), not key. With one match that has
            // shortcuts, the list becomes: target, space, c(app, true), the shortcut targets, then
            // the trailing space.
            if (results.size == 1 && JsonUtil.isValidJson(getQuery())) {
                val selectedApp = results.firstOrNull()
                val shortcuts = selectedApp?.let { SearchFilter.findShortcuts(it, getQuery()) }
                if (!shortcuts.isNullOrEmpty()) {
                    resultList.add(searchAdapter.i("space"))
                    val appWithMoreThanPlaceholder = searchAdapter.c(selectedApp, true)
                    resultList.add(appWithMoreThanPlaceholder)
                    val shortcutTargets = shortcuts.map { searchAdapter.n(it) }
                    resultList.addAll(shortcutTargets)
                }
            }
            // A trailing space entry closes the app section whenever any app matched.
            resultList.add(searchAdapter.i("space"))
        }
        // A non-null result from searchAdapter.j(key) is appended even when no app matched.
        searchAdapter.j(key)?.let(resultList::add)
        // onResults gets the raw list, while the caller gets a new ArrayList built from
        // processResults.
        onResults(resultList)
        return ArrayList(processResults(resultList))
    }
    override fun cancel(interruptActiveRequests: Boolean) {
        // removeCallbacksAndMessages(null) clears every pending post on this handler. With false,
        // nothing happens.
        if (interruptActiveRequests) {
            mainHandler.removeCallbacksAndMessages(null)
        }
    }
}
