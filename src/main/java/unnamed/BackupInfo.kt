package unnamed

/** A launcher backup that the restore screen reads (the backup files themselves are not part of this app). */
class BackupInfo
