package com.obraren.tool.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.tools.base.utils.AppHolder

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
object SpUtils {
    private const val FILE_NAME = "sp_utils"

    private fun prefs(): SharedPreferences =
        AppHolder.getInstance().context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String): String = getString(key, "")

    /** A key that holds another type (hidden keys are all "" at run time) reads as the default. */
    private inline fun <T> read(defValue: T, get: () -> T): T =
        try { get() } catch (e: ClassCastException) { defValue }

    @JvmStatic
    fun getString(key: String, defValue: String): String = read(defValue) { prefs().getString(key, defValue) ?: defValue }

    @JvmStatic
    fun putString(key: String, value: String?) = prefs().edit().putString(key, value).apply()

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = read(defValue) { prefs().getBoolean(key, defValue) }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs().edit().putBoolean(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defValue: Int = 0): Int = read(defValue) { prefs().getInt(key, defValue) }

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs().edit().putInt(key, value).apply()

    @JvmStatic
    fun getLong(key: String, defValue: Long): Long = read(defValue) { prefs().getLong(key, defValue) }

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs().edit().putLong(key, value).apply()

    /** Doubles are kept as their text. */
    @JvmStatic
    fun getDouble(key: String, defValue: Double): Double = getString(key).toDoubleOrNull() ?: defValue

    @JvmStatic
    fun putDouble(key: String, value: Double) = putString(key, value.toString())

    /** Stores [value] by its type; other objects are stored as JSON, and null removes the key. */
    @JvmStatic
    fun put(key: String, value: Any?) = when (value) {
        null -> prefs().edit().remove(key).apply()
        is String -> putString(key, value)
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Number -> putDouble(key, value.toDouble())
        else -> putString(key, Gson().toJson(value))
    }

    /**
     * The object stored as JSON under [key], or null when there is none. Hidden keys are all "" here, so a key can
     * hold another setting's text: that is no such object either.
     */
    @JvmStatic
    fun <T> getObject(key: String, type: Class<T>): T? =
        getString(key).ifEmpty { null }?.let { runCatching { Gson().fromJson(it, type) }.getOrNull() }

    /** Whether anything is stored under [key]. */
    @JvmStatic
    fun isRecorded(key: String): Boolean = prefs().contains(key)
}
