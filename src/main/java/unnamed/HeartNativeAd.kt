package unnamed

/** The heart page's native slot ([AdManager]'s). */
val heartNativeAd: AdNativeSlot get() = AdManager.getHeartNativeAd()

/** Destroys the heart page's native ad when it has been shown longer than the A/B interval. */
fun destroyHeartNativeIfExpired(): Boolean = AdManager.shouldDestroyHeartNative()
