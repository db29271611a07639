package unnamed

/**
 * The hidden key names under which the attribution SDK stores its record and picks its endpoint
 * (decoded by StringDecoder, like every hidden string).
 */
object AdNetworkRegistry {
    private fun hidden(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun keyLabel(): String = hidden()
    fun keyUnit(): String = hidden()
    fun keyStart(): String = hidden()
    fun keyEnd(): String = hidden()
    fun keyFrom(): String = hidden()
    fun keyTo(): String = hidden()
    fun keyPrefs(): String = hidden()
    fun getConditionKey(): String = hidden()
    fun getKeyList(): List<String> = listOf(hidden())
}
