/*
 * Turns a URI naming a local file into a File and returns null otherwise. convert throws for
 * non-Uri input.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import java.io.File

class UriToFileConverter : DataMapper {
    override fun convert(data: Any, options: LoadOptions): File? {
        return toFile(data as Uri, options)
    }

    fun toFile(data: Uri, options: LoadOptions): File? {
        return when {
            !isFileUri(data) -> null
            data.scheme == ContentResolver.SCHEME_FILE -> File(data.path ?: return null)
            else -> File(data.toString())
        }
    }

    fun isFileUri(data: Uri): Boolean {
        return !UriHelper.isContentUri(data) && when {
            data.scheme == ContentResolver.SCHEME_FILE -> data.path?.startsWith("/") == true && UriHelper.getFilePath(data) != null
            // Example: a schemeless "/sdcard/a.jpg" passes when UriHelper resolves a path, giving
            // File("/sdcard/a.jpg"); a relative "a.jpg" is rejected.
            data.scheme == null -> data.path?.startsWith("/") == true && UriHelper.getFilePath(data) != null
            else -> false
        }
    }
}
