package unnamed

/** The app-wide keys that screens ask for: the web links of the consent popup and the tracker. */
object ActivityProvider {
    object Keys {
        fun links(): Links = Links

        fun tracker(): EventTracker = EventTracker

        fun getTracker(): EventTracker = EventTracker
    }

    /** The same pages that Settings opens: terms (the user agreement) and the privacy policy. */
    object Links {
        fun userAgreementUrl(): String = "https://www.weatherapp.example/celery.html"

        fun privacyPolicyUrl(): String = "https://www.weatherapp.example/local.html"
    }
}
