package unnamed

/** A system settings page that the launcher's search found: its id, constant name, action and whether it needs a URI. */
data class SettingEntry(
    val id: String,
    val name: String,
    val action: String,
    val requiresUri: Boolean,
)
