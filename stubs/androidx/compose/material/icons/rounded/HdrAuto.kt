// Stand-in for the icon Icons.Rounded.HdrAuto of androidx.compose.material:material-icons-extended,
// which no registry here serves at the Compose version of the build: a letter A in a ring.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.HdrAuto: ImageVector by lazy {
    materialIcon(name = "Rounded.HdrAuto") {
        materialPath {
            moveTo(12f, 2f)
            arcTo(10f, 10f, 0f, true, true, 12f, 22f)
            arcTo(10f, 10f, 0f, true, true, 12f, 2f)
            close()
            moveTo(12f, 4f)
            arcTo(8f, 8f, 0f, true, false, 12f, 20f)
            arcTo(8f, 8f, 0f, true, false, 12f, 4f)
            close()
            moveTo(11f, 7f)
            lineTo(13f, 7f)
            lineTo(16.5f, 17f)
            lineTo(14.5f, 17f)
            lineTo(13.8f, 15f)
            lineTo(10.2f, 15f)
            lineTo(9.5f, 17f)
            lineTo(7.5f, 17f)
            close()
            moveTo(10.8f, 13.2f)
            lineTo(13.2f, 13.2f)
            lineTo(12f, 9.6f)
            close()
        }
    }
}
