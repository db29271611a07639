/*
 * Declares a base for outgoing content in which subclasses must report a length, while the content
 * type defaults to null and the headers to an empty set; Bytes adds bytes(), Stream adds content()
 * returning a ContentState, and NoContent adds nothing.
 */
package unnamed

import io.ktor.http.ContentType as ContentType2
import io.ktor.http.Headers as Headers2

abstract class OutgoingContent {

    abstract fun contentLength(): Long?

    open fun contentType(): ContentType2? {
        return null
    }

    open fun headers(): Headers2 {
        return Headers2.Empty
    }

    abstract class NoContent : OutgoingContent()

    abstract class Bytes : OutgoingContent() {
        abstract fun bytes(): ByteArray
    }

    abstract class Stream : OutgoingContent() {
        abstract fun content(): ContentState
    }
}
