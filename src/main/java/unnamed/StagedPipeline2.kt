package unnamed

class StagedPipeline2(
    private val enabled: Boolean = true,
) : PhasePipeline(
    ReceiveStage,
    ParseStage,
    TransformStage,
    StateStage,
    AfterStage
) {
    override fun isEnabled(): Boolean = enabled

    companion object {
        val ReceiveStage = Phase("Receive")
        val ParseStage = Phase("Parse")
        val TransformStage = Phase("Transform")
        private val StateStage = Phase("State")
        private val AfterStage = Phase("After")
    }
}
