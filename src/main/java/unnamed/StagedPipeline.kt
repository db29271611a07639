/*
 * Defines a Ktor pipeline over an HttpRequestBuilder context whose interceptors run by phase:
 * Before, State, Transform, Render, then Send. developmentMode defaults to true.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase as PipelineStage

class StagedPipeline(
    override val developmentMode: Boolean = true
) : Pipeline<Any, HttpRequestBuilder>(Before, State, Transform, Render, Send) {

    // Stages in the order they are handed to the pipeline.
    companion object {
        /**
         * Companion-held phases are shared by every instance and interceptor registration.
         */
        val Before: PipelineStage = PipelineStage("Before")

        val State: PipelineStage = PipelineStage("State")

        val Transform: PipelineStage = PipelineStage("Transform")

        val Render: PipelineStage = PipelineStage("Render")

        val Send: PipelineStage = PipelineStage("Send")
    }
}
