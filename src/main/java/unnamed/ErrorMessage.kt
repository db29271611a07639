package unnamed

class ErrorMessage(val message: String) {

    /**
     * Creates a [ErrorMessage] from a given [Throwable].
     */
    companion object {
        @JvmStatic
        fun fromThrowable(throwable: Throwable): ErrorMessage {
            return when (throwable) {
                else -> ErrorMessage(throwable.message ?: "Unknown error")
            }
        }
    }

    /**
     * Returns the string representation of our [ErrorMessage].
     */
    override fun toString(): String {
        return message
    }

}
