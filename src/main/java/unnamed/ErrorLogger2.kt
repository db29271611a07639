package unnamed

/** Ends a log line with its hidden text and writes it as an error. */
object ErrorLogger2 {
    fun appendAndLog(data: ByteArray, key: ByteArray, builder: StringBuilder, logger: AppLogger, tag: String) {
        logger.error(tag, builder.append(StringDecoder2.decode(data, key)).toString())
    }
}
