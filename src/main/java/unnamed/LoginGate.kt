package unnamed

/**
 * Lets a weather card's tap through to its page. Sign-in is optional in this app (Settings), so
 * every entry point (pageType 1-7) passes; the result says whether the user is signed in.
 */
object LoginGate {
    private var lastPageType = 0

    fun reset() {
        lastPageType = 0
    }

    fun require(onCancel: () -> Unit, onResult: (Boolean) -> Unit, pageType: Int) {
        lastPageType = pageType
        onResult(AccountManager.isSignedIn())
    }
}
