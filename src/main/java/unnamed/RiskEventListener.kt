package unnamed

import com.risk.ctrl.api.listener.RiskListener

/** The app's listener of the risk-control SDK's verdicts; the SDK flags nothing (see [RiskControlManager]). */
class RiskEventListener : RiskListener
