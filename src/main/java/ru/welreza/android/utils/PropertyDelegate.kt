/*
 * Passes each read and each write straight to a bound mutable property reference. The owning
 * object and the delegated property's metadata are ignored, so several properties can share one
 * backing property.
 */
package ru.welreza.android.utils

import kotlin.reflect.KMutableProperty0
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate that forwards reads and writes to [property].
 */
internal class PropertyDelegate<T>(private val property: KMutableProperty0<T>) : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return this.property.get()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.property.set(value)
    }
}
