/*
 * Puts and reads one integer action code as an Intent extra, and passes a possibly null Intent to
 * MainActivity.start.
 */
package unnamed

import android.content.Context
import android.content.Intent
import app.ui.activity.MainActivity

object FeedbackIntents {
    @JvmStatic
    fun putFeedbackAction(data: Intent, feedbackAction: Int) {
        data.putExtra("feed_back_action", feedbackAction)
    }

    @JvmStatic
    fun getFeedbackAction(intent: Intent?): Int {
        // A null intent yields -1, the same value returned when the extra is absent.
        intent ?: return -1
        return intent.getIntExtra("feed_back_action", -1)
    }

    @JvmStatic
    fun launch(context: Context, intent: Intent?) {
        MainActivity.start(context, intent)
    }
}
