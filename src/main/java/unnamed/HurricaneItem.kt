package unnamed

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.bean.StormContent

/** The storm card: the active storms (at most two), or the no-storm card when there are none. */
class HurricaneItem(hasStorm: Boolean) : ListItem() {
    var hasStorm = hasStorm
        private set

    /** Whether a storm is active: the storm card rather than the no-storm card. */
    val isActive: Boolean get() = hasStorm
    var stormCount = 0
        private set
    val stormList = mutableListOf<StormContent>()
    val storms: List<StormContent> get() = stormList

    override fun getItemType(): Int = if (hasStorm) 6 else 5

    fun setHasStorm(value: Boolean) {
        hasStorm = value
    }

    fun setStormCount(count: Int) {
        stormCount = count
    }
}
