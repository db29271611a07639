package unnamed

import com.blankj.utilcode.util.Utils

/** A string resource's text, read through the application that blankj's Utils holds. */
object StringResolver {
    fun resolve(id: Int): String = Utils.getApp().getString(id)
}
