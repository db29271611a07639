/*
 * Logs the request, then destroys the cold-start and page-switch ads obtained from AdManager.
 */
package unnamed

object ForceDestroyHelper {
    fun forceDestroy() {
        DebugLog3.log { it.append("trigger forceDestroy") }
        AdManager.getColdStartAd().destroy()
        AdManager.getPageSwitchAd().destroy()
    }
}
