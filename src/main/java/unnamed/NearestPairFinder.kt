/*
 * Scans a pool of ad requests once, keeping the two highest-priced usable entries in
 * candidateBidPair. Along the way it records each pair an entry produces whenever that pair has a
 * second member. Entries failing EntryCache.isValid go to EntryCache.removeEntry and are skipped,
 * and entries not yet loaded are logged and skipped. The result carries the final top two together
 * with the set of recorded pairs.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

class NearestPairFinder : Selector {
    override fun findPairs(pool: CopyOnWriteArrayList<AdRequest>): PairSearchResult {
        val candidateBidPair = BidResult()
        val adPairs: MutableSet<BidResult> = mutableSetOf()
        // Iterating a CopyOnWriteArrayList walks a snapshot, so changes to the pool during the
        // scan do not affect this loop.
        pool.forEach {
            if (!EntryCache.isValid(it)) {
                EntryCache.removeEntry(it)
                return@forEach
            }

            if (!it.loaded.get()) {
                AppLogger.instance.error(
                    StringDecoder2.decode(byteArrayOf(51,-5,18,81,74,-90,122,-25,117,-6,77,99,60,-125,79),byteArrayOf(21,-62,25,30,49,-9,50,-104)),StringDecoder2.decode(byteArrayOf(47,-78,-101,125,97,-5,-89,66,-57,23,122,-26,-63,63,13,-109,73,-45,-73,76,-126,38,59,-18),byteArrayOf(-94,-44,-32,10,18,-115,-55,45)) + "${it.config.unitId}" + StringDecoder2.decode(byteArrayOf(61,8,-119,-31),byteArrayOf(8,99,-28,-108,93,20,46,65)) + "${it.config}" + StringDecoder2.decode(byteArrayOf(6,78,-123,-127),byteArrayOf(104,32,-22,-51,-14,32,-61,12)) + "${it.price}" + "]"
                )
                return@forEach
            }

            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(4,38,96,-19,-103,-17,9,81,-29,123,-50,-115,-67,-44),byteArrayOf(115,106,14,-99,-10,-68,55,65)),StringDecoder2.decode(byteArrayOf(26,-1,-92,-92,-8,27,52,-51,58,-45,25,107,-45),byteArrayOf(111,-105,-53,-5,-114,115,86,-90)) + "${it.config.unitId}" + StringDecoder2.decode(byteArrayOf(-32,104,36,-62),byteArrayOf(-120,7,65,-85,-63,77,-10,61)) + "${it.config}" + StringDecoder2.decode(byteArrayOf(63,50,-84,-108),byteArrayOf(-84,123,-56,-21,57,-99,-80,18)) + "${it.price}" + "]"
            )

            val firstElement = candidateBidPair.first
            // The first usable entry only seeds the top slot and records no pair, since a pair
            // needs two members.
            if (firstElement == null) {
                candidateBidPair.first = it
                return@forEach
            }

            // Keep the two highest-priced entries; every pair that gains a runner-up is recorded
            val firstPrice = firstElement.price
            // With no runner-up yet, the second price counts as 0.0, so any positive price fills
            // the second slot.
            val secondPrice = candidateBidPair.second?.price ?: 0.0
            var updatedPair = candidateBidPair.withCandidate(it)
            val currentPrice = it.price

            // Example: with top 5.0 and second 3.0, a 7.0 entry becomes top with 5.0 second and
            // records (7.0, 5.0), and a 4.0 entry replaces 3.0 and records (5.0, 4.0). Equal
            // prices match neither branch and keep the withCandidate result.
            if (currentPrice > firstPrice) {
                val previousFirst = candidateBidPair.first
                candidateBidPair.second = previousFirst
                candidateBidPair.first = it
                updatedPair = BidResult(
                    first = it,
                    second = previousFirst
                )
            } else if (currentPrice > secondPrice) {
                candidateBidPair.second = it
                updatedPair = BidResult(
                    first = candidateBidPair.first,
                    second = it
                )
            }

            updatedPair.second?.let { bidPair ->
                AppLogger.instance.debug(
                    StringDecoder2.decode(byteArrayOf(-101,-86,-85,-2,-111,87,-52,-104,29,-92,120,-5,-44,-97,-31),byteArrayOf(-17,-33,-34,-100,-12,54,-85,-5)), StringDecoder2.decode(byteArrayOf(-33,32,115,49,21,46),byteArrayOf(76,109,29,65,119,88,-59,-40)) + "${it.keywordName()}-${bidPair.config.unitId}" + StringDecoder2.decode(byteArrayOf(-118,-32,118,38,-85),byteArrayOf(-33,-120,6,85,-50,-122,76,-104)) + "${bidPair.config}" + "]"
                )

                // adPairs is a set, so pairs that are equal by BidResult's equals are stored once.
                adPairs.add(updatedPair)
            }
        }
        return PairSearchResult(
            candidateBidPair,
            adPairs
        )
    }
}
