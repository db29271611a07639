/*
 * Keeps ads that have finished loading in four per-key lists (primary, secondary, standard and
 * fallback), picks one for display and drops the ones that have gone stale. store chooses a list
 * from the ad's network tag, its config's enabled flag and a stored average price. It replaces any
 * entry with the same placement id and writes the current time to SharedPreferences. Readers such
 * as pollAny, resolve, selectBest and the has*Entries checks call isValid, which needs a
 * registered handler, the handler's readiness and a non-zero timestamp younger than the TTL. Those
 * readers also remove invalid entries as they go. removeEntry deletes an ad from one list and
 * resets its timestamp to 0.
 */
package unnamed

import android.content.SharedPreferences
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/** Whether the slot of [ad] has a stored average value, and whether [ad]'s price reaches it. */
private fun AdStatsManager.isBufferable(ad: AdRequest): Boolean = readFloatOrNull(ad.config.key) != null
/**
 * Compares the ad's price with the value AdStatsManager reads for the config key, counting
 * equality as reaching it. store only calls this after isBufferable has confirmed that a stored
 * value exists.
 */
private fun AdStatsManager.isStandard(ad: AdRequest): Boolean = ad.price >= readValue(ad.config.key)

/**
 * A process-wide singleton. All of its storage lives in ConcurrentHashMap and CopyOnWriteArrayList
 * instances, so callers on different threads share the same lists.
 */
object EntryCache {

    val tag: String =
        StringDecoder2.decode(byteArrayOf(), byteArrayOf())

    /**
     * Put an entry to the proper storage
     */
    fun store(ad: AdRequest) {
        val key = ad.config.key
        val realId = ad.placementId()
        val creativeId = ad.config.placementId
        val network = ad.tag
        val creativeType = ad.ecpmValue
        val creativePrice = ad.price
        // Despite its name, ttl holds config.enabled. When it is false, none of the first three
        // branches below can match, and the ad always lands in standardEntries.
        val ttl = ad.config.enabled
        val decoder = StringDecoder2.decoder
        AppLogger.instance.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            decoder.decode(byteArrayOf(), byteArrayOf()) + network + '-' + creativeId +
                decoder.decode(byteArrayOf(), byteArrayOf()) + key +
                decoder.decode(byteArrayOf(), byteArrayOf()) + realId +
                decoder.decode(byteArrayOf(), byteArrayOf()) + creativeType +
                decoder.decode(byteArrayOf(), byteArrayOf()) + creativePrice + ']'
        )

        // label of the chosen storage for the log below
        var targetEntryText = decoder.decode(byteArrayOf(), byteArrayOf())
        // Branches are tried top to bottom and the first match wins. The first two route by
        // comparing the network tag against decoded labels. The third applies only when a stored
        // average exists for the key: for example, with an average of 1.5, a price of 2.0 goes to
        // standardEntries and a price of 1.0 goes to fallbackEntries. Every other case falls back
        // to standardEntries.
        val targetStorage = when {
            ttl &&
                network == decoder.decode(byteArrayOf(), byteArrayOf()) -> {
                targetEntryText = decoder.decode(byteArrayOf(), byteArrayOf())
                // getOrPut creates the per-key list on first use, so later lookups by the same key
                // see the same list instance.
                primaryEntries.getOrPut(key) { CopyOnWriteArrayList() }
            }
            ttl &&
                network == decoder.decode(byteArrayOf(), byteArrayOf()) -> {
                targetEntryText = decoder.decode(byteArrayOf(), byteArrayOf())
                secondaryEntries.getOrPut(key) { CopyOnWriteArrayList() }
            }
            ttl &&
                AdStatsManager.instance.isBufferable(ad) -> {
                if (AdStatsManager.instance.isStandard(ad)) {
                    // The standard branch leaves targetEntryText at its initial label. Only the
                    // fallback branch relabels it for the log.
                    standardEntries.getOrPut(key) { CopyOnWriteArrayList() }
                } else {
                    targetEntryText = decoder.decode(byteArrayOf(), byteArrayOf())
                    fallbackEntries.getOrPut(key) { CopyOnWriteArrayList() }
                }
            }
            else -> {
                standardEntries.getOrPut(key) { CopyOnWriteArrayList() }
            }
        }

