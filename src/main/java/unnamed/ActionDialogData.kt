/*
 * Holds a dialog's title, button text and two resource ids; toString labels them under DDV.
 */
package unnamed

data class ActionDialogData constructor(
    val title: String,
    val btnStr: String,
    val bgRes: Int,
    val directionRes: Int
) {
    override fun toString(): String =
        "DDV(title=$title, btnStr=$btnStr, bgRes=$bgRes, directionRes=$directionRes)"
}
