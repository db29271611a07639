/*
 * Pairs a DataChannel with a coroutine Job and exposes the job through JobHolder.
 */
package unnamed

import kotlinx.coroutines.Job

class ChannelJob(
    val channel: DataChannel<*>,
    override val job: Job
) : JobHolder
