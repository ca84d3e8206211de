/*
 * A zero-argument function object that reads StarResources.starResId and then throws
 * NullPointerException, so it never returns a value.
 */
package ru.ralveno.ui.widgets

import kotlin.jvm.internal.Lambda
import widgetsupport.StarResources

internal class PochtaRatingBarDrawStarsLambda protected constructor() : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val starResId = StarResources.starResId
        throw NullPointerException()
    }

}
