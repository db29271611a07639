package unnamed

/** The signed-in Google account, stored by AccountManager as JSON. */
data class GoogleAccount(val photoUrl: String, val name: String, val idToken: String)
