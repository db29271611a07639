/*
 * Stores ad events through StorageCleaner. dispatchEvent turns a topic, slot id and flag into a
 * ConfigState and passes it to StorageCleaner.initialize. shouldReport checks an AdRequest against
 * the session count, its own state and the stored records. reportInstall and reportClick turn the
 * request into a FillRecord or an InsertRecord. toCategory maps each AdFormat to an ActionCategory
 * for both the lookup in shouldReport and the fill record. The only state kept here is
 * reportedKeys, which lasts for the life of the object.
 */
package unnamed

import android.content.Context
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.Matcher.Companion.matches

object EventReporter {
    private val TAG: String = StringDecoder2.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Holds the format names shouldReport has already passed through its first gate. It is a
     * CopyOnWriteArrayList, so threads can read and add without a lock, and it is created on first
     * access.
     */
    private val reportedKeys: MutableList<String> by lazy {
        newKeyList()
    }

    private val resultCache: MutableMap<String, Any> by lazy {
        newCacheMap()
    }

    private fun newKeyList(): MutableList<String> = CopyOnWriteArrayList<String>()

    private fun newCacheMap(): MutableMap<String, Any> = LinkedHashMap<String, Any>()

    private val SDK_ENV_FIELD: String = StringDecoder2.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    fun dispatchEvent(context: Context, topic: String, slotId: Int, flag: Boolean) {
        // slotId becomes the priority, topic the title and flag the enabled state of the
        // configuration that StorageCleaner.initialize receives with the context.
        val cfg = ConfigState.builder()
            .withPriority(slotId)
            .withTitle(topic)
            .withEnabled(flag)
            .build()
        StorageCleaner.initialize(context, cfg)
    }

    // Reports each format at most once per process, and only when no record exists for its category yet.
    fun shouldReport(request: AdRequest): Boolean {
        val format = request.format()
        val count = StorageCleaner.sessionCount
        // All four conditions must hold, and && stops at the first false one. For example, a count
        // of 10299 gives false without reading reportedKeys or storage. The same is true of a
        // value of 0 or a format name already in the list.
        var result = count >= 10300 &&
                request.isReady() &&
                request.value > 0 &&
                !reportedKeys.contains(format.name)
        if (result) {
            // The query asks for at most one record of the category's type, and only a null result
            // keeps result true. The name is added whatever the lookup returns, so a second call
            // for that format fails at the contains check.
            result = StorageCleaner.fetchRecord(RecordQuery(listOf(toCategory(format).type), 1)) == null
            reportedKeys.add(format.name)
        }

        // The message is only built when logging is on. It carries the readiness flag, the session
        // count and the final result.
        if (AppLogger.instance.isEnabled()) {
            AppLogger.instance.debug(
                TAG,
                StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) +
                        request.isReady() +
                        StringDecoder2.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) +
                        count +
                        StringDecoder2.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) +
                        result
            )
        }
        return result
    }

    private fun toCategory(format: AdFormat): ActionCategory {
        // The matches check runs first, so any format it accepts becomes banner even if it also
        // equals one of the later formats. Anything that matches none of the four branches becomes
        // other.
        return when {
            AdFormat.Companion.matches(format) -> ActionCategory.fromType("banner")
            format == AdFormat.interstitial() -> ActionCategory.fromType("interstitial")
            format == AdFormat.rewarded() -> ActionCategory.fromType("rewarded")
            format == AdFormat.appOpen() -> ActionCategory.fromType("app_open")
            else -> ActionCategory.fromType("other")
        }
    }

    fun reportInstall(request: AdRequest) {
        if (AppLogger.instance.isEnabled()) {
            AppLogger.instance.debug(
                TAG,
                StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) +
                        request
            )
        }
        // A request that is not ready is logged and dropped, and nothing reaches StorageCleaner.
        if (!request.isReady()) {
            AppLogger.instance.debug(
                TAG,
                StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            return
        }
        // Both ids are parsed from text. Non-numeric input such as "12a" makes toInt throw, and
        // runCatching turns that into 0, so a bad id only zeroes that field.
        val side1 = runCatching {
            request.numberText.toInt()
        }.getOrDefault(0)
        val side2 = runCatching {
            request.extra(
                StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ).toInt()
        }.getOrDefault(0)
        // The two parsed ids and request.value go into the record as numbers, and the other extras
        // go in as text. The category comes from the same toCategory used by shouldReport.
        val syn = FillRecord.Builder()
            .setZoneId(request.slot)
            .setSubZoneId(
                request.extra(
                    StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            )
            .setPlatformId(side1)
            .setFillPlatformId(side2)
            .setAdType(toCategory(request.format()))
            .setPlacement(
                request.extra(
                    StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            )
            .setReqId(
                request.extra(
                    StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            )
            .setRevenue(request.value)
            .build()
        StorageCleaner.recordFill(syn)
    }

    fun reportClick(request: AdRequest) {
        // By default the user field takes SDK_ENV_FIELD, while slot and session come straight from
        // the request.
        var userBuilder = SDK_ENV_FIELD
        var slot = request.slot
        var session = request.session
        var elName = request.extra(
            StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )

        // For alternate requests, the request's session moves into the user field, and slot and
        // session are read from extras instead.
        if (request.isAlternate()) {
            userBuilder = request.session
            slot = request.extra(
                StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            session = request.extra(
                StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }
        // This log, unlike the ones in the other methods, is not guarded by isEnabled, so the
        // message is built on every click.
        AppLogger.instance.debug(
            TAG,
            StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            ) +
                    userBuilder +
                    StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) +
                    slot +
                    StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) +
                    session +
                    StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) +
                    elName +
                    StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) +
                    request.value +
                    StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) +
                    request.format().id
        )

        // The record uses whichever user field, slot and session were chosen above. Its timestamp
        // is the wall-clock time in milliseconds at the moment of the call.
        val ck = InsertRecord(
            request.format().name, userBuilder, 0, elName, 0, request.value, "",
            System.currentTimeMillis(), slot, session
        )
        AppLogger.instance.debug(
            TAG,
            StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            ) +
                    ck
        )
        StorageCleaner.recordInsert(ck)
    }
}
