/*
 * This is the base for the sealed type sets and holds each variant's integer id.
 */
package ru.welreza.storage.entity.chat.type

abstract class StorageType(val id: Int) {
}
