package unnamed

import com.jeremyliao.liveeventbus.LiveEventBus

/** The SDK's event bus: an event is posted under its class's name, to whoever observes that name. */
object EventBus {
    val instance: EventBus get() = this

    fun post(event: Any) {
        LiveEventBus.get<Any>(event.javaClass.name).post(event)
    }
}
