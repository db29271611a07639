/*
 * Decides, per scene, whether an interstitial ad must be intercepted. Page-switch scenes get
 * install-age and show-interval checks. "full_cold_start" and "full_feed_back" get their own lists
 * of checks, and every list is passed to checkConditions from AdChecker. Each check returns true
 * when its log says the condition holds and the ad must be intercepted. The two companion
 * timestamps are shared by every instance and are the reference points for the interval checks.
 */
package unnamed

class InterstitialDisplayChecker : AdChecker() {
    override fun shouldShow(extParamInfo: AdParamInfo): Boolean {
        val scene = extParamInfo.scene
        // A null or empty scene throws instead of returning false, so callers must always supply a
        // scene.
        if (scene.isNullOrEmpty()) {
            throw Exception("广告场景不能为空")
        } else {
            // Membership in the page-switch list takes priority; any other scene goes through
            // checkScene.
            return if (AdSceneConfig.getPageSwitchScenes().contains(scene)) this.checkSwitchScene(scene, extParamInfo) else this.checkScene(scene, extParamInfo)
        }
    }

    override fun getSceneName(): String {
        return "插屏展示"
    }

    private fun checkScene(scene: String, params: AdParamInfo): Boolean {
        return checkConditions { methodList ->
            if (scene == "full_cold_start") {
                methodList.add { checkColdAdTimeSpan(params) }
                methodList.add { checkColdOpenAd(params) }
            } else if (scene == "full_feed_back") {
                methodList.add { checkSlideHomeFlag(params) }
                methodList.add { checkSlideHomeInstallTime(params) }
                methodList.add { checkIntervalSinceLast(params) }
            }
        }
    }

    private fun checkSwitchScene(scene: String, params: AdParamInfo): Boolean {
        return checkConditions { methodList ->
            methodList.add { checkPageSwitchInstallInterval(params) }
            methodList.add { checkPageSwitchInterval(params) }
        }
    }

    private fun checkColdOpenAd(params: AdParamInfo): Boolean {
        // The name is kept as is: this holds the negated coldopen_ad switch, so true means the
        // switch is off.
        val isLocalTimeZone: Boolean = !AbConfig.coldopen_ad()
        logInfo(params.scene) {
            it.append("冷启动插屏：")
            it.append("Ab开关(coldopen_ad): " + !isLocalTimeZone)
            if (isLocalTimeZone) {
                it.append("条件成立，需要拦截")
            } else {
                it.append("条件不成立，不需要拦截")
            }
        }
        if (isLocalTimeZone) {
            // Reason code 13 is reported only when the switch is off.
            ReportUtils.trackEvent(AdSceneConfig.getEventName(), "interrupt_ad1", params.position, 13)
        }

        val coldOpenAdChecked: Boolean = IABTestHelper.checkColdOpenAd()
        // Intercepts when the switch is off or the helper check is true. For example, with the
        // switch on and the helper returning false, the result is false and the ad may show.
        val result: Boolean = if (!isLocalTimeZone && !coldOpenAdChecked) false else true
        return result
    }

    private fun checkSlideHomeFlag(params: AdParamInfo): Boolean {
        // True, meaning intercept, whenever slidehomeflag_show is off.
        val result: Boolean = !AbConfig.slidehomeflag_show()
        logInfo(params.scene) {
            it.append("负一屏插屏：")
            it.append("Ab开关(slidehomeflad_show): " + !result + ",")
            if (result) {
                it.append("条件成立，需要拦截")
            } else {
                it.append("条件不成立，不需要拦截")
            }
        }
        return result
    }

    private fun checkSlideHomeInstallTime(params: AdParamInfo): Boolean {
        val installTime: Long = InstallTimeManager.getCurrentTimeMinutes()
        val serviceInterval: Int = AbConfig.slidehomeinterval()
        // Minutes since install compared with the AB interval: installed 30 minutes ago with an
        // interval of 60 gives 30 < 60, so the ad is intercepted.
        val result: Boolean = installTime < serviceInterval
        logInfo(params.scene) {
            it.append("负一屏插屏：")
            it.append("Ab安装时间,cur= " + installTime + ", service= " + serviceInterval + ",")
            if (result) {
                it.append("条件成立，需要拦截")
            } else {
                it.append("条件不成立，不需要拦截")
            }
        }
        return result
    }

