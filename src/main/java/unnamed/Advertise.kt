package unnamed

/** One ad of an ad unit as the ad layer reports it to its callbacks. */
class Advertise(val unitId: String, val delaySec: Double = 0.0, val delayMs: Double = 0.0)
