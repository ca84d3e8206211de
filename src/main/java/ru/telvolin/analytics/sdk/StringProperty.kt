/*
 * Wraps a fixed string as a LabeledSource whose name is that string.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
internal class StringProperty(val value: String) : LabeledSource<String>() {
    override fun getName(): String = value
}
