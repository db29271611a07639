// Stand-in for the risk-control SDK's entry (com.risk.ctrl.api), which no registry here serves: it starts,
// keeps its listeners and checks nothing, so no device or session is ever flagged and nothing is sent.
package com.risk.ctrl.api

import android.content.Context
import com.risk.ctrl.api.listener.RiskListener
import com.risk.ctrl.api.listener.RiskTrackListener

object RiskSdk {
    private val trackListeners = mutableListOf<RiskTrackListener>()
    private val riskListeners = mutableListOf<RiskListener>()
    var config: RiskConfig? = null
        private set

    fun getVersionName(): String = ""

    fun init(context: Context, config: RiskConfig) {
        this.config = config
    }

    fun addTrackListener(listener: RiskTrackListener) {
        trackListeners.add(listener)
    }

    fun addRiskListener(listener: RiskListener) {
        riskListeners.add(listener)
    }
}
