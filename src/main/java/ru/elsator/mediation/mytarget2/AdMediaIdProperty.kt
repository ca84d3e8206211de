/*
 * Wraps the adMedia id in R.id as a mutable property reference: get returns its int, and set
 * stores any Number converted with toInt.
 */
package ru.elsator.mediation.mytarget2

import kotlin.jvm.internal.MutablePropertyReference0Impl

import ru.elsator.R

private object AdMediaIdProperty :
    MutablePropertyReference0Impl(R.id::class.java, "adMedia", "getAdMedia()I", 0) {
    override fun get(): Any = R.id.adMedia

    override fun set(value: Any?) {
        R.id.adMedia = (value as Number).toInt()
    }
}
