/*
 * get returns the current R.id.adTitle value, and set stores any Number there as an Int.
 */
package ru.elsator

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Reference to the mutable R.id.adTitle field
internal object AdTitleProperty :
    MutablePropertyReference0Impl(R.id::class.java, "adTitle", "getAdTitle()I", 0) {

    override fun get(): Any? = R.id.adTitle

    override fun set(value: Any?) {
        R.id.adTitle = (value as Number).toInt()
    }
}
