/*
 * Wraps a string as a LabeledSource whose name is that string.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo()
internal class StringValue2(val value: String): LabeledSource<String>() {
    override fun getName(): String = value
}
