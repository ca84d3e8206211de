/*
 * Gives get and set access to the adRating id as a property reference; any Number passed to set is
 * converted with toInt.
 */
package ru.elsator

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Mutable reference to the R.id.adRating field.
object AdRatingProperty : MutablePropertyReference0Impl(R.id::class.java, "adRating", "getAdRating()I", 0) {
    override fun get(): Any? = R.id.adRating

    override fun set(value: Any?) {
        R.id.adRating = (value as Number).toInt()
    }
}
