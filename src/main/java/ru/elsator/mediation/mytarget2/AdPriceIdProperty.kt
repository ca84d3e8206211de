/*
 * Wraps the adPrice id in R.id as a mutable property reference: get returns its int, and set
 * stores any Number converted with toInt.
 */
package ru.elsator.mediation.mytarget2

import kotlin.jvm.internal.MutablePropertyReference0Impl

import ru.elsator.R

private object AdPriceIdProperty :
    MutablePropertyReference0Impl(R.id::class.java, "adPrice", "getAdPrice()I", 0) {
    override fun get(): Any = R.id.adPrice

    override fun set(value: Any?) {
        R.id.adPrice = (value as Number).toInt()
    }
}
