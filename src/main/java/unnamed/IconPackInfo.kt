package unnamed

/** An icon pack: its label, package (empty for the system icons) and icon. */
data class IconPackInfo(val label: String, val packageName: String, val icon: IconWrapper)
