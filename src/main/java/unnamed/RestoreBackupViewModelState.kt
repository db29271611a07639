/*
 * Maps restore-backup view model state to UI state: an error takes precedence over a loaded
 * backup, and with neither the state is Loading.
 */
package unnamed

public data class RestoreBackupViewModelState(
    val backup: BackupInfo? = null,
    val hasError: Boolean = false
) {
    fun toState(): RestoreBackupUiState {
        return when {
            hasError -> RestoreBackupUiState.Error

            backup != null -> RestoreBackupUiState.LoadingWithContent(backup)

            else -> RestoreBackupUiState.Loading
        }
    }
}
