package unnamed

/**
 * One ad show request: its scene ("full_cold_start", "full_core_app_inner", ...), the source page
 * that asked for it ("f10", "f0_icon", ...) and the entry's position code (-1 when none).
 */
class AdParamInfo(var source: String? = null) {
    var scene: String? = null
    @get:JvmName("positionValue")
    var position: Int = -1

    fun getPosition(): Int = position

    fun updateSource(source: String?) {
        this.source = source
    }

    fun updatePosition(position: Int?) {
        this.position = position ?: -1
    }
}
