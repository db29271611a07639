/*
 * Opens an app asset named by the URI's path after its first segment, and wraps the buffered
 * stream with a MIME type guessed from that path and the DISK tag. The factory returns a fetcher
 * only for URIs that MimeTypes.isAssetUri accepts, and null for any other URI.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap
import okio.buffer
import okio.source

internal class AssetUriFetcher(
    private val uri: Uri,
    private val options: FetchOptions
) : dx3 {

    override suspend fun a(): gy8 {
        // Drops the first segment and rejoins the rest, e.g. segments [x, fonts, a.ttf] give
        // "fonts/a.ttf".
        val path = uri.pathSegments.drop(1).joinToString(separator = "/")
        return gy8(
            SourceFactory.create(
                source = options.context.assets.open(path).source().buffer(),
                context = options.context,
                metadata = AssetPathProvider(path)
            ),
            MimeTypes.getMimeType(MimeTypeMap.getSingleton(), path),
            vq2.DISK
        )
    }

    class AssetFetcherFactory : dx3.a<Uri> {

        override fun a(fetchRequest: Uri, options: FetchOptions, contextHolder: LocalContextHolder): dx3? {
            if (!MimeTypes.isAssetUri(fetchRequest)) return null
            return AssetUriFetcher(fetchRequest, options)
        }
    }
}
