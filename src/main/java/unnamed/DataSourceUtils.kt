package unnamed

internal fun ContentChannel.toText(): String {
    return DataSourceReader.readText(this)
}
