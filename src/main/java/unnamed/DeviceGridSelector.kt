/*
 * Connects the stored grid size in GridPreferences with the named grid options parsed from
 * InvariantDeviceProfile, and snapshots other layout preferences. Parsed grids are read once at
 * construction into size-to-name pairs. The current size is re-read from preferences on every
 * access and matched to a name by findGridName, while applyGrid writes a named grid's size back.
 * Options and TextFactors copy AppPreferences values for the caller to apply.
 */
package unnamed

import android.content.Context
import com.android.launcher3.InvariantDeviceProfile
import com.android.launcher3.InvariantDeviceProfile.GridOption
import com.android.launcher3.util.MainThreadInitializedObject
import unnamed.GridColumnResolver.Companion.resolveColumnCount

class DeviceGridSelector(context: Context) {

  companion object {

    /**
     * Shared holder that creates the selector from a context through the constructor reference.
     */
    val instance = MainThreadInitializedObject(::DeviceGridSelector)

  }

  data class DBGridInfo(
    val numHotseatColumns: Int,
    val numRows: Int,
    val numColumns: Int
  ) {

    constructor(prefs: GridPreferences) : this(
      prefs.hotseatColumns().get().toInt(),
      prefs.rows().get().toInt(),
      prefs.columns().get().toInt()
    )

    /**
     * Example: 5 rows, 4 columns and 4 hotseat columns give launcher_5_4_4.
     */
    fun getDbFileName(): String {
      return "launcher_${numRows}_${numColumns}_${numHotseatColumns}"
    }

  }

  data class Options(
    val numAllAppsColumns: Int,
    val numFolderRows: Int,
    val numFolderColumns: Int,
    val iconSizeFactor: Float,
    val allAppsIconSizeFactor: Float,
    val enableTaskbarOnPhone: Boolean
  ) {

    constructor(
      prefs: GridPreferences,
      prefs2: AppPreferences,
      defaultGrid: GridOption
    ) : this(
      prefs2.allAppsColumns().resolveColumnCount(defaultGrid),
      prefs.folderRows().valueFor(defaultGrid),
      prefs2.folderColumns().resolveColumnCount(defaultGrid),
      prefs2.iconSizeFactor().asType(),
      prefs2.allAppsIconSizeFactor().asType(),
      prefs2.enableTaskbarOnPhone().asType()
    )

    /**
     * Icon sizes are multiplied in place, so applying the same Options twice scales them twice.
     */
    fun applyTo(idp: InvariantDeviceProfile) {
      idp.numDatabaseAllAppsColumns = numAllAppsColumns
      idp.numAllAppsColumns = numAllAppsColumns
      idp.numFolderRows = numFolderRows
      idp.numFolderColumns = numFolderColumns
      idp.iconSize[0] *= iconSizeFactor
      idp.allAppsIconSize[0] *= allAppsIconSizeFactor
      idp.iconSize[1] *= iconSizeFactor
      idp.iconSize[2] *= iconSizeFactor
      idp.iconSize[3] *= iconSizeFactor
    }

  }

  data class TextFactors(
    val iconTextSizeFactor: Float,
    val allAppsIconTextSizeFactor: Float,
    val iconFolderTextSizeFactor: Float
  ) {

    /**
     * Passes each enabled flag with its factor to the six-argument constructor, which zeroes
     * disabled factors; its argument order differs from the primary constructor's.
     */
    constructor(prefs2: AppPreferences) : this(
      prefs2.iconTextEnabled().asType(),
      prefs2.iconTextSizeFactor().asType(),
      prefs2.folderTextEnabled().asType(),
      prefs2.folderTextSizeFactor().asType(),
      prefs2.allAppsTextEnabled().asType(),
      prefs2.allAppsTextSizeFactor().asType()
    )

    // A disabled text size factor counts as 0.
    constructor(
      iconTextEnabled: Boolean,
      iconTextSizeFactor: Float,
      folderTextEnabled: Boolean,
      folderTextSizeFactor: Float,
      allAppsTextEnabled: Boolean,
      allAppsTextSizeFactor: Float
    ) : this(
      if (iconTextEnabled) iconTextSizeFactor else 0f,
      if (allAppsTextEnabled) allAppsTextSizeFactor else 0f,
      if (folderTextEnabled) folderTextSizeFactor else 0f
    )

  }

  private val prefs = GridPreferences.get(context)
  private val secondaryPrefs = AppPreferences.getInstance(context)

  /**
   * Order follows parseAllGridOptions, and findGridName relies on that order.
   */
  private val gridEntries = InvariantDeviceProfile
    .parseAllGridOptions(context)
    .map { grid ->
      DBGridInfo(
        grid.numHotseatIcons,
        grid.numRows,
        grid.numColumns
      ) to grid.name
    }

  val currentGridName: String get() = findGridName(currentGridInfo)

  /**
   * Built from preferences on each read, so it reflects the latest applyGrid.
   */
  val currentGridInfo: DBGridInfo get() = DBGridInfo(prefs)

  fun findGridInfo(gridName: String): DBGridInfo {
    // Throws NoSuchElementException if no parsed grid has this name.
    return gridEntries.first { it.second == gridName }.first
  }

  fun findGridName(gridInfo: DBGridInfo): String {
    // Picks the first grid at least as large in both rows and columns, else the last one; e.g. a
    // stored 5x4 with grids 4x4 then 5x5 gives 5x5.
    return (
      gridEntries.firstOrNull {
        it.first.numRows >= gridInfo.numRows &&
          it.first.numColumns >= gridInfo.numColumns
      }
        ?: gridEntries.last()
      )
      .second
  }

  fun getOptions(defaultGrid: GridOption): Options {
    return Options(prefs, secondaryPrefs, defaultGrid)
  }

  fun getTextFactors(): TextFactors {
    return TextFactors(secondaryPrefs)
  }

  /**
   * An unknown name throws before any preference is written.
   */
  fun applyGrid(gridName: String) {
    findGridInfo(gridName).let {
      prefs.rows().set(it.numRows)
      prefs.columns().set(it.numColumns)
      prefs.hotseatColumns().set(it.numHotseatColumns)
    }
  }

}
