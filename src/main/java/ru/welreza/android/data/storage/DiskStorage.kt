/*
 * Declares a single-item disk store with a size and a nullable, writable item.
 */
package ru.welreza.android.data.storage

interface DiskStorage<T> {
    val size: Long
    var item: T?
}
