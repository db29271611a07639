/*
 * Builds a multi-section text report about the app and device and writes it to AppLogger as a
 * single info message. dumpDeviceInfo is the only method that calls the others, in a fixed order,
 * and they all append to one shared StringBuilder. Two sections read the JSON config from
 * JsonResourceLoader, one reads the manifest meta-data, and one asks valueFor for a line per key.
 * valueFor maps each key to a lookup on other app objects, platform fields or ad SDK version
 * calls. All labels, keys and headers are decoded at run time by StringDecoder.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.applovin.sdk.AppLovinSdk
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.kwai.network.sdk.KwaiAdSDK
import com.mbridge.msdk.out.MBConfiguration
import sg.bigo.ads.BigoAdSdk

/**
 * 设备信息记录器
 * 用于记录和输出应用的设备信息
 */
object DeviceInfoReporter {
    
    /**
     * Logs comprehensive device and app information
     * @param context The application context
     */
    fun dumpDeviceInfo(context: Context) {
        // Returning here when logging is off means no config load, package manager query or SDK
        // lookup happens at all.
        if (!AppLogger.isEnabled()) return
        
        // One builder is shared by every append helper below, so the order of the calls is the
        // order of the report.
        val infoBuilder = StringBuilder()
        
        appendSection(infoBuilder, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
        // App info from the config
        appendPackageInfo(context, infoBuilder, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        appendJsonEntries(context, infoBuilder, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
        // Application metadata
        appendMetaData(context, infoBuilder, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
        appendSection(infoBuilder, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
        appendSection(infoBuilder, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The context argument is passed but not read by appendKeyValues; every value comes from
        // valueFor.
        appendKeyValues(context, infoBuilder)
        
        appendSection(infoBuilder, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
        // Direct output to logger
        AppLogger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()), infoBuilder.toString())
    }
    
    /**
     * Appends dynamic entries from config file
     */
    fun appendJsonEntries(context: Context, builder: StringBuilder, header: String) {
        // The header ends with a bare "\n", while appendLine and appendSection end lines with
        // "\r\n".
        builder.append(header).append("\n")
        
        // With no config only the header is written, and the section stays empty.
        val config = JsonResourceLoader.loadConfig(context) ?: return
        
        // Display all entries of the nested object
        val metaDataObj = config.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // optJSONObject gives null when the key is missing or not an object, and that case adds
        // nothing past the header.
        metaDataObj?.let { obj ->
            val keys = obj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Each entry becomes "key:value". optString turns any JSON value into text, and
                // the order follows the object's key iterator.
                appendLine(builder, StringBuilder(key).append(':').append(obj.optString(key)).toString())
            }
        }
    }
    
    // Lookup keys
    @JvmField val KEY_MODEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * These keys and KEY_MODEL above are decoded once, when the object is first initialized.
     * valueFor's when compares them by string equality, so a key that decodes to the same text as
     * an earlier key only ever reaches the earlier branch.
     */
    @JvmField val KEY_VERSION = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_DEVICE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_NETWORK = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_CHANNEL_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_SDKNO = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_YEAR_TIME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_SERIAL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_CARRIER = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_FALLBACK = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_APPLOVIN_STATE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_BIGO_STATE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_MINTEGRAL_STATE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_PANGLE_STATE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * No branch in valueFor matches this key, so its line always shows the default value.
     */
    @JvmField val KEY_UNHANDLED = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_ADDRESS = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_GATEWAY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_NETMASK = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_DNS = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_SSID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_SIGNAL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_LINK_SPEED = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_BSSID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_IP = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_MAC = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_STATIC = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_KWAI_STATE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * This key reads the same NetworkInfoProvider.staticInfo as KEY_STATIC, so the report shows
     * that value twice.
     */
    @JvmField val KEY_STATIC_ALT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val KEY_DECODE_TAIL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
    /**
     * Returns the current value for a logging key
     * @param key The key to get the value for
     * @return The key followed by its value
     */
    fun valueFor(key: String): String {
        // The result always starts with the key and one space, even when the lookup fails.
        val builder = StringBuilder(key).append(" ")
        // Used when the key is unhandled or its lookup fails
        var value: Any? = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Keys with no matching branch fall through and keep the default above.
        when (key) {
            // Direct assignments like this one have no runCatching. An exception here propagates
            // out of valueFor and dumpDeviceInfo, and a null result is appended as the text
            // "null".
            KEY_MODEL -> value = AppLauncherManager.productKey
            KEY_VERSION -> value = AppContextHolder.getAppName()
            KEY_DEVICE -> value = AppContextHolder.getPackage()
            KEY_NETWORK -> value = AnalyticsHolder.current.getSchema()
            KEY_CHANNEL_ID -> {
                // Wrapping the read in runCatching means a throw or a null keeps the default. For
                // example, if UrlParams.cChannel throws, the line becomes the key, a space, and
                // the decoded default.
                val channelId = runCatching { UrlParams.cChannel }.getOrNull()
                if (channelId != null) value = channelId
            }
            KEY_SDKNO -> {
                val sdkno = runCatching { AttributionSdk.sdkVersion }.getOrNull()
                if (sdkno != null) value = sdkno
            }
            KEY_YEAR_TIME -> {
                val yearTime = runCatching { StorageCleaner.sessionTime }.getOrNull()
                if (yearTime != null) value = yearTime
            }
            KEY_SERIAL -> {
                // Build.SERIAL can be restricted on newer Android versions, so the read is guarded
                // and the default is kept on failure or null.
                val serial = runCatching { Build.SERIAL }.getOrNull()
                if (serial != null) value = serial
            }
            KEY_CARRIER -> {
                val carrier = runCatching { AppSettings.carrier() }.getOrNull()
                if (carrier != null) value = carrier
            }
            KEY_FALLBACK -> {
                val fallback = runCatching {
                    // This branch only swaps in another decoded string. The runCatching keeps the
                    // default if decoding throws.
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }.getOrNull()
                if (fallback != null) value = fallback
            }
            // The four ad SDK version reads and the NetworkInfoProvider reads below are not
            // guarded, so a failure in any of them aborts the whole report.
            KEY_APPLOVIN_STATE -> value = AppLovinSdk.VERSION
            KEY_BIGO_STATE -> value = BigoAdSdk.getSDKVersionName()
            KEY_MINTEGRAL_STATE -> value = MBConfiguration.SDK_VERSION
            KEY_PANGLE_STATE -> value = PAGSdk.getSDKVersion()
            KEY_ADDRESS -> value = NetworkInfoProvider.getAddress()
            KEY_GATEWAY -> value = NetworkInfoProvider.getGateway()
            KEY_NETMASK -> value = NetworkInfoProvider.getNetmask()
            KEY_DNS -> value = NetworkInfoProvider.getDns()
            KEY_SSID -> value = NetworkInfoProvider.getSsid()
            KEY_SIGNAL -> value = NetworkInfoProvider.getSignal()
            KEY_LINK_SPEED -> value = NetworkInfoProvider.getLinkSpeed()
            KEY_BSSID -> value = NetworkInfoProvider.getBssid()
            KEY_IP -> value = NetworkInfoProvider.getIp()
            KEY_MAC -> value = NetworkInfoProvider.getMac()
            KEY_STATIC -> value = NetworkInfoProvider.staticInfo
            KEY_STATIC_ALT -> value = NetworkInfoProvider.staticInfo
            KEY_KWAI_STATE -> value = KwaiAdSDK.getSDKVersion()
            KEY_DECODE_TAIL -> {
                // The boxed Result itself is appended
                value = runCatching {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
        // StringBuilder.append(Any?) uses the value's toString, or "null" for null.
        return builder.append(value).toString()
    }
    
    /**
     * Appends the value line of every key to the output
     */
    fun appendKeyValues(context: Context, builder: StringBuilder) {
        // A decoded sub-heading opens the first group of ten key lines.
        builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append("\n")
        
        appendLine(builder, valueFor(KEY_MODEL))
        appendLine(builder, valueFor(KEY_VERSION))
        appendLine(builder, valueFor(KEY_DEVICE))
        appendLine(builder, valueFor(KEY_NETWORK))
        appendLine(builder, valueFor(KEY_CHANNEL_ID))
        appendLine(builder, valueFor(KEY_SDKNO))
        appendLine(builder, valueFor(KEY_YEAR_TIME))
        appendLine(builder, valueFor(KEY_SERIAL))
        appendLine(builder, valueFor(KEY_CARRIER))
        appendLine(builder, valueFor(KEY_FALLBACK))
        
        // A second decoded sub-heading comes before the SDK-version and network lines.
        // KEY_STATIC_ALT and KEY_UNHANDLED are placed in this group too.
        builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append("\n")
        appendLine(builder, valueFor(KEY_APPLOVIN_STATE))
        appendLine(builder, valueFor(KEY_BIGO_STATE))
        appendLine(builder, valueFor(KEY_MINTEGRAL_STATE))
        appendLine(builder, valueFor(KEY_PANGLE_STATE))
        appendLine(builder, valueFor(KEY_STATIC_ALT))
        appendLine(builder, valueFor(KEY_UNHANDLED))
        appendLine(builder, valueFor(KEY_ADDRESS))
        appendLine(builder, valueFor(KEY_GATEWAY))
        appendLine(builder, valueFor(KEY_NETMASK))
        appendLine(builder, valueFor(KEY_DNS))
        appendLine(builder, valueFor(KEY_SSID))
        appendLine(builder, valueFor(KEY_SIGNAL))
        appendLine(builder, valueFor(KEY_LINK_SPEED))
        appendLine(builder, valueFor(KEY_BSSID))
        appendLine(builder, valueFor(KEY_IP))
        appendLine(builder, valueFor(KEY_MAC))
        appendLine(builder, valueFor(KEY_STATIC))
        appendLine(builder, valueFor(KEY_KWAI_STATE))
        
        // The last group holds only KEY_DECODE_TAIL, whose line shows a Result object and not a
        // plain string.
        builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append("\n")
        // Unlike the headers, each key line goes through appendLine, so it is tab-indented and
        // ends in "\r\n".
        appendLine(builder, valueFor(KEY_DECODE_TAIL))
    }
    
    /**
     * Appends package information
     */
    fun appendPackageInfo(context: Context, builder: StringBuilder, header: String) {
        // The header is written before the config check, so a missing config still leaves the
        // header in the report.
        builder.append(header).append("\n")
        
        // When the config loads, four fixed lines follow, each a decoded label glued directly to
        // its value, with no added space.
        val config = JsonResourceLoader.loadConfig(context) ?: return
        
        // Display only specific required fields
        appendLine(builder, StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                config.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // optString gives an empty string when the field is absent, so the line then holds only
        // its label.
        appendLine(builder, StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                config.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // This line uses the runtime package name from the context, not a config field, but it is
        // still skipped when the config is missing.
        appendLine(builder, StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                context.packageName)
        appendLine(builder, StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                config.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    }
    
    /**
     * Appends application metadata from manifest
     */
    fun appendMetaData(context: Context, builder: StringBuilder, header: String) {
        // The header goes in before the try block, so it stays even when the lookup below fails.
        builder.append(header).append("\n")
        
        try {
            val packageManager = context.packageManager
            // Requesting GET_META_DATA is needed for applicationInfo.metaData to be filled at all;
            // without the flag that Bundle is null.
            val applicationInfo = packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            
            // If the manifest has no meta-data, nothing follows the header.
            applicationInfo.metaData?.let { metaData ->
                val keys = metaData.keySet() ?: return@let
                for (key in keys) {
                    // Each meta-data entry is written as the key, a decoded string, then the
                    // value. Bundle.get returns the stored object, which string concatenation
                    // renders with toString.
                    appendLine(builder, key + StringDecoder.decode(byteArrayOf(71, 25), byteArrayOf()) +
                            metaData.get(key))
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // A failure is only printed, so the report carries on with the next section.
            e.printStackTrace()
        } catch (e: Exception) {
            // Every other exception is also printed and swallowed, so one bad meta-data read
            // cannot stop the dump.
            e.printStackTrace()
        }
    }
    
    /**
     * Appends a titled section
     */
    fun appendSection(builder: StringBuilder, title: String) {
        // The section starts with its own "\r\n", which keeps it on a new line even after a header
        // that ended with "\n".
        builder.append("\r\n")
        builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The title sits between two copies of the same decoded string, with one space on each
        // side.
        builder.append(" ").append(title).append(" ")
        builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        builder.append("\r\n")
    }
    
    /**
     * Appends a line with proper formatting
     */
    fun appendLine(builder: StringBuilder, content: String) {
        // Every content line is indented with one tab and ends in "\r\n". Key lines, config fields
        // and meta-data entries all share this format.
        builder.append("\t").append(content).append("\r\n")
    }
}
