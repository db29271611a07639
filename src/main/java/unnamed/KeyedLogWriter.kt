package unnamed

/** Ends a log line with the key it is about and writes it as a debug line. */
object KeyedLogWriter {
    fun write(builder: StringBuilder, key: String, logger: AppLogger, tag: String) {
        logger.debug(tag, builder.append(key).toString())
    }
}
