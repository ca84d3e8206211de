package me.soldavio.rxpm.state

import me.soldavio.rxpm.PresentationModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property of the model whose value is kept in the view's saved state. */
fun <T> PresentationModel.savedProperty(initialValue: T): ReadWriteProperty<Any?, T> {
    val state by savedState(initialValue)
    return object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = state.value
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = state.consumer.accept(value)
    }
}
