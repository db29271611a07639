package unnamed

/** Passes the ad layer's direction events on: the last one forwarded is the current [Direction]. */
class AdEventForwarder {
    @Volatile
    private var direction = Direction(0)

    fun forward(dir: Direction) {
        direction = dir
    }

    fun getDirection(): Direction = direction
}
