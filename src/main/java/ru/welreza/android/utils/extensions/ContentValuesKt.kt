/*
 * Adds ContentValues setters that store the value when it is present, and otherwise store an
 * explicit null under the key.
 */
package ru.welreza.android.utils.extensions

import android.content.ContentValues

fun ContentValues.putIntegerOrNull(key: String, value: Int?) {
    value?.let {
        this.put(key, it)
    } ?: run {
        putNull(key)
    }
}

fun ContentValues.putStringOrNull(key: String, value: String?) {
    value?.let {
        this.put(key, it)
    } ?: run {
        putNull(key)
    }
}
