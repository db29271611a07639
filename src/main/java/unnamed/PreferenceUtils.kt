/*
 * Reads and writes SharedPreferences by choosing exactly one typed getter or setter from the
 * runtime type of the given value. Reads return the stored value or the default, and writes go
 * through an editor whose failures are logged, not thrown. PreferenceUtils forwards to the same
 * two functions.
 */
package unnamed

import android.content.SharedPreferences

/**
 * 类型安全
 *
 * 通过此方法得到的值一定不是 null，是什么类型，就只能调用对应的 [SharedPreferences] 的方法获取，不会调用多个方法去试。
 */
internal fun getPreference(
    mSharedPreferences: SharedPreferences,
    key: String,
    defaultValue: Any?
): Any {
    // A null defaultValue matches the first branch, is String?, so it is read with getString;
    // example: defaultValue 5 calls getInt(key, 5), while a Double default reaches else and
    // throws.
    return when (defaultValue) {
        is String? -> mSharedPreferences.getString(key, defaultValue)
        is Int? -> mSharedPreferences.getInt(key, defaultValue ?: 0)
        is Long? -> mSharedPreferences.getLong(key, defaultValue ?: 0L)
        is Float? -> mSharedPreferences.getFloat(key, defaultValue ?: 0.0F)
        is Boolean? -> mSharedPreferences.getBoolean(key, defaultValue ?: false)
        else -> throw IllegalArgumentException(
            EncryptedStrings.decryptor.decrypt(byteArrayOf(), byteArrayOf())
        )
    } as Any
}

/**
 * 类型安全，参考 [getPreference] 注释
 */
internal fun putPreference(
    mSharedPreferences: SharedPreferences,
    key: String,
    value: Any?
) {
    // Any Throwable raised below, including the unsupported-type IllegalArgumentException, is
    // caught and logged here, so callers don't receive it.
    try {
        val editor = mSharedPreferences.edit()
        // A null value matches no branch and goes to else.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw IllegalArgumentException(
                EncryptedStrings.decryptor.decrypt(byteArrayOf(), byteArrayOf())
            )
        }
        // Reached only after one put succeeded; apply commits asynchronously and reports no
        // result.
        editor.apply()
    } catch (e: Throwable) {
        AppLog.errorWithThrowable(
            EncryptedStrings.decryptor.decrypt(byteArrayOf(), byteArrayOf()),
            EncryptedStrings.decryptor.decrypt(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getThrowableMessage(e),
            e
        )
    }
}

/** The same two functions, for the callers that name them as PreferenceUtils members. */
internal object PreferenceUtils {
    /**
     * Forwards unchanged to the top-level function of the same name.
     */
    fun getPreference(prefs: SharedPreferences, key: String, defaultValue: Any?): Any =
        unnamed.getPreference(prefs, key, defaultValue)

    fun putPreference(prefs: SharedPreferences, key: String, value: Any?) =
        unnamed.putPreference(prefs, key, value)
}
