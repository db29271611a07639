/*
 * Keeps launcher icons keyed by the last segment of their component class name and draws a forced
 * red dot on the first visible one. The dot is shown only while the preference
 * KEY_DESK_HEALTH_RED_ICON is false. Clicking any visible registered icon sets that preference to
 * true, so later showDotOnFirstVisible calls do nothing. The controller observes the given
 * lifecycle and, on ON_DESTROY, unregisters itself and empties the map.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.launcher3.BubbleTextView
import com.android.launcher3.model.data.WorkspaceItemInfo

class RedDotController(lifecycle: Lifecycle) : LifecycleEventObserver {

    /**
     * Keys are class-name tails, so "a.b.Foo" is stored as "Foo"; a later icon with the same tail
     * replaces the earlier one.
     */
    var bubbleViews: MutableMap<String, BubbleTextView> = mutableMapOf()

    init {
        lifecycle.addObserver(this)
    }


    fun registerBubble(
        context: ViewGroup?,
        icon: WorkspaceItemInfo?,
        favorite: BubbleTextView
    ) {
        // A null icon is ignored.
        icon ?: return

        // 取组件类名的最后一段作为键
        val component = icon.targetComponent
        val className = component?.className
        // A class name ending in "." yields an empty tail, which the check below rejects.
        val lastPart = className?.split(".")?.last()

        if (ComponentChecker.isValidComponent(component) && lastPart?.isNotEmpty() == true) {
            bubbleViews[lastPart] = favorite
        }
    }

    /** 展示(显示)红点在 **/
    fun showDotOnFirstVisible() {
        // mutableMapOf keeps insertion order, so "first" means the earliest registered icon that
        // is visible.
        val visibleViews = bubbleViews.filterValues { it.visibility == View.VISIBLE }
        if (visibleViews.isEmpty()) return
        // Once the flag is stored, no dot is shown again.
        if (PrefStore.instance.getBoolean("KEY_DESK_HEALTH_RED_ICON", false)) return
        val firstBubbleText = visibleViews.values.first()
        DebugLog3.logChunked("icon红点") { append("展示红点") }
        showDotOn(firstBubbleText)
    }

    /** 隐藏红点在 **/
    fun hideDot(bubble: BubbleTextView) {
        // Writing the flag here is what stops showDotOnFirstVisible from showing the dot again.
        PrefStore.instance.put("KEY_DESK_HEALTH_RED_ICON",true)
        bubble.setForceShowDot(false, 0f)
    }

    /** 展示红点在 **/
    fun showDotOn(bubble: BubbleTextView): Boolean {
        bubble.setForceShowDot(true, 1.0f)
        bubble.setDotColor(Color.Red.toArgb())
        findBubbleKey(bubble)
        return false
    }

    /** 清理红点在图标的view ***/
    fun clearBubbleViews() {
        if (bubbleViews.isNotEmpty()) {
            try {
                bubbleViews.clear()
            } catch (e: Exception) {
            }
        }
    }


    fun findBubbleKey(bubble: BubbleTextView) {
        if (bubbleViews.isEmpty()) return
        for (entry in bubbleViews.entries) {
            if (entry.value == bubble) {
                val key = entry.key
                break
            }
        }
    }

    /*** 图标点击事件 ***/
    fun onIconClicked(iconView: View) {
        // Views that are not BubbleTextView are ignored.
        if (iconView !is BubbleTextView) return

        val visibleViews = bubbleViews.filterValues { it.visibility == View.VISIBLE }
        if (visibleViews.isEmpty()) return

        // Only registered and visible icons count. The return stops after the first one equal to
        // the clicked view.
        visibleViews.values.forEach {
            if (it == iconView) {
                DebugLog3.logChunked("icon红点") { append("隐藏红点") }
                hideDot(it)
                return
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // The observer is removed before the map is cleared.
                source.lifecycle.removeObserver(this)
                onDestroyCleanup()
            }
            else -> {}
        }
    }

    private fun onDestroyCleanup(){
        clearBubbleViews()
    }
}
