package unnamed

import android.content.Context

/** The channel the app was installed from: the installer's package name, empty when unknown. */
object ChannelProvider {
    fun channelOf(context: Context): String =
        runCatching { context.packageManager.getInstallerPackageName(context.packageName) }.getOrNull() ?: ""
}
