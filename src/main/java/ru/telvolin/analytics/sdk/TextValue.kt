/*
 * Wraps a string as a LabeledSource whose name is the string itself.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
internal class TextValue(val value: String) : LabeledSource<String>() {
    override fun getName(): String = value
}
