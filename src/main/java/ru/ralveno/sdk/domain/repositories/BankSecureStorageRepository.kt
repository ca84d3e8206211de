package ru.ralveno.sdk.domain.repositories

/**
 * The bank SDK's encrypted key-value storage (session uid, lock data, widget tokens).
 */
interface BankSecureStorageRepository {
    fun clear()
    fun getInt(key: String, defaultValue: Int): Int
    fun getLong(key: String, defaultValue: Long): Long
    fun getString(key: String, defaultValue: String? = null): String?
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun removeValue(key: String)
    fun put(key: String, value: String)
    fun put(key: String, value: Int)
    fun put(key: String, value: Long)
    fun put(key: String, value: Boolean)
}
