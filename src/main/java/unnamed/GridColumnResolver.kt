/*
 * Blocks the calling thread until observe(gridOption) emits once and returns that Int; an empty
 * flow makes first() throw NoSuchElementException.
 */
package unnamed

import com.android.launcher3.InvariantDeviceProfile.GridOption
import kotlinx.coroutines.flow.first

abstract class GridColumnResolver {
  companion object {
    fun GridOptionPreference.resolveColumnCount(gridOption: GridOption): Int =
      CoroutineLauncher.runBlocking { observe(gridOption).first() }
  }
}
