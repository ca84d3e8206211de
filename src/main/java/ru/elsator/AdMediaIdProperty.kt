/*
 * Wraps R.id.adMedia in a mutable property reference: get reads the field, and set writes any
 * Number converted with toInt.
 */
package ru.elsator

import kotlin.jvm.internal.MutablePropertyReference0Impl

/** Reference to the mutable `R.id.adMedia` field. */
internal object AdMediaIdProperty : MutablePropertyReference0Impl(
    R.id::class.java, "adMedia", "getAdMedia()I", 0
) {

    override fun get(): Any? = R.id.adMedia

    override fun set(value: Any?) {
        R.id.adMedia = (value as Number).toInt()
    }
}
