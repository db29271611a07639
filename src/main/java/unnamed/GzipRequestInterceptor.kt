/*
 * OkHttp interceptor that gzip-compresses outgoing request bodies. intercept rewrites a request
 * only when it has a body and lacks the header named by the decoded string. gzipRequest then reads
 * the whole body into memory, compresses it with gzipBytes, sets a decoded header, and rebuilds
 * the request with the same method and content type.
 */
package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.GzipSink
import okio.buffer

/**
 *使用GZip压缩请求体
 */
class GzipRequestInterceptor : Interceptor {
  fun gzipBytes(bytes: ByteArray): ByteArray {
    val bytesBuffer = Buffer()
    val gzipSink = GzipSink(bytesBuffer).buffer()
    gzipSink.write(bytes)
    // Closing must come before reading, since it flushes the buffered sink and writes the gzip
    // trailer into bytesBuffer.
    gzipSink.close()
    return bytesBuffer.readByteArray()
  }

  fun gzipRequest(request: Request): Request {
    val body = request.body ?: return request
    val buffer = Buffer()
    body.writeTo(buffer)
    val gzipBytes = gzipBytes(buffer.readByteArray())
    return request.newBuilder()
      .header(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
      )
      .method(request.method, RequestBody.create(body.contentType(), gzipBytes))
      .build()
  }

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    var request = chain.request()
    if (request.body != null && request.header(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == null) {
      request = gzipRequest(request)
    }
    return chain.proceed(request)
  }

}
