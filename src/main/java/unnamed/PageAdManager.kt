package unnamed

/**
 * The page ads of the screens that open features (the heart page's "fl_page_heart"): the ad is
 * loaded when the page shows, and a feature opened from the page is told whether to show it.
 */
object PageAdManager {
    private var currentScene: String? = null

    fun onPageEnter(scene: String) {
        currentScene = scene
        AdManager2.preload(scene)
    }

    /**
     * Runs [action] for the feature [id] opened from [eventFrom], with whether the page's ad is
     * ready to show; without an ad the feature opens as it is.
     */
    fun runWithAd(eventFrom: String, action: (Boolean) -> Unit, id: Int) {
        val scene = currentScene
        action(scene != null && AdManager2.isReady(scene))
    }
}
