/*
 * Wraps one private SharedPreferences file, named by the subclass's preferenceName, behind typed
 * accessors keyed by PreferenceKey.keyName. Reads fall back to fixed defaults, and each write
 * commits with apply(), so it reaches disk asynchronously but later reads see it at once.
 * preferenceChanges turns change notifications into a cold flow for subclasses to filter.
 */
package app.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * SharedPreferencesをwrapperするクラス。
 *
 * @param context Applicationまたは生存期間の長いインスタンスを設定する。
 * */
abstract class BasePreferenceManager(context: Context) {

    interface PreferenceKey {
        val keyName: String
    }

    class StringPreferenceKey(
        override val keyName: String,
    ) : PreferenceKey

    /**
     * Lazy because preferenceName is set in the subclass after this constructor runs, so reading
     * it here at construction would find it still null.
     */
    private val sharedPreferencesLazy = lazy {
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    }

    abstract val preferenceName: String

    private val preferences by sharedPreferencesLazy

    /**
     * An absent key gives null; otherwise the stored JSON string is parsed into classType.
     */
    fun getObject(key: PreferenceKey, classType: Class<*>): Any? {
        val value = preferences.getString(key.keyName, null) ?: return null
        return Gson().fromJson(value, classType)
    }

    fun putString(key: PreferenceKey, value: String?) {
        preferences.edit().putString(key.keyName, value).apply()
    }

    fun getString(key: PreferenceKey): String {
        return preferences.getString(key.keyName, null) ?: ""
    }

    fun putBoolean(key: PreferenceKey, value: Boolean) {
        preferences.edit().putBoolean(key.keyName, value).apply()
    }

    /**
     * An absent key gives false, as getInt gives 0.
     */
    fun getBoolean(key: PreferenceKey): Boolean {
        return preferences.getBoolean(key.keyName, false)
    }

    fun putInt(key: PreferenceKey, value: Int) {
        preferences.edit().putInt(key.keyName, value).apply()
    }

    fun getInt(key: PreferenceKey): Int {
        return preferences.getInt(key.keyName, 0)
    }

    /**
     * Entries go through this class's typed putters, each committing on its own; null values are
     * skipped, and an unsupported type throws after earlier entries are already written.
     */
    fun putAll(keyValueMap: Map<*, *>) {
        preferences.edit().apply {
            for (keyValue in keyValueMap) {
                val key = keyValue.key as PreferenceKey
                when (val value = keyValue.value) {
                    null -> {
                        // NOP
                    }
                    is Int -> {
                        putInt(key, value)
                    }
                    is String -> {
                        putString(key, value)
                    }
                    is Boolean -> {
                        putBoolean(key, value)
                    }
                    else -> {
                        throw IllegalArgumentException("Invalid class [${value::class.java}]: Only Int, String, and Boolean is supported.")
                    }
                }
            }
            apply()
        }.apply()
    }

    fun contains(key: PreferenceKey): Boolean {
        return preferences.contains(key.keyName)
    }

    fun remove(key: PreferenceKey) {
        preferences.edit().remove(key.keyName).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    /**
     * 設定した内容に変更が加わったらキーが返ってくる
     */
    protected val preferenceChanges = callbackFlow {
        // Android may pass a null key after clear(); it is dropped, so clear() emits nothing here.
        val l = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key != null) {
                // trySend never suspends, so a key is lost if the flow's buffer is full.
                trySend(key)
            }
        }
        // Each collector registers its own listener, which awaitClose removes when collection is
        // cancelled.
        preferences.registerOnSharedPreferenceChangeListener(l)
        awaitClose {
            preferences.unregisterOnSharedPreferenceChangeListener(l)
        }
    }
}
