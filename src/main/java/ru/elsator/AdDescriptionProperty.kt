/*
 * Reads and writes the adDescription id as a Kotlin property reference; set accepts only a Number,
 * and converts it with toInt.
 */
package ru.elsator

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Mutable reference to the R.id.adDescription field.
object AdDescriptionProperty :
    MutablePropertyReference0Impl(R.id::class.java, "adDescription", "getAdDescription()I", 0) {
    override fun get(): Any? = R.id.adDescription

    override fun set(value: Any?) {
        R.id.adDescription = (value as Number).toInt()
    }
}
