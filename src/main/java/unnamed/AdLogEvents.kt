package unnamed

/** Events of the ad gates. */
object AdLogEvents {
    /** A page-switch ad that did not show because a condition was unmet (1 install time, 2 interval). */
    fun adPageNoFullUnmeetCond(params: AdParamInfo, cond: Int) {
        if (params.position != -1) Analytics.logEvent("ad_page_nofull_unmeet_cond", params.position, cond)
    }
}
