/*
 * Delegates every property operation to the reference to R.id.adPrice.
 */
package ru.elsator

import kotlin.reflect.KMutableProperty0

public object AdPriceProperty : KMutableProperty0<Int> by R.id::adPrice
