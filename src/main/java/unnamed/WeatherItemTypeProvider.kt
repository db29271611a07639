package unnamed

@Suppress("unused")
class WeatherItemTypeProvider : MultiTypeAdapter.ItemTypeResolver<ListItem> {
    /**
     * position must lie within items, and the returned type must be one of the keys registered
     * with a binder.
     */
    override fun resolveItemType(position: Int, items: List<ListItem>): Int {
        return items[position].getItemType()
    }
}
