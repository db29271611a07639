package unnamed

import com.android.launcher3.InvariantDeviceProfile.GridOption

abstract class GridColumnResolver {
  companion object {
    fun GridOptionPreference.resolveColumnCount(gridOption: GridOption): Int =
      CoroutineLauncher.runBlocking { observe(gridOption).awaitValue() }
  }
}
