package unnamed

/**
 * 加载模式
 * @param key 模式对应的键值
 */
enum class LoadMode(override val key: String) : KeyProvider {

    /**
     * KeyProvider exposes the key string, not the entry name.
     */
    FullLoad("full_load"),        //全模式
    PartialLoad("partial_load"),  //半模式
    StreamLoad("stream_load");    //流模式

    companion object
}
