package unnamed

import java.nio.charset.Charset

fun ByteString2.decodeToString(charset: Charset): String {
  return String(this.toByteArray(), charset)
}
