package unnamed

/** The app's string ids (the accessors that return a string resource's id), read as AppConfig. */
typealias AppConfig = StringIds
