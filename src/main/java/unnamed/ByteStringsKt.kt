/*
 * Decodes the byte string's bytes into text with the given charset.
 */
package unnamed

import okio.ByteString as ByteString2

import java.nio.charset.Charset

fun ByteString2.decodeToString(charset: Charset): String {
  return String(this.toByteArray(), charset)
}
