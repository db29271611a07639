// Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering), which no registry here serves: the listener
// that a rendered ad tells of its events, named by the source it listens for (AdEventDispatcher implements it).
// Nothing here renders an ad, so no listener is told.
package io.bidmachine.rendering

import unnamed.ClickResolvedData

interface AdEventListener {
    val sourceName: String
    fun onImpression()
    fun onProgress(percent: Long, duration: Long)
    fun onFirstQuartile()
    fun onMidpoint()
    fun onThirdQuartile()
    fun onComplete()
    fun onClose()
    fun onUseCustomClose(showAtEnd: Boolean)
    fun onClick(mode: Int)
    fun onClickResolved(clickResolvedData: ClickResolvedData)
    fun onNavigate(webUrl: String)
    fun onStart()
    fun onPause()
    fun onResume()
    fun onScheduled()
    fun onSkip()
    fun onMute(volume: Int?)
    fun onUnMute(volume: Int?)
    fun onBillableImpression()
    fun onExpand()
    fun onCollapse()
}
