/*
 * Exposes R.id.adInfo as a mutable property reference, where set stores any Number as Int and
 * throws on other types.
 */
package ru.elsator

import kotlin.jvm.internal.MutablePropertyReference0Impl

/** Reference to the mutable `R.id.adInfo` field. */
public object AdInfoIdProperty : MutablePropertyReference0Impl(
    R.id::class.java, "adInfo", "getAdInfo()I", 0
) {

    override fun get(): Any? = R.id.adInfo

    override fun set(value: Any?) {
        R.id.adInfo = (value as Number).toInt()
    }
}
