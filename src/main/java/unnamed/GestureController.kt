package unnamed

/** The launcher's home-screen gestures: what a swipe up or down on the home screen does. */
interface GestureController {
    fun onSwipeUp()

    fun onSwipeDown()
}
