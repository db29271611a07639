package unnamed

/** One heart-state choice of StatusDialog: its text and whether it is the chosen one. */
class HeartStatusItem(val text: String, var isSelected: Boolean)
