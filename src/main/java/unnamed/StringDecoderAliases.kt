package unnamed

/*
 * Other names under which the ad SDK layer calls the second hidden-string decoder family: each
 * hands back the data bytes as UTF-8 text, with no key applied (see StringDecoder2).
 */
typealias EncodedStrings = StringDecoder2
typealias EventStringTable = StringDecoder2
typealias StringCodec = StringDecoder2
typealias Strings = StringDecoder2

/** The decoder that the SDK's preference helpers call as `EncryptedStrings.decryptor.decrypt(...)`. */
object EncryptedStrings {
    @JvmField
    val decryptor: StringDecoder2 = StringDecoder2
}
