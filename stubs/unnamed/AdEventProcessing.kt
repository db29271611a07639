// Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering), which no registry here serves, under the
// names that AdEventDispatcher gives its parts: the interceptors that may stop an event (by its parameters or
// a task's state group), the processor that runs an event's tasks (and asks the server first when a task
// requests permission), the scope the dispatch runs in and what a resolved click carries (a type only).
package unnamed

import kotlinx.coroutines.CoroutineScope

typealias AppCoroutineScope = CoroutineScope

/** True when [value] (an event's parameters or a task's state group) stops the event or the task. */
interface EventInterceptor {
    fun intercept(value: Any?): Boolean
}

interface CallbackProcessor {
    /** Asks, through [permissionTask], which of [tasks] may run; [callback] gets those, or null. */
    fun processPermission(
        permissionTask: EventTaskParams,
        type: EventType,
        eventValue: String?,
        tasks: List<EventTaskParams>,
        callback: (List<EventTaskParams>?) -> Unit,
    )

    fun process(type: EventType, task: EventTaskParams, vararg params: Any?)
}

class ClickResolvedData

/** An event parameter as the permission request carries it. */
fun Any.toStringValue(): String = toString()
