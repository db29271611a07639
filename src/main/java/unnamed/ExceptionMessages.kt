/*
 * Returns an exception's localized message, falling back to its plain message, then to an empty
 * string.
 */
package unnamed

object ExceptionMessages {
    @JvmStatic
    fun getExceptionMessage(e: Exception): String {
        val msg = e.localizedMessage
        return msg ?: e.message ?: ""
    }

    @JvmStatic
    fun getThrowableMessage(e: Throwable): String {
        val msg = e.localizedMessage
        return msg ?: e.message ?: ""
    }
}
