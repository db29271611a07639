/*
 * Builds a POST network request that asks for rendering-task permission using protobuf messages.
 * PermissionRequestBody serialises the event name, source, optional value and event tasks into a
 * RenderingTaskPermission. PermissionResponseParser decodes the reply bytes into the same message
 * type. PermissionCallback then converts the returned event tasks back into MPEvent objects for
 * the caller's callback.
 */
package unnamed

import io.bidmachine.protobuf.rendering.RenderingTaskPermission
import java.io.IOException
import java.net.URLConnection

class RenderingPermissionRequest : PermissionRequestFactory {

    override fun createRequest(
        sourceName: String,
        eventType: EventType,
        eventValue: String?,
        eventTaskParamsList: List<MPEvent>,
        url: String,
        callback: (List<MPEvent>?) -> Unit
    ): NetworkRequest {
        return NetworkRequest.Builder(url, HttpMethod.Post)
            .body(PermissionRequestBody(eventType, sourceName, eventValue, eventTaskParamsList))
            .responseParser(PermissionResponseParser())
            .callback(PermissionCallback(callback))
            .build()
    }

    /**
     * The caller's callback receives a list on success, and null either on a network error or when
     * the parsed result or its response is null.
     */
    class PermissionCallback(private val callback: (List<MPEvent>?) -> Unit) : NetworkRequest.Callback {

        override fun onSuccess(result: Any?) {
            handlePermission(result as RenderingTaskPermission?)
        }

        override fun onError(networkError: NetworkError) {
            callback(null)
        }

        fun handlePermission(permission: RenderingTaskPermission?) {
            val eventTasks = permission?.response?.eventTasksList
                ?.let { it.fromEventTaskList() }
            callback(eventTasks)
        }
    }

    class PermissionRequestBody(
        private val eventType: EventType,
        private val sourceName: String,
        private val eventValue: String?,
        private val eventTaskParamsList: List<MPEvent>,
    ) : BodyProvider {
        override fun getBody(): ByteArray {
            val request = RenderingTaskPermission.Request.newBuilder()
                .setEventName(eventType.toEventName())
                .setEventSource(sourceName)
                .addAllEventTasks(eventTaskParamsList.mapToEventTaskList())
            // The event value is set only when it is non-null, so a null value leaves the protobuf
            // field unset.
            eventValue?.let { request.setEventValue(it) }
            return RenderingTaskPermission.newBuilder()
                .setRequest(request)
                .build()
                .toByteArray()
        }
    }

    class PermissionResponseParser : ResponseParser {
        private val byteResponseProcessor = ByteResponseProcessor()

        @Throws(IOException::class)
        override fun parse(urlConnection: URLConnection): RenderingTaskPermission {
            // Reads the whole response as bytes first; a malformed payload makes parseFrom throw,
            // which falls under the declared IOException.
            return RenderingTaskPermission.parseFrom(byteResponseProcessor.process(urlConnection))
        }
    }
}
