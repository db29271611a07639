// Stand-in for BidMachine's rendering SDK (its network layer and task mappers), which no registry here serves,
// under the names that RenderingPermissionRequest gives them: a request is a plain value (URL, method, body,
// response parser, callback) that nothing here sends, so no callback is ever told. MPEvent is the rendering
// SDK's event task (EventTaskParams); the protobuf tasks carry its type by name and its state group.
package unnamed

import io.bidmachine.protobuf.rendering.RenderingTaskPermission
import java.io.IOException
import java.net.URLConnection

typealias MPEvent = EventTaskParams

/** Makes the request that asks which of an event's tasks may run. */
interface PermissionRequestFactory {
    fun createRequest(
        sourceName: String,
        eventType: EventType,
        eventValue: String?,
        eventTaskParamsList: List<MPEvent>,
        url: String,
        callback: (List<MPEvent>?) -> Unit
    ): NetworkRequest
}

class NetworkRequest private constructor(
    val url: String,
    val method: HttpMethod,
    val body: BodyProvider?,
    val responseParser: ResponseParser?,
    val callback: Callback?,
) {
    interface Callback {
        fun onSuccess(result: Any?)
        fun onError(networkError: NetworkError)
    }

    class Builder(private val url: String, private val method: HttpMethod) {
        private var body: BodyProvider? = null
        private var responseParser: ResponseParser? = null
        private var callback: Callback? = null

        fun body(value: BodyProvider) = apply { body = value }
        fun responseParser(value: ResponseParser) = apply { responseParser = value }
        fun callback(value: Callback) = apply { callback = value }
        fun build() = NetworkRequest(url, method, body, responseParser, callback)
    }
}

/** A request's failure; a type only (no request is sent here). */
class NetworkError

/** The bytes that a request sends. */
interface BodyProvider {
    fun getBody(): ByteArray
}

/** Reads a request's result from its connection. */
interface ResponseParser {
    @Throws(IOException::class)
    fun parse(urlConnection: URLConnection): Any?
}

/** Reads a connection's response body as bytes. */
class ByteResponseProcessor {
    @Throws(IOException::class)
    fun process(urlConnection: URLConnection): ByteArray = urlConnection.getInputStream().use { it.readBytes() }
}

/** The event's name as the permission request carries it. */
fun EventType.toEventName(): String = name

fun List<MPEvent>.mapToEventTaskList(): List<RenderingTaskPermission.EventTask> =
    map { RenderingTaskPermission.EventTask(it.type()?.name ?: "", it.stateGroup()) }

/** Tasks of a type this SDK does not know are dropped. */
fun List<RenderingTaskPermission.EventTask>.fromEventTaskList(): List<MPEvent> =
    mapNotNull { task ->
        EventTaskType.entries.find { it.name == task.type }?.let { MPEvent(it, task.stateGroup) }
    }
