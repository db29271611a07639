package unnamed

import android.content.Context

/** One check of the push flow: true holds the push back. */
interface PushInterceptor {
    fun intercept(context: Context, data: InterceptInfo): Boolean
}
