/*
 * Defines a Ktor pipeline over HttpRequestBuilder contexts with five phases in fixed order:
 * Before, State, Monitoring, Engine, Receive. The companion exposes only the Engine and Receive
 * phases, so outside code can intercept just those two.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase

class EngineMode(private val enabled: Boolean = true) : Pipeline<Any, HttpRequestBuilder>(
    BEFORE,
    STATE,
    MONITORING,
    ENGINE,
    RECEIVE
) {


    /**
     * Follows the constructor argument, which defaults to true.
     */
    override val developmentMode: Boolean
        get() = this.enabled


    companion object {
        private val BEFORE: PipelinePhase = PipelinePhase("Before")
        private val STATE: PipelinePhase = PipelinePhase("State")
        private val MONITORING: PipelinePhase = PipelinePhase("Monitoring")
        private val ENGINE: PipelinePhase = PipelinePhase("Engine")
        private val RECEIVE: PipelinePhase = PipelinePhase("Receive")

        /**
         * Engine 阶段
         */
        val engineState: PipelinePhase
            get() = ENGINE

        /**
         * Receive 阶段
         */
        val receiveState: PipelinePhase
            get() = RECEIVE
    }
}
