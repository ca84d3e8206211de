/*
 * A LabeledSource whose name is the wrapped string, returned unchanged.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
class StringValue3(private val value: String) : LabeledSource<String>() {
    override fun getName(): String = value
}
