package unnamed

/** A store of the user's consent as the ad SDK caches it ([ConsentCache]). */
interface ConsentLoader
