/*
 * Builds three lazily started state flows, one of icon packs, one of app icon choices and one of
 * open-source libraries, and hands them out through the IconPackDataSource overrides. The two icon
 * flows ask the package manager which activities answer some intents, keep one entry per package
 * and put a system-icons entry with an empty package name first, then the rest sorted by label.
 * The app flow uses a single intent from a string resource and may add a Lawnicons entry after the
 * system one. Each flow starts on its first collector, runs once in viewModelScope and keeps its
 * value; before that, collectors see an empty list.
 */
package unnamed

import android.app.Application
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.launcher.main.R
import app.torritor.ui.preferences.about.acknowledgements.OssLibrary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.builtins.ListSerializer

/**
 * 提供图标包列表与开源库列表。
 *
 * @property app [Application] 实例。
 */
@Suppress("KDocUnresolvedReference")
class AppIconsViewModel(private val app: Application) : AndroidViewModel(app), IconPackDataSource {

    /**
     * Only appsFlow queries this list; iconPacksFlow uses IconPackIntents.all() instead.
     */
    private val iconPackIntents: List<Intent> =
        listOf(Intent(app.getString(com.android.launcher3.R.string.icon_packs_intent_name)))

    private val iconPacksFlow =
        flow {
            val packageManager = app.packageManager
            // associateBy keeps the last activity found for each package name, so a package that
            // answers two intents shows up only once.
            val iconPacks = IconPackIntents.all().flatMap { intent ->
                packageManager.queryIntentActivities(intent, 0)
            }.associateBy { it.activityInfo.packageName }
                .mapTo(mutableSetOf()) { (_, appInfo) ->
                    IconPackInfo(
                        label = appInfo.loadLabel(packageManager).toString(),
                        packageName = appInfo.activityInfo.packageName,
                        icon = IconWrapper.wrapNonNull(appInfo.loadIcon(packageManager)),
                    )
                }

            // The !! throws if the system icon drawable cannot be loaded, which ends the flow with
            // no emitted value.
            val systemIcon = IconWrapper.wrapNonNull(ContextCompat.getDrawable(app, R.mipmap.ic_system_icons)!!)
            // The empty package name marks the system entry, which stays first; only the packs
            // after it are sorted, by exact label string order.
            emit(
                listOf(
                    IconPackInfo(
                        label = app.getString(com.android.launcher3.R.string.system_icons),
                        packageName = "",
                        icon = systemIcon,
                    ),
                ) + iconPacks.sortedBy { it.label },
            )
        }.flowOn(Dispatchers.Default).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList(),
        )

    private val appsFlow =
        flow {
            val packageManager = app.packageManager
            val iconPacks = iconPackIntents.flatMap { intent ->
                packageManager.queryIntentActivities(intent, 0)
            }.associateBy { it.activityInfo.packageName }
                .mapTo(mutableSetOf()) { (_, appInfo) ->
                    IconPackInfo(
                        label = appInfo.loadLabel(packageManager).toString(),
                        packageName = appInfo.activityInfo.packageName,
                        icon = IconWrapper.wrapNonNull(appInfo.loadIcon(packageManager)),
                    )
                }

            val systemIcon = IconWrapper.wrapNonNull(ContextCompat.getDrawable(app, R.mipmap.ic_system_icons)!!)
            var entries = listOf(
                IconPackInfo(
                    label = app.getString(com.android.launcher3.R.string.system_icons),
                    packageName = "",
                    icon = systemIcon,
                ),
            )

            // Lawnicons is only listed for versions 1 to 3.
            val lawniconsVersion = PackageUtils.getPackageVersion(app.packageManager, "app.torritor.lawnicons")
            // The half-open range takes versions 1, 2 and 3; version 0 or version 4 and up adds no
            // Lawnicons entry.
            if (lawniconsVersion in 1L..<4L) {
                val applicationInfo = app.packageManager.getApplicationInfo("app.torritor.lawnicons", 0)
                entries = entries + listOf(
                    IconPackInfo(
                        label = packageManager.getApplicationLabel(applicationInfo).toString(),
                        packageName = applicationInfo.packageName,
                        icon = IconWrapper.wrapNonNull(packageManager.getApplicationIcon(applicationInfo)),
                    ),
                )
            }

            // The order is system entry, then the optional Lawnicons entry, then queried packs by
            // label; the queried set is not checked for the Lawnicons package.
            emit(entries + iconPacks.sortedBy { it.label })
        }.flowOn(Dispatchers.Default).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList(),
        )

    private val licensesFlow =
        flow {
            // The whole asset is read as text on the IO dispatcher; a missing file or bad JSON
            // throws inside the flow, and collectors keep the empty list.
            val licenses = app.resources.assets.open("artifacts.json").bufferedReader().use { it.readText() }
                .let {
                    JsonUtil.getJson().decodeFromString(
                        ListSerializer(
                            OssLibrary.serializer(),
                        ),
                        it,
                    )
                }


            // Entries named "Unknown" are dropped, then duplicates by groupId:artifactId keep the
            // first one read; for example, two "a:b" entries leave only the earlier one before the
            // sort by name.
            emit(
                licenses
                    .asSequence()
                    .filter { it.name != "Unknown" }
                    .distinctBy { "${it.groupId}:${it.artifactId}" }
                    .sortedBy { it.name }
                    .toList(),
            )
        }.flowOn(Dispatchers.IO).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList(),
        )

    /**
     * Each of these overrides returns the same shared StateFlow instance on every call, so all
     * callers see one cached result.
     */
    override fun apps(): StateFlow<List<IconPackInfo>> {
        return appsFlow
    }

    override fun licenses(): StateFlow<List<OssLibrary>> {
        return licensesFlow
    }

    override fun iconPacks(): StateFlow<List<IconPackInfo>> {
        return iconPacksFlow
    }
}
