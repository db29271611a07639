package unnamed

/** Posted on [EventBus] when the risk-control SDK is started ([RiskSdkInitializer.initRisk]). */
class RiskInitEvent
