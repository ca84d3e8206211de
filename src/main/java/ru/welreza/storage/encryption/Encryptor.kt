/*
 * Base for converters between a value of type T and its stored form; subclasses supply the
 * single-item encrypt and decrypt, which the collection helpers apply item by item in order.
 */
package ru.welreza.storage.encryption

import javax.inject.Singleton

@Singleton
abstract class Encryptor<T>(protected val securityManager: SecurityManager) {

    abstract fun decrypt(cipher: T): T

    abstract fun encrypt(plain: T): T

    /**
     * A null collection yields an empty list and null items are skipped, so the output keeps input
     * order but may be shorter than the input; encryptAll follows the same rules.
     */
    fun decryptAll(items: Collection<T>?): List<T> {
        val result = ArrayList<T>()
        items?.forEach { item ->
            if (item != null) {
                result.add(decrypt(item))
            }
        }

        return result
    }

    fun encryptAll(items: Collection<T>?): List<T> {
        val result = ArrayList<T>()
        items?.forEach { item ->
            if (item != null) {
                result.add(encrypt(item))
            }
        }

        return result
    }
}
