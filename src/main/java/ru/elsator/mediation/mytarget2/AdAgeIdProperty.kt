/*
 * Wraps the adAge id in R.id as a mutable property reference: get returns its int, and set stores
 * any Number converted with toInt.
 */
package ru.elsator.mediation.mytarget2

import kotlin.jvm.internal.MutablePropertyReference0Impl

import ru.elsator.R

private object AdAgeIdProperty :
    MutablePropertyReference0Impl(R.id::class.java, "adAge", "getAdAge()I", 0) {
    override fun get(): Any = R.id.adAge

    override fun set(value: Any?) {
        R.id.adAge = (value as Number).toInt()
    }
}
