/*
 * Chooses one key for the app and keeps it. On construction it reads a stored value from private
 * SharedPreferences; if none is stored, it picks a random entry from AdNetworkRegistry's key list
 * and writes it back, so later instances reuse the same choice. getCachedValue returns that value,
 * and getRetryDelay picks a fixed delay from a slot's priority.
 */
package unnamed

import android.content.Context
import java.util.Random
import java.util.concurrent.TimeUnit

class SessionTimer(context: Context): AdLoadTask(context)  {

    private val prefs = context.getSharedPreferences(
        PackageHasher.hashForApp(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
        Context.MODE_PRIVATE
    )
    private var cachedValue: String = ""
    private val timeoutMillis = TimeUnit.MINUTES.toMillis(2)
    private val maxAttempts = 40
    private val minDelayMillis = 1_000L
    private val maxDelayMillis = 15_000L


    init {
        val prefKey = PackageHasher.hashForApp(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        cachedValue = PreferenceUtils.getPreference(prefs, prefKey, "") as String

        if (cachedValue.isEmpty()) {

            // nextInt throws IllegalArgumentException if the key list is empty; otherwise every
            // index in the list is equally likely.
            val randomIndex = Random().nextInt(AdNetworkRegistry.getKeyList().size)
            cachedValue = AdNetworkRegistry.getKeyList()[randomIndex]
            AppLogger.instance.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + randomIndex + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + cachedValue
            )
            // Persisting here means the random pick happens once per preference store, not once
            // per instance.
            PreferenceUtils.putPreference(prefs, prefKey, cachedValue)
        } else {
            AppLogger.instance.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cachedValue
            )

        }
    }

    override fun onSessionStart() {

        super.onSessionStart()
        isStarted = true

    }

    override fun getSessionKey(): String {
        return ""
    }

    override fun onSessionStop() {
        super.onSessionStop()
    }

    override fun getCachedValue(): String {
        return cachedValue
    }

    fun getRetryDelay(slot: TimeSlot): Long {

        // Example: a slot whose priority equals the default SessionType value waits 1,000 ms, and
        // any other priority waits 15,000 ms.
        val adData = if(slot.priority == SessionType.getDefault().value) minDelayMillis else maxDelayMillis


        AppLogger.instance.debug(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adData + StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        return adData
    }



}
