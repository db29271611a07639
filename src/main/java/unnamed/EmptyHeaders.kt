package unnamed

object EmptyHeaders : Headers2 {

    override fun isEmpty(): Boolean = true

    override fun entries(): Set<Nothing> = emptySet()

    override fun names(): Set<String> = emptySet()

    override fun values(name: String): List<String>? = null

    override fun toString(): String = "Headers ${entries()}"
}
