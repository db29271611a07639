package unnamed

abstract class OutgoingContent {

    abstract fun contentLength(): Long?

    open fun contentType(): ContentType2? {
        return null
    }

    open fun headers(): Headers2 {
        return Headers2.empty()
    }

    abstract class NoContent : OutgoingContent()

    abstract class Bytes : OutgoingContent() {
        abstract fun bytes(): ByteArray
    }

    abstract class Stream : OutgoingContent() {
        abstract fun content(): ContentState
    }
}
