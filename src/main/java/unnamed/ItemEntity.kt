package unnamed

import app.torritor.icons.IconPickerItem
import com.android.launcher3.util.ComponentKey

/** An icon override that [ItemDao] stores: the component and the icon picked for it. */
data class ItemEntity(val component: ComponentKey, val iconItem: IconPickerItem)
