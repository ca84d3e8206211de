/*
 * An additional service that carries an integer value; by default it is disabled with a value of
 * 0.
 */
package ru.welreza.android.domain.model.sendpackage

class ValueService(
    enabled: Boolean = false,
    val value: Int = 0
) : AdditionalService(enabled)
