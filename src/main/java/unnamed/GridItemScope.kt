package unnamed

/** The receiver of a cell's content in [verticalGridItems]. */
interface GridItemScope
