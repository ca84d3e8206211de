/*
 * Wraps a string as a LabeledSource, and getName returns that string unchanged.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
internal class TextValueHolder(val value: String) : LabeledSource<String>() {
    override fun getName(): String = value
}
