/*
 * Grid item scope carrying only the zero-based row number of its item.
 */
package unnamed

class GridRowIndex(val row: Int) : GridItemScope
