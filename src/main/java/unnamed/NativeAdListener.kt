package unnamed

/** What a caller of [AdNativeSlot.showNative] hears: [d] shown, [b] failed, [g] clicked, [h] true to abort. */
abstract class NativeAdListener {
    open fun d(advertise: Advertise) {}

    open fun b(advertise: Advertise, error: MediationError) {}

    open fun g(advertise: Advertise) {}

    open fun h(): Boolean = false
}
