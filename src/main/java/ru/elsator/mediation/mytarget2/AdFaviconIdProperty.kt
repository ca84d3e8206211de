/*
 * Wraps the adFavicon id in R.id as a mutable property reference: get returns its int, and set
 * stores any Number converted with toInt.
 */
package ru.elsator.mediation.mytarget2

import kotlin.jvm.internal.MutablePropertyReference0Impl

import ru.elsator.R

private object AdFaviconIdProperty :
    MutablePropertyReference0Impl(R.id::class.java, "adFavicon", "getAdFavicon()I", 0) {
    override fun get(): Any = R.id.adFavicon

    override fun set(value: Any?) {
        R.id.adFavicon = (value as Number).toInt()
    }
}
