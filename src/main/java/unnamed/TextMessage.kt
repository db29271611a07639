package unnamed

/**
 * 文字消息
 *
 * @param message 内容
 */
class TextMessage(val message: String) {
    /**
     * Returns the raw content, so string templates show only the text.
     */
    override fun toString(): String {
        return message
    }
}
