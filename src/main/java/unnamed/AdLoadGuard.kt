/*
 * Decides whether ad loading is allowed and, if so, requests the cold-start and page-switch ads.
 * Three checks run in order (consent, ad state, then risk), and the first check that blocks logs
 * its reason and stops the load.
 */
package unnamed

object AdLoadGuard {

    // Returns true when ads must not be loaded
    fun shouldBlockLoad(): Boolean {
        // A umpStatus other than 1 skips this consent check entirely.
        if (ConfigHolder.config.umpStatus == 1 && !UmpDialogController.isLoadedAd()) {
            DebugLog3.log {
                it.append("ump un agree，no load")
            }
            return true
        }

        if (ViewUtils.isNotOne(ConfigHolder.config.nonIconAdState)) {
            DebugLog3.log {
                it.append("nonIconAdState is false，no load")
            }
            return true
        }

        if (RiskControlManager.checkUnSelfIconAd()) {
            DebugLog3.log { it.append("trigger risk，no load") }
            return true
        }

        return false
    }

    fun loadAds() {
        if (shouldBlockLoad()) return

        AdManager.getColdStartAd().loadAd()
        AdManager.getPageSwitchAd().loadAd()
    }
}
