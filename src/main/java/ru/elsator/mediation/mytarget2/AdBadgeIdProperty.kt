/*
 * Wraps the adBadge id in R.id as a mutable property reference: get returns its int, and set
 * stores any Number converted with toInt.
 */
package ru.elsator.mediation.mytarget2

import kotlin.jvm.internal.MutablePropertyReference0Impl

import ru.elsator.R

private object AdBadgeIdProperty :
    MutablePropertyReference0Impl(R.id::class.java, "adBadge", "getAdBadge()I", 0) {
    override fun get(): Any = R.id.adBadge

    override fun set(value: Any?) {
        R.id.adBadge = (value as Number).toInt()
    }
}