    private fun checkIntervalSinceLast(params: AdParamInfo): Boolean {
        // Measured from the shared lastIntervalTime, in whatever unit TimeUtils returns, and
        // compared directly with AbConfig.interval().
        val timeSinceFirstInstall: Long = TimeUtils.calculateTimeInterval(lastIntervalTime)
        val intervalBetweenAds: Int = AbConfig.interval()
        val result: Boolean = timeSinceFirstInstall < intervalBetweenAds
        logInfo(params.scene) {
            it.append("负一屏插屏：")
            it.append("Ab间隔: cur= " + timeSinceFirstInstall + ", service= " + intervalBetweenAds + ",")
            if (result) {
                it.append("条件成立，需要拦截")
            } else {
                it.append("条件不成立，不需要拦截")
            }
        }
        return result
    }

    private fun checkColdAdTimeSpan(params: AdParamInfo): Boolean {
        // Intercepts when ColdAdTimer reports the span unmet; reason code 12 is tracked only in
        // that case.
        val result: Boolean = !ColdAdTimer.getInstance().isTimeSpanMet()
        if (result) {
            ReportUtils.trackEvent(AdSceneConfig.getEventName(), "interrupt_ad1", params.position, 12)
            AdLogger.log {
                it.append("[interrupt-Interstitial] cold ad is not meet time span")
            }
        }

        return result
    }

    private fun checkPageSwitchInstallInterval(params: AdParamInfo): Boolean {
        val installTime: Long = InstallTimeManager.getCurrentTimeMinutes()
        val serviceInterval: Int = AbConfig.installInterval()
        val result: Boolean = installTime < serviceInterval
        logInfo(params.scene) {
            it.append("安装时间(页面切换):")
            it.append("时间间隔：" + installTime + "min ")
            it.append("<")
            it.append("Ab下发安装时间间隔: " + serviceInterval + "min，")
            if (result) {
                // Only the core in-app scene also reports the unmet-condition event, with code 1
                // for install age; the event call sits inside the log builder.
                if (params.scene == "full_core_app_inner") {
                    AdLogEvents.adPageNoFullUnmeetCond(params, 1)
                }

                it.append("条件成立，需要拦截")
            } else {
                it.append("条件不成立，不需要拦截")
            }
        }
        return result
    }

    private fun checkPageSwitchInterval(params: AdParamInfo): Boolean {
        val passedTime: Long = TimeUtils.calculateTimeInterval(pageSwitchTime)
        val interval: Int = AbConfig.page_interval()
        // Seconds since pageSwitchTime against page_interval: 20 passed with an interval of 30
        // intercepts, while 30 passed does not.
        val result: Boolean = passedTime < interval
        logInfo(params.scene) {
            it.append("展示时间间隔(页面切换):")
            it.append("时间间隔：" + passedTime + "s ")
            it.append("<")
            it.append("Ab下发时间间隔: " + interval + "s" + "，")
            if (result) {
                if (params.scene == "full_core_app_inner") {
                    // Code 2 marks a too-short page-switch interval, as opposed to code 1 for
                    // install age.
                    AdLogEvents.adPageNoFullUnmeetCond(params, 2)
                }

                it.append("条件成立，需要拦截")
            } else {
                it.append("条件不成立，不需要拦截")
            }
        }
        return result
    }

    /**
     * Both timestamps start at 0 and are shared by all instances; other code must update them
     * after an ad shows.
     */
    public companion object {
        // Timestamp that the page switch interval is measured from
        public var pageSwitchTime: Long = 0L

        // Timestamp that the slide home interval is measured from
        public var lastIntervalTime: Long = 0L
    }
}
