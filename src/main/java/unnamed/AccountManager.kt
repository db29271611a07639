package unnamed

/** The signed-in Google account, kept as JSON in the prefs; an empty value means signed out. */
object AccountManager {
    private const val KEY_ACCOUNT = "key_google_account"
    private val store get() = PrefsStore.getInstance("account")

    fun setAccountInfo(json: String) = store.put(KEY_ACCOUNT, json, true)

    fun isLoggedIn(): Boolean = store.getString(KEY_ACCOUNT).isNotEmpty()

    fun isSignedIn(): Boolean = isLoggedIn()
}