        /* -------- перемещаем/добавляем -------- */
        removeByKey(targetStorage, realId)
        // The removal just before this line keeps at most one entry per placement id in the chosen
        // list, so a re-stored ad replaces its older copy. That removal stops at the first match
        // and touches only this list, so a copy filed earlier under another storage stays where it
        // is.
        targetStorage += ad
        AppLogger.instance.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            decoder.decode(byteArrayOf(), byteArrayOf()) + targetEntryText +
                decoder.decode(byteArrayOf(), byteArrayOf()) + targetStorage.size
        )

        // The preference key is a hash of a decoded prefix plus the placement id. removeEntry
        // resets this same key to 0 when an ad is removed.
        val prefsKey = PackageHasher.hashForApp(
            decoder.decode(byteArrayOf(), byteArrayOf()) + realId
        )
        // Writes the store time in milliseconds. isValid reads a timestamp like this one to decide
        // whether an entry has outlived ttlMillis.
        PreferenceUtils.putPreference(prefs, prefsKey, System.currentTimeMillis())
    }

    /**
     * Removes invalid entries from the given storage and returns the last valid one
     */
    fun extractValid(storage: CopyOnWriteArrayList<AdRequest>?): AdRequest? {
        // A key that never had a list yields null here rather than an empty result.
        if (storage == null) return null

        // Holds the last valid entry in list order, not the first. For example, with [A valid, B
        // invalid, C valid], this returns C and removes B.
        var validEntry: AdRequest? = null
        val invalidEntries = ArrayList<AdRequest>()

        // Invalid entries are collected first and removed in a second loop. The for-loop walks the
        // CopyOnWriteArrayList snapshot taken when iteration starts, so entries added concurrently
        // are neither checked nor removed here.
        for (ad in storage) {
            if (isValid(
                    ad
                )
            ) {
                validEntry = ad
            } else {
                invalidEntries.add(ad)
            }
        }

        for (invalidEntry in invalidEntries) {
            val decoder = StringDecoder2.decoder
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf()) + invalidEntry.config.placementId +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + invalidEntry.placementId() + "]"
            )
            // remove uses equals and drops only the first occurrence of each collected entry.
            storage.remove(
                invalidEntry
            )
        }

        return validEntry
    }

    /**
     * Returns a valid entry of [entries] that has the same real id as [ad]
     */
    fun findMatching(
        ad: AdRequest?, entries: CopyOnWriteArrayList<AdRequest>?): AdRequest? {
        // A null or empty list, or a null ad, short-circuits to null before any validity check
        // runs.
        if (entries == null || entries.isEmpty() || ad == null) {
            return null
        }
        for (item in entries) {
            // Matching is by placement id only. A matching but invalid entry is skipped without
            // being removed, and the search continues to later entries with the same id.
            if (item.placementId() == ad.placementId()) {
                if (isValid(item)) return item
            }
        }
        return null
    }

    /**
     * Picks the best entry of all storages for the config's key and notifies the losing bids
     */
    fun resolve(
        config: AdRequestConfig): BidResult? {
        val key = config.key
        // sort entries to find the most suitable one
        val factory: Selector = NearestPairFinder()
        // A fresh list gathers entries from all four storages in the order primary, secondary,
        // standard, fallback. An ad filed in more than one storage appears more than once. The
        // storages themselves are not modified.
        val entries = CopyOnWriteArrayList<AdRequest>()
        primaryEntries[key]?.let {
            entries.addAll(it)
        }
        secondaryEntries[key]?.let {
            entries.addAll(it)
        }
        standardEntries[key]?.let {
            entries.addAll(it)
        }
        fallbackEntries[key]?.let {
            entries.addAll(it)
        }
        val findResult = factory.findPairs(entries)
        val winner = findResult.winner
        val losers = findResult.losers
        val decoder = StringDecoder2.decoder
        // With no winning ad, the method returns null before dispatchHandlers runs, so no losing
        // entry is notified.
        if (winner.first == null) {
            // no ad to display, skip
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf()) + key +
                    decoder.decode(byteArrayOf(), byteArrayOf())
            )
            return null
        }
        // Losers are notified before the winner is logged and returned.
        dispatchHandlers(key, winner, losers)
        AppLogger.instance.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            decoder.decode(byteArrayOf(), byteArrayOf()) + key +
                decoder.decode(byteArrayOf(), byteArrayOf()) +
                winner.first?.buildIdentity() + ']'
        )
        AppLogger.instance.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            decoder.decode(byteArrayOf(), byteArrayOf()) + key +
                decoder.decode(byteArrayOf(), byteArrayOf()) +
                winner.second?.buildIdentity() + ']'
        )
        // Returns the whole winning BidResult, including its second element, which is logged just
        // above.
        return winner
    }

    /**
     * Go through the losers and notify the handler of their format
     */
    fun dispatchHandlers(key: String, winner: BidResult, losers: Set<BidResult>) {
        AppLogger.instance.debug(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + losers.size
        )
        val winnerAd = winner.first
        for (loser in losers) {
            // Each loser's ad is taken from its second element. Losers whose second element is
            // null are skipped entirely.
            val ad = loser.second
            if (ad != null) {
                val decoder = StringDecoder2.decoder
                // Only losers whose network tag equals one decoded label are reported. Losers from
                // every other network are ignored.
                if (ad.tag == decoder.decode(byteArrayOf(), byteArrayOf())) {
                    AppLogger.instance.debug(
                        decoder.decode(byteArrayOf(), byteArrayOf()),
                        decoder.decode(byteArrayOf(), byteArrayOf()) + ad.config.placementId +
                            decoder.decode(byteArrayOf(), byteArrayOf()) + ad.placementId() + "]"
                    )
                    // If no handler is registered for the ad, every callback below is skipped
                    // through the safe call.
                    val handler: FormatHandler? =
                        HandlerRegistry.instance.get().handlerFor(ad)
                    // A format outside these five matches no branch, and nothing is called.
                    when (ad.config.format) {
                        AdFormat.banner() -> handler?.onBannerLoss(ad, loser)
                        AdFormat.interstitial() -> handler?.onInterstitialLoss(ad, loser)
                        AdFormat.appOpen() -> handler?.onAppOpenLoss(ad, loser)
                        AdFormat.nativeAd() -> handler?.onNativeLoss(ad, loser)
                        AdFormat.rewarded() -> handler?.onRewardedLoss(ad, loser)
                    }
                }
            }
        }
    }

    /* ------------------ AVAILABILITY CHECKS ------------------- */
    fun hasAnyEntries(key: String) = hasPrimaryEntries(key) || hasSecondaryEntries(
        key
    ) || hasStandardEntries(
        key
    ) || hasFallbackEntries(key)

    // An absent or empty list is logged and reported as false. Otherwise, extractValid decides the
    // result. As a side effect, that call removes expired or unready entries from
    // secondaryEntries, so this check changes the storage it inspects.
    fun hasSecondaryEntries(key: String): Boolean {
        val viableEntries = secondaryEntries[key]
        return if (viableEntries.isNullOrEmpty()
        ) {
            val decoder = StringDecoder2.decoder
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf()) + viableEntries?.size
            )
            false
        } else {
            (viableEntries.size > 0) && extractValid(
                viableEntries
            ) != null
        }
    }

    // Works the same way as the secondary check, but on primaryEntries, and also prunes invalid
    // entries there.
    fun hasPrimaryEntries(key: String): Boolean {
        val viableEntries = primaryEntries[key]
        return if (viableEntries.isNullOrEmpty()
        ) {
            val decoder = StringDecoder2.decoder
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf()) + viableEntries?.size
            )
            false
        } else {
            (viableEntries.size > 0) && extractValid(
                viableEntries
            ) != null
        }
    }

    // Works the same way, on standardEntries.
    fun hasStandardEntries(key: String): Boolean {
        val viableEntries = standardEntries[key]
        return if (viableEntries.isNullOrEmpty()
        ) {
            val decoder = StringDecoder2.decoder
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf()) + viableEntries?.size
            )
            false
        } else {
            (viableEntries.size > 0) && extractValid(
                viableEntries
            ) != null
        }
    }

    // Works the same way, on fallbackEntries.
    fun hasFallbackEntries(key: String): Boolean {
        val viableEntries = fallbackEntries[key]
        return if (viableEntries.isNullOrEmpty()
        ) {
            val decoder = StringDecoder2.decoder
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf()) + viableEntries?.size
            )
            false
        } else {
            (viableEntries.size > 0) && extractValid(
                viableEntries
            ) != null
        }
    }

    /* ------------------ STORAGES ------------------- */
    val categories: List<AdFormat> =
        listOf(AdFormat.interstitial(), AdFormat.banner(), AdFormat.rewarded())
    // Receives enabled ads priced below the stored average. It is the only storage that
    // hasEntryNamed, hasEntryAbove and the reference lookup in selectBest search.
    private val fallbackEntries =
        ConcurrentHashMap<String, CopyOnWriteArrayList<AdRequest>>()
    private val secondaryEntries =
        ConcurrentHashMap<String, CopyOnWriteArrayList<AdRequest>>()
    // Checked first by pollAny and by the search cascade in selectBest.
    private val primaryEntries = ConcurrentHashMap<String, CopyOnWriteArrayList<AdRequest>>()
    private val standardEntries = ConcurrentHashMap<String, CopyOnWriteArrayList<AdRequest>>()

    // Four hours, which is 14,400,000 milliseconds.
    private val ttlMillis: Long = TimeUnit.HOURS.toMillis(
        4
    )

    // Ignores its argument and returns the same TTL for every ad.
    fun getTtlMillis(
        ad: AdRequest): Long {
        return ttlMillis
    }

    /**
     * Returns a valid entry, dropping invalid ones on the way
     */
    fun pollAny(key: String): AdRequest? {
        // Priority:  Primary → Secondary → Standard → Fallback
        extractValid(
            primaryEntries[key]
        )?.let { return it }
        // Reached only when primaryEntries has no valid entry for the key. By then, the earlier
        // call has already dropped that list's invalid entries. The returned entry stays in its
        // storage.
        extractValid(
            secondaryEntries[key]
        )?.let { return it }
        extractValid(
            standardEntries[key]
        )?.let { return it }
        extractValid(
            fallbackEntries[key]
        )?.let { return it }
        // Every storage for the key is now either empty or pruned down to nothing valid.
        return null
    }

    // Looks only in fallbackEntries and does not check validity, so an expired entry with the same
    // placement id still counts.
    fun hasEntryNamed(key: String, realId: String): Boolean {
        val list = fallbackEntries[key] ?: return false
        return list.any { (it.placementId() == realId) }
    }

    fun hasEntryAbove(key: String, price: Double): Boolean {
        // A price of zero or below is never considered beaten.
        if (price <= 0.0) return false

        // копия списка, чтобы спокойно удалять из оригинала
        val merged = CopyOnWriteArrayList<AdRequest>().apply {
            // Only fallbackEntries is copied. The copy lets removeEntry change the original list
            // while this loop runs.
            fallbackEntries[key]?.let { addAll(it) }
        }

        for (ad in merged) {
            if (!isValid(
                    ad
                )
            ) {
                // removeEntry also resets the stored timestamp of the entry to 0.
                removeEntry(
                    ad
                ); continue
            }   // чистим протухшие

            // An entry that is valid but not yet loaded is logged and skipped. It stays in
            // storage.
            if (!ad.loaded.get()) {
                val decoder = StringDecoder2.decoder
                AppLogger.instance.error(
                    decoder.decode(byteArrayOf(), byteArrayOf()),
                    decoder.decode(byteArrayOf(), byteArrayOf()) + ad.config.placementId +
                        decoder.decode(byteArrayOf(), byteArrayOf()) + ad.placementId() +
                        decoder.decode(byteArrayOf(), byteArrayOf()) + ad.price + ']'
                )
                continue
            }

            // The comparison is strict: with a threshold of 1.0, an entry priced exactly 1.0 does
            // not count.
            if (ad.price > price) return true
        }
        return false
    }

    fun removeEntry(
        ad: AdRequest) {
        val key = ad.config.key
        val realId = ad.placementId()

        // Storages are tried in the order primary, secondary, fallback, standard. The chain stops
        // at the first list that actually removes the ad, so a copy in another storage is left in
        // place.
        if (removeFromMap(key, ad, primaryEntries)) {
            val decoder = StringDecoder2.decoder
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf()) + realId + ']'
            )
        } else if (removeFromMap(key, ad, secondaryEntries)) {
            val decoder = StringDecoder2.decoder
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf()) + realId + ']'
            )
        } else if (removeFromMap(key, ad, fallbackEntries)) {
            val decoder = StringDecoder2.decoder
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf()) + realId + ']'
            )
        } else if (removeFromMap(key, ad, standardEntries)) {
            val decoder = StringDecoder2.decoder
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf()) + realId + ']'
            )
        }

        // The timestamp is reset to 0 even if no storage held the ad.
        val decoder = StringDecoder2.decoder
        PreferenceUtils.putPreference(
            prefs, PackageHasher.hashForApp(
                decoder.decode(byteArrayOf(), byteArrayOf()) + realId
            ), 0L
        )
    }

    fun removeFromMap(
        key: String,
        ad: AdRequest,
        map: ConcurrentHashMap<String, CopyOnWriteArrayList<AdRequest>>
    ): Boolean {
        val list = map[key]
        // Removal is by equals on the same AdRequest object. A missing or empty list returns false
        // without attempting a removal.
        return if (list != null && list.size > 0) list.remove(
            ad
        ) else false
    }

    fun removeByKey(
        list: CopyOnWriteArrayList<AdRequest>, realId: String): Boolean {
        // Only the first entry with the given placement id is removed, and the method then returns
        // true. Later duplicates stay in the list.
        for (item in list) {
            if (item.placementId() == realId) {
                list.remove(item)
                return true
            }
        }
        return false
    }

    // Scans the list for the first entry priced strictly above the given price that also passes
    // isValid. On a hit, it logs and sets foundRef to a Pair of false and null; the entry itself
    // is not passed back. A null list, or no hit, leaves foundRef unchanged, so an earlier value
    // survives.
    fun findCandidate(
        price: Double, foundRef: Ref.ObjectRef<Any?>, entries: CopyOnWriteArrayList<AdRequest>?) {
        if (entries == null) return
        for (ext in entries) {
            if (ext.price > price && isValid(ext)) {
                val decoder = StringDecoder2.decoder
                AppLogger.instance.debug(
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                    AdStatsManager.logTag + decoder.decode(byteArrayOf(), byteArrayOf()) + ext.placementId() +
                        decoder.decode(byteArrayOf(), byteArrayOf()) + ext.price +
                        decoder.decode(byteArrayOf(), byteArrayOf()) + price +
                        decoder.decode(byteArrayOf(), byteArrayOf())
                )
                foundRef.element = Pair(
                    false, null
                )
                return
            }
        }
    }

    /**
     * Picks the first entry whose floor is above the stored average and looks for a
     * better cached entry before it gets loaded
     */
    fun selectBest(
        key: String,
        allEntries: LinkedList<AdRequest>): Pair<Boolean, AdRequest?> {
        // This average is the threshold for the floor comparison below.
        val mean = AdStatsManager.instance.readValue(
            key
        )

        // first entry above the average
        var candidate = allEntries.firstOrNull { ube ->
            (ube.priceFloor.toFloat() > mean).also {
                // The also block only logs. Its Boolean is still what firstOrNull tests.
                if (it) {
                    AppLogger.instance.debug(
                        StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                        AdStatsManager.instance.logTag +
                            StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ube.config.unitId +
                            StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ube.priceFloor +
                            StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + mean
                    )
                }
            }
        }
        // otherwise take the last one
        if (candidate == null
        ) {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                AdStatsManager.instance.logTag +
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            )
            // The last entry is used when no floor exceeds the average. For example, with an
            // average of 1.0, floors [0.5, 1.2, 2.0] give 1.2, while floors [0.5, 0.8] give 0.8.
            // peekLast returns null for an empty list.
            candidate = allEntries.peekLast()
        }

        // nothing to load
        if (candidate == null) {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                AdStatsManager.instance.logTag +
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + candidate +
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            )
            // Reached only when allEntries is empty.
            return Pair(
                false, null
            )
        }
        // фиксируем цену
        val priceFloor = candidate.priceFloor
        val stats = AdStatsManager.instance
        AppLogger.instance.debug(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            stats.logTag + StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + mean +
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + priceFloor
        )

        // 2-й шаг – ищем эталон в fallbackEntries по realId
        val reference = findMatching(
            candidate,
            fallbackEntries[key]
        )
        // A valid fallback entry with the candidate's placement id returns immediately as the Pair
        // of false and that entry, so the storage search below is skipped.
        if (reference != null) {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                stats.logTag + StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + reference.config.unitId +
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + reference.priceFloor +
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            )
            return Pair(
                false, reference
            )
        }

        // 3-й шаг – каскад поиска по приоритету сторейджов
        val foundRef = Ref.ObjectRef<Any?>()

        // Primary
        findCandidate(
            priceFloor, foundRef, primaryEntries[key]
        )
        // A non-null element is the Pair that findCandidate set. It means some valid entry in that
        // storage is priced above the candidate's floor.
        foundRef.element?.let {
            return it as Pair<Boolean, AdRequest?>
        }

        // Secondary
        findCandidate(
            priceFloor, foundRef, secondaryEntries[key]
        )
        // Reached only when no primary entry qualified. The same check then runs on
        // secondaryEntries.
        foundRef.element?.let {
            return it as Pair<Boolean, AdRequest?>
        }

        // Standard
        findCandidate(
            priceFloor, foundRef, standardEntries[key]
        )
        // Standard entries are checked only after primary and secondary found nothing.
        foundRef.element?.let {
            return it as Pair<Boolean, AdRequest?>
        }

        // Fallback
        findCandidate(
            priceFloor, foundRef, fallbackEntries[key]
        )
        // fallbackEntries is checked last, by price this time, after the earlier lookup by
        // placement id.
        foundRef.element?.let {
            return it as Pair<Boolean, AdRequest?>
        }

        AppLogger.instance.debug(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            stats.logTag + StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        )
        // This is the only path that returns true. It means no cached entry in any storage beat
        // the candidate's floor.
        return Pair(
            true, candidate
        )
    }

    fun isValid(
        ad: AdRequest): Boolean {
        // The timestamp lookup below is keyed by the config's unit id, not by the placement id
        // that store and removeEntry use.
        val key = ad.config.unitId
        // get a handler for check
        val cfg = HandlerRegistry.instance.get().handlerFor(ad)
        // With no registered handler, the ad is rejected before its readiness or age is examined.
        if (cfg == null) {
            AppLogger.instance.error(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ad.statusLabel() +
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ad.config.unitId +
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ad.tag + "]"
            )
            return false    // no handler, no entry
        }
        // ask the handler whether the entry is usable
        if (!cfg.isReady(
                ad
            )
        ) {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ad.statusLabel() +
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ad.config.unitId +
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ad.tag + "]"
            )
            return false    // rejected by the handler
        }
        // by stored timestamp
        val prefsKey = PackageHasher.hashForApp(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + key
        )
        // getPreference returns an untyped value, which is cast to Number. The default of 0L
        // applies when the key is absent.
        val ts = (PreferenceUtils.getPreference(
                prefs, prefsKey, 0L
            ) as Number).toLong()
        // Zero covers both a key that was never written and a timestamp that removeEntry has
        // reset.
        if (ts == 0L) {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ad.statusLabel() +
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ad.config.unitId +
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ad.tag + "]"
            )
            return false
        }
        // The comparison is strict. An entry stored five hours ago is 18,000,000 ms old, which
        // exceeds 14,400,000 and fails. An entry exactly four hours old still passes.
        if (System.currentTimeMillis() - ts > getTtlMillis(
                ad
            )
        ) {
            AppLogger.instance.error(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ad.statusLabel() +
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ad.config.unitId +
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ad.tag + "]"
            )
            return false
        }
        return true
    }

    // The preferences file is opened on first access, under a hashed name, with mode 0 (private to
    // the app). Every timestamp read and write in this object goes through it.
    val prefs: SharedPreferences by lazy {
        AppContextHolder2.instance.context()
            .getSharedPreferences(
                PackageHasher.hashForApp(
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                ), 0
            )
    }
}
