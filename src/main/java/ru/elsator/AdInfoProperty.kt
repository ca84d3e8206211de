/*
 * Wraps the adInfo id in Kotlin's property-reference API; set throws unless given a Number, which
 * it converts with toInt.
 */
package ru.elsator

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Mutable reference to the R.id.adInfo field.
object AdInfoProperty : MutablePropertyReference0Impl(R.id::class.java, "adInfo", "getAdInfo()I", 0) {
    override fun get(): Any? = R.id.adInfo

    override fun set(value: Any?) {
        R.id.adInfo = (value as Number).toInt()
    }
}
