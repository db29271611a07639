/*
 * Runs a stored request through the client and returns its response. execute delegates to
 * executeSafely, which merges the stored data into a fresh HttpRequestData, executes it and reads
 * the body. Once the call exists, a finally block passes its response to executeRequest, which
 * completes the response job, closes the body and waits for the job. A CancellationException is
 * rethrown as the result of findRootCause.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

public class HttpStatement(private val builder: HttpRequestData, private val client: HttpClient) {
    public suspend fun execute(): HttpResponse {
        return executeSafely()
    }

    public suspend fun executeSafely(): HttpResponse {
        try {
            val requestBuilder = HttpRequestData().merge(builder)

            val call: HttpClientCall = client.execute(requestBuilder) as HttpClientCall

            try {
                val loaded = ResponseBodyReader.read(call) as HttpClientCall

                val response: HttpResponse = loaded.request()

                return response
            } finally {
                val callResponse: HttpResponse = call.request()

                executeRequest(callResponse)
            }
        } catch (cause: CancellationException) {
            throw cause.findRootCause()
        }
    }

    public suspend fun executeRequest(response: HttpResponse) {
        val responseJob = response.coroutineContext[Job]!! as CompletableJob

        // Completing first lets the join below return once the job's children finish; close errors
        // are swallowed so the join still runs.
        responseJob.complete()
        try {
            BodyCloser.close(response.body())
        } catch (e: Throwable) {
        }

        responseJob.join()
    }

    public override fun toString(): String = "HttpStatement[${this.builder.url()}]"
}
