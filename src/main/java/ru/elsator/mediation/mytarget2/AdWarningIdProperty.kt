/*
 * Wraps the adWarning id in R.id as a mutable property reference: get returns its int, and set
 * stores any Number converted with toInt.
 */
package ru.elsator.mediation.mytarget2

import kotlin.jvm.internal.MutablePropertyReference0Impl

import ru.elsator.R

private object AdWarningIdProperty :
    MutablePropertyReference0Impl(R.id::class.java, "adWarning", "getAdWarning()I", 0) {
    override fun get(): Any = R.id.adWarning

    override fun set(value: Any?) {
        R.id.adWarning = (value as Number).toInt()
    }
}
