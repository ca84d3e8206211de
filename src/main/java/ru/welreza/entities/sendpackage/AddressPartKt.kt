/*
 * Copies a list that may be null, giving an empty list for null.
 */
@file:JvmName("AddressPartKt")

package ru.welreza.entities.sendpackage

fun <T> List<T>?.copyOrEmpty(): List<T> =
    this?.toList() ?: emptyList()
