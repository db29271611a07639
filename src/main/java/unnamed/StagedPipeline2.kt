/*
 * Defines a Ktor pipeline over HTTP response containers whose interceptors run phase by phase in
 * the order Receive, Parse, Transform, State, After.
 */
package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase as Phase

class StagedPipeline2(
    private val enabled: Boolean = true,
) : Pipeline<HttpResponseContainer, HttpClientCall>(
    ReceiveStage,
    ParseStage,
    TransformStage,
    StateStage,
    AfterStage
) {
    /**
     * developmentMode follows the constructor flag, which is true by default.
     */
    override val developmentMode: Boolean get() = enabled

    companion object {
        val ReceiveStage = Phase("Receive")
        val ParseStage = Phase("Parse")
        val TransformStage = Phase("Transform")
        private val StateStage = Phase("State")
        private val AfterStage = Phase("After")
    }
}
