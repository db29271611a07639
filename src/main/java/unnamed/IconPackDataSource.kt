package unnamed

import app.torritor.ui.preferences.about.acknowledgements.OssLibrary
import kotlinx.coroutines.flow.StateFlow

/** The icon packs that the launcher's settings offer, and the open-source libraries it credits. */
interface IconPackDataSource {
    fun apps(): StateFlow<List<IconPackInfo>>

    fun licenses(): StateFlow<List<OssLibrary>>

    fun iconPacks(): StateFlow<List<IconPackInfo>>
}
