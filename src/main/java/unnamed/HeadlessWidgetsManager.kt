/*
 * Hosts app widgets without displaying them and exposes each widget's view updates as a shared
 * Flow keyed by a preference key. One WidgetHolder is cached per key; building it restores the
 * widget id stored under that key, tries to bind a new id when the stored one no longer maps to
 * the provider, and saves the id back. getWidgetFlow hands out a live flow only while the holder
 * is bound. That flow creates a host view, emits it, and emits it again on every widget update
 * through the view's onUpdate callback. The host starts listening as soon as the manager is built.
 */
package unnamed

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.widget.RemoteViews
import androidx.core.content.edit
import com.android.launcher3.Utilities
import com.android.launcher3.util.MainThreadInitializedObject
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.plus

/**
 * Manager to keep track of headless widgets.
 */
class HeadlessWidgetsManager(context: Context) {

    private val appContext: Context = context
    private val scope: CoroutineScope = MainScope() + CoroutineName("HeadlessWidgetsManager")
    private val prefs: SharedPreferences = Utilities.getDevicePrefs(context)
    private val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
    private val widgetHost: HeadlessWidgetHost = HeadlessWidgetHost(context)
    /**
     * One holder per preference key, so repeated calls for a key share a single widget id and a
     * single flow.
     */
    private val widgets: MutableMap<String, WidgetHolder> = mutableMapOf()

    init {
        widgetHost.startListening()
    }

    private fun getOrCreateWidget(info: AppWidgetProviderInfo, prefKey: String): WidgetHolder {
        val holder = widgets.getOrPut(prefKey) { WidgetHolder(info, prefKey) }
        // Because getOrPut returns an existing holder, asking for a known key with another
        // provider throws IllegalStateException instead of rebinding.
        if (info.provider != holder.providerInfo.provider) {
            error("widget $prefKey was created with a different provider")
        }
        return holder
    }

    /**
     * Get a flow providing updates for the widget identified by prefKey.
     */
    fun getWidgetFlow(info: AppWidgetProviderInfo, prefKey: String): Flow<AppWidgetHostView> {
        val holder = getOrCreateWidget(info, prefKey)
        // An unbound holder yields an empty flow that completes at once without emitting.
        return if (holder.isBound()) holder.flow else emptyFlow()
    }

    private inner class WidgetHolder(val providerInfo: AppWidgetProviderInfo, private val prefKey: String) {

        // -1 marks a widget id that was never allocated
        private var appWidgetId = prefs.getInt(prefKey, -1)
        /**
         * With WhileSubscribed and replay 1, the view is created when the first collector arrives,
         * the producer is closed when the last one leaves, and a late collector gets the latest
         * view right away; onStart checks binding before each fresh start.
         */
        val flow =
            callbackFlow<AppWidgetHostView> {
                    val hostView =
                        widgetHost.createView(appContext, appWidgetId, providerInfo)
                            as HeadlessAppWidgetHostView
                    trySend(hostView)

                    // Inside this lambda, this is the host view, so every update emits the same
                    // view object again.
                    hostView.onUpdate = { trySend(this) }

                    awaitClose()
                }
                .onStart { if (!isBound()) throw WidgetNotBoundException() }
                .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)

        init {
            bind()
        }

        /**
         * When the binding is lost, a previously allocated id (anything above -1) is deleted
         * before a new one is allocated; the id is saved in either case. For example, stored -1
         * skips the delete, a new id such as 5 is allocated, and 5 is written under prefKey.
         */
        fun bind() {
            // Check if we are still bound
            if (!isBound()) {
                // Get new widget id
                if (appWidgetId > -1) {
                    widgetHost.deleteAppWidgetId(appWidgetId)
                }
                appWidgetId = widgetHost.allocateAppWidgetId()
                appWidgetManager.bindAppWidgetIdIfAllowed(
                    appWidgetId,
                    providerInfo.profile,
                    providerInfo.provider,
                    null /* options */
                )
            }
            prefs.edit { putInt(prefKey, appWidgetId) }
        }

        fun createBindIntent(): Intent {
            return Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, providerInfo.provider)
        }

        /**
         * Unknown ids such as -1 give null info, which never equals the provider, so they count as
         * unbound.
         */
        fun isBound(): Boolean = appWidgetManager.getAppWidgetInfo(appWidgetId)?.provider == providerInfo.provider
    }

    /** Widget host that creates [HeadlessAppWidgetHostView]s. */
    private class HeadlessWidgetHost(context: Context) :
        AppWidgetHost(context, 1028) {
        /**
         * Always returning the headless view is what makes the cast in the flow's createView call
         * hold.
         */
        override fun onCreateView(
            context: Context,
            appWidgetId: Int,
            info: AppWidgetProviderInfo?
        ): AppWidgetHostView {
            return HeadlessAppWidgetHostView(context)
        }
    }

    /** Host view that reports every widget update to [onUpdate]. */
    private class HeadlessAppWidgetHostView(context: Context) : AppWidgetHostView(context) {
        var onUpdate: (AppWidgetHostView.() -> Unit)? = null

        /**
         * The super call applies the RemoteViews before listeners are told, so collectors see the
         * updated view.
         */
        override fun updateAppWidget(views: RemoteViews?) {
            super.updateAppWidget(views)
            onUpdate?.invoke(this)
        }
    }

    /**
     * An exception which is thrown if the widget is not bound when a flow is collected.
     */
    private class WidgetNotBoundException : RuntimeException()

    companion object {
        val INSTANCE = MainThreadInitializedObject(::HeadlessWidgetsManager)
    }
}
