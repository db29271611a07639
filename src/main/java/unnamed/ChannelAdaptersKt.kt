package unnamed

fun Channel3.toAdapter(): ContentChannel = ChannelAdapter(this)
