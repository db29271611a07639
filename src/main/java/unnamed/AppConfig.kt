package unnamed

/** The app's string ids (the accessors that return a string resource's id), read as AppConfig. */
typealias AppConfig = StringIds

/** The text of this string resource id. */
val Int.stringRes: String get() = getStringRes(this)
