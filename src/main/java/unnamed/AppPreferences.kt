package unnamed

/** The launcher's preference store under the name that its grid, gesture and search files use. */
typealias AppPreferences = PreferenceManager
