package unnamed

import android.content.Context

/** The consent store in the app's preferences, under which [ConsentCache] keeps its answer. */
class PrefsConsentStore(val context: Context)
