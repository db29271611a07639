package unnamed

/** What the restore-backup screen shows: loading, the backup once it is read, or an error. */
sealed interface RestoreBackupUiState {
    data object Loading : RestoreBackupUiState

    data class LoadingWithContent(val backup: BackupInfo) : RestoreBackupUiState

    data object Error : RestoreBackupUiState
}
