package unnamed

import android.content.Context
import com.ralrodex.ac.WebActivity

/** Opens an address in the app's own web page (WebActivity). */
object WebNavigator {
    val instance: WebNavigator get() = this

    fun open(context: Context, url: String) = WebActivity.start(context, url)

    fun openUrl(context: Context, url: String) = open(context, url)
}
