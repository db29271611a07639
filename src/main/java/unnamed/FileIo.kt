/*
 * Reads and writes whole text files through Okio buffers. It returns an empty string or false,
 * instead of throwing, when the file is null, missing or fails to read or write.
 */
package unnamed

import java.io.File
import java.nio.charset.Charset
import okio.buffer
import okio.sink
import okio.source

object FileIo {
    fun readText(file: File?): String {
        file ?: return ""

        // A missing file gives an empty string, so callers cannot tell it apart from an empty
        // file.
        if (!file.exists()) {
            return ""
        }

        return try {
            file.source().buffer().use { it.readString(Charset.forName(StringDecoder.decode(byteArrayOf(11,-45,32,-99,-122,-71),byteArrayOf(-87,-11,64,51,-125,-32,88,-59))))  }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun writeText(file: File?, text: String): Boolean {
        file ?: return false

        // writeText never creates a file; it only overwrites one that already exists.
        if (!file.exists()) {
            return false
        }

        return try {
            file.sink().buffer().use { it.write(text.toByteArray(Charset.forName(StringDecoder.decode(byteArrayOf(59,-42,-105,119,55,64),byteArrayOf(90,-66,-1,18,74,-116,17,57)))))  }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
