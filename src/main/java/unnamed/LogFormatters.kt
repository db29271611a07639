package unnamed

// Builders of log lines that take the decoder of their hidden texts: each appends the decoded text,
// then the value it labels.

object IndexLogFormatter {
    fun appendIndex(decoder: StringDecoder2, data: ByteArray, key: ByteArray, builder: StringBuilder, index: Int): StringBuilder =
        builder.append(decoder.decode(data, key)).append(index)
}

object KeyLogFormatter {
    fun appendKey(decoder: StringDecoder2, data: ByteArray, key: ByteArray, builder: StringBuilder, value: String?): StringBuilder =
        builder.append(decoder.decode(data, key)).append(value)
}

object IdFormatter {
    fun appendId(decoder: StringDecoder2, data: ByteArray, key: ByteArray, builder: StringBuilder, id: String?): StringBuilder =
        builder.append(decoder.decode(data, key)).append(id)
}

object LogSuffixFormatter {
    fun format(decoder: StringDecoder2, data: ByteArray, key: ByteArray, builder: StringBuilder): String =
        builder.append(decoder.decode(data, key)).toString()
}

object LogMessageBuilder {
    fun build(decoder: StringDecoder3.Companion, data: ByteArray, key: ByteArray, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(decoder.decode(data, key)).append(value)
}

object FailLogBuilder {
    fun finish(decoder: StringDecoder3.Companion, data: ByteArray, key: ByteArray, builder: StringBuilder): String =
        builder.append(decoder.decode(data, key)).toString()
}

object DecodedPrefix {
    fun append(decoder: StringDecoder3.Companion, data: ByteArray, key: ByteArray, builder: StringBuilder, value: String?): StringBuilder =
        builder.append(decoder.decode(data, key)).append(value)
}

object DecodedSuffix {
    fun build(decoder: StringDecoder3.Companion, data: ByteArray, key: ByteArray, builder: StringBuilder): String =
        builder.append(decoder.decode(data, key)).toString()
}

object DecodedLine {
    fun build(decoder: StringDecoder3.Companion, data: ByteArray, key: ByteArray, builder: StringBuilder, value: String?): String =
        builder.append(decoder.decode(data, key)).append(value).toString()
}

object DecodeAppender {
    fun append(decoder: StringDecoder, data: ByteArray, key: ByteArray, builder: StringBuilder, value: String?): StringBuilder =
        builder.append(decoder.decode(data, key)).append(value)
}

object DecodeFinisher {
    fun finish(decoder: StringDecoder, data: ByteArray, key: ByteArray, builder: StringBuilder): String =
        builder.append(decoder.decode(data, key)).toString()
}

object DecodeJoiner {
    fun join(decoder: StringDecoder, data: ByteArray, key: ByteArray, builder: StringBuilder, value: String?): String =
        builder.append(decoder.decode(data, key)).append(value).toString()
}

object DetailLogFormatter {
    fun appendDecoded(data: ByteArray, key: ByteArray, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(StringDecoder3.decode(data, key)).append(value)
}
