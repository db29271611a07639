/*
 * Handles URIs whose scheme is "calendar" by parsing them into a calendar event and handing that
 * event to the intent launcher. If parsing fails, it reports the parse-failure code to the
 * callback and stops.
 */
package unnamed

import android.content.Context
import android.net.Uri

class CalendarDeeplinkProcessor(
    private val mraidNativeFeatureUrlParser: MraidUrlParser,
    private val intentLauncher: IntentLauncher
) : DeeplinkProcessor {
    override fun canHandle(uri: Uri): Boolean {
        // The comparison is case-sensitive. A URI with no scheme gives null here, so it is not
        // handled.
        return "calendar" == uri.scheme
    }

    override fun processUrl(context: Context, uri: Uri, callback: ProcessCallback?) {
        val mraidCalendarEvent = mraidNativeFeatureUrlParser.parse(uri)
        if (mraidCalendarEvent == null) {
            DebugLog2.log("MraidCalendarDeeplinkProcessor", "processUrl (mraidCalendarEvent is null)")
            ResultReporter.instance.report(ErrorCodes.parseFailure.code(), callback)
            return
        }
        intentLauncher.launch(
            context,
            mraidCalendarEvent,
            callback
        )
    }

    companion object
}
