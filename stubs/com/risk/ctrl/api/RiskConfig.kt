// Stand-in for the risk-control SDK's settings (com.risk.ctrl.api), which no registry here serves: the log
// switch, risk host, device id and product id that the app gives it, built by its Builder.
package com.risk.ctrl.api

class RiskConfig private constructor(
    val isLog: Boolean,
    val riskHost: String,
    val uuid: String,
    val productId: Int,
) {
    class Builder {
        private var log = false
        private var host = ""
        private var uuid = ""
        private var productId = 0

        fun isLog(log: Boolean) = apply { this.log = log }

        fun setRiskHost(host: String) = apply { this.host = host }

        fun setUUID(uuid: String) = apply { this.uuid = uuid }

        fun setProductId(productId: Int) = apply { this.productId = productId }

        fun build() = RiskConfig(log, host, uuid, productId)
    }
}
