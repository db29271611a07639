/*
 * Resolves an android.resource URI to image data by taking the resource id from the last path
 * segment and reading that resource from this app's Resources or from the Resources of the package
 * named in the authority. The resolved file path's extension decides the branch. XML resources are
 * inflated as drawables, and vector drawables among them are rasterized into a BitmapDrawable
 * sized by the load options. Any other resource is opened as a raw stream and wrapped into a
 * source result. The nested Factory builds a fetcher only for URIs with the android.resource
 * scheme and returns null for all others.
 */
package unnamed

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import okio.buffer
import okio.source

public class AndroidResourceFetcher(
    private val uri: Uri,
    private val options: LoadOptions
) : ImageFetcher {
    public override suspend fun fetch(): ImageFetchResult {
        val authority = uri.authority

        // A null or blank authority throws through invalidUri before any resource lookup.
        if (authority.isNullOrBlank()) {
            invalidUri(uri)
        }

        val id = uri.pathSegments.lastOrNull()?.toIntOrNull() ?: invalidUri(uri)
        val context = options.context
        // The id belongs to the resource table of the authority's package, so another package's
        // Resources are fetched through PackageManager, which throws NameNotFoundException if that
        // package is not installed.
        val resources = if (authority == context.packageName) {
            context.resources
        } else {
            context.packageManager.getResourcesForApplication(authority)
        }

        val typedValue = TypedValue()
        // With resolveRefs true, references are followed to the final value, whose string holds
        // the resource file path.
        resources.getValue(id, typedValue, true)

        // Keeps the text from the last '/' inclusive, so "res/drawable/icon.xml" becomes
        // "/icon.xml"; only the extension matters for the MIME lookup.
        val path = typedValue.string.subSequence(
            typedValue.string.lastIndexOf('/'),
            typedValue.string.length
        ).toString()

        // An unrecognised extension gives a null mimeType, which takes the raw-stream branch and
        // is passed on as null.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromPath(path)

        return if (mimeType == "text/xml") {
            // A foreign package's id cannot be resolved through this app's context, so loadXml is
            // given that package's Resources.
            var drawable = if (authority == context.packageName) {
                DrawableResources.load(context, id)
            } else {
                DrawableResources.loadXml(context, resources, id)
            }

            // Only vector drawables are rasterized and flagged as sampled; other XML drawables
            // pass through unchanged with isSampled false.
            val isSampled = drawable.isVectorDrawable()

            // Vector drawables are rasterized to a bitmap.
            if (isSampled) {
                val bitmap = DrawableConverter.toBitmap(
                    drawable,
                    options.config,
                    options.size,
                    options.scale,
                    options.allowInexactSize
                )
                // The bitmap is wrapped with this app's Resources even when the drawable came from
                // another package.
                drawable = BitmapDrawable(context.resources, bitmap)
            }

            DrawableFetchResult(drawable = drawable, isSampled = isSampled, dataSource = LoadSource.DISK)
        } else {
            // A separate TypedValue captures the raw resource's density, which is passed along in
            // RawResourceInfo.
            val rawTypedValue = TypedValue()
            val source = resources.openRawResource(id, rawTypedValue).source().buffer()

            SourceFetchResult(
                source = ImageSourceFactory.create(
                    source,
                    context,
                    RawResourceInfo(authority, id, rawTypedValue.density)
                ),
                mimeType = mimeType,
                dataSource = LoadSource.DISK
            )
        }
    }

    /**
     * The Nothing return type lets callers use it on the right of an elvis operator, as the id
     * parsing does.
     */
    fun invalidUri(uri: Uri): Nothing {
        throw IllegalStateException("Invalid android.resource URI: $uri")
    }

    public companion object

    public class Factory : ImageFetcher.Factory<Uri> {
        /**
         * Only the scheme is checked here; the authority and id are validated later, when fetch
         * runs.
         */
        private fun handles(uri: Uri): Boolean {
            return uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }

        public override fun create(data: Uri, options: LoadOptions, imageLoader: LocalContextHolder): ImageFetcher? {
            return if (handles(data)) {
                AndroidResourceFetcher(data, options)
            } else {
                null
            }
        }
    }
}
