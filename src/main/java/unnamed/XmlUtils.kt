package unnamed

import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Advances the parser to the next start tag.
 *
 * @return true if a start tag was reached, false at the end of the document
 */
@Throws(IOException::class, XmlPullParserException::class)
fun XmlPullParser.advanceToStartTag(): Boolean {
    var type: Int
    while (next().also { type = it } != XmlPullParser.END_DOCUMENT) {
        if (type == XmlPullParser.START_TAG) {
            return true
        }
    }
    return false
}
