// Stand-in for BidMachine's generated protobuf model (io.bidmachine.protobuf), which no registry here serves:
// the rendering task permission message, a request (the event and the tasks it would start) or a response
// (the tasks granted). A plain value; toByteArray/parseFrom use a plain encoding of their own (DataOutput
// fields in order, each optional part behind a flag), not protobuf's. Malformed bytes fail with IOException.
package io.bidmachine.protobuf.rendering

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

class RenderingTaskPermission(val request: Request?, val response: Response?) {

    /** A task by its type's name, with its state group (null when none). */
    class EventTask(val type: String, val stateGroup: String?)

    class Request(
        val eventName: String,
        val eventSource: String,
        val eventValue: String?,
        val eventTasksList: List<EventTask>,
    ) {
        class Builder {
            private var eventName = ""
            private var eventSource = ""
            private var eventValue: String? = null
            private val eventTasks = ArrayList<EventTask>()

            fun setEventName(value: String) = apply { eventName = value }
            fun setEventSource(value: String) = apply { eventSource = value }
            fun setEventValue(value: String) = apply { eventValue = value }
            fun addAllEventTasks(values: Iterable<EventTask>) = apply { eventTasks.addAll(values) }
            fun build() = Request(eventName, eventSource, eventValue, ArrayList(eventTasks))
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Response(val eventTasksList: List<EventTask>)

    class Builder {
        private var request: Request? = null

        fun setRequest(value: Request.Builder) = apply { request = value.build() }
        fun build() = RenderingTaskPermission(request, null)
    }

    fun toByteArray(): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.writeBoolean(request != null)
            request?.let {
                out.writeUTF(it.eventName)
                out.writeUTF(it.eventSource)
                writeOptional(out, it.eventValue)
                writeTasks(out, it.eventTasksList)
            }
            out.writeBoolean(response != null)
            response?.let { writeTasks(out, it.eventTasksList) }
        }
        return bytes.toByteArray()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        @Throws(IOException::class)
        fun parseFrom(data: ByteArray): RenderingTaskPermission {
            val input = DataInputStream(ByteArrayInputStream(data))
            val request = if (input.readBoolean()) {
                Request(input.readUTF(), input.readUTF(), readOptional(input), readTasks(input))
            } else null
            val response = if (input.readBoolean()) Response(readTasks(input)) else null
            return RenderingTaskPermission(request, response)
        }

        private fun writeOptional(out: DataOutputStream, value: String?) {
            out.writeBoolean(value != null)
            value?.let { out.writeUTF(it) }
        }

        private fun readOptional(input: DataInputStream): String? = if (input.readBoolean()) input.readUTF() else null

        private fun writeTasks(out: DataOutputStream, tasks: List<EventTask>) {
            out.writeInt(tasks.size)
            tasks.forEach {
                out.writeUTF(it.type)
                writeOptional(out, it.stateGroup)
            }
        }

        private fun readTasks(input: DataInputStream): List<EventTask> {
            val count = input.readInt()
            if (count < 0) throw IOException("negative task count")
            return List(count) { EventTask(input.readUTF(), readOptional(input)) }
        }
    }
}
