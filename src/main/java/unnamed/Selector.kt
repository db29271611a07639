package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** Picks, from the cached ads of a slot, the winning pair and the pairs that lost to it. */
interface Selector {
    fun findPairs(pool: CopyOnWriteArrayList<AdRequest>): PairSearchResult
}
