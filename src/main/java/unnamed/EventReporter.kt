package unnamed

import android.content.Context
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

object EventReporter {
    private val TAG: String = StringDecoder2.decode(
        byteArrayOf(),
        byteArrayOf()
    )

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
        val cfg = ConfigState.builder()
            .setSlotId(slotId)
            .setTopic(topic)
            .setFlag(flag)
            .build()
        AdTracker.initialize(context, cfg)
    }

    // Reports each format at most once per process, and only when no record exists for its category yet.
    fun shouldReport(request: AdRequest): Boolean {
        val format = request.adUnit.format
        val count = AdTracker.sessionCount
        var result = count >= 10300 &&
                request.isReady() &&
                request.value > 0 &&
                !reportedKeys.contains(format.id)
        if (result) {
            result = AdTracker.fetchRecord(toCategory(format)) == null
            reportedKeys.add(format.id)
        }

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
        return when {
            AdFormat.Companion.matches(format) -> ActionCategory.Banner.INSTANCE
            format == AdFormat.interstitial() -> ActionCategory.Interstitial.INSTANCE
            format == AdFormat.rewarded() -> ActionCategory.Rewarded.INSTANCE
            format == AdFormat.appOpen() -> ActionCategory.AppOpen.INSTANCE
            else -> ActionCategory.Other.INSTANCE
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
        val syn = FillRecord.builder()
            .setSlot(request.slot)
            .setName(
                request.extra(
                    StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            )
            .setNumber(side1)
            .setExtraNumber(side2)
            .setCategory(toCategory(request.adUnit.format))
            .setSource(
                request.extra(
                    StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            )
            .setDetail(
                request.extra(
                    StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            )
            .setValue(request.value)
            .build()
        AdTracker.recordFill(syn)
    }

    fun reportClick(request: AdRequest) {
        var userBuilder = SDK_ENV_FIELD
        var slot = request.slot
        var session = request.session
        var elName = request.extra(
            StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )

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
                    request.adUnit.format.id
        )

        val ck = AdRecord.builder()
            .setUser(userBuilder)
            .setSession(session)
            .setSlot(slot)
            .setElementName(elName)
            .setValue(request.value)
            .setFormatId(request.adUnit.format.id)
            .build()
        AppLogger.instance.debug(
            TAG,
            StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            ) +
                    ck
        )
        AdTracker.recordInsert(ck)
    }
}
