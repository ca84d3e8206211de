/*
 * Exposes the adBadge id through Kotlin's property-reference API; set converts any Number with
 * toInt and throws for null or non-numeric values.
 */
package ru.elsator

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Mutable reference to the R.id.adBadge field.
object AdBadgeProperty : MutablePropertyReference0Impl(R.id::class.java, "adBadge", "getAdBadge()I", 0) {
    override fun get(): Any? = R.id.adBadge

    override fun set(value: Any?) {
        R.id.adBadge = (value as Number).toInt()
    }
}
