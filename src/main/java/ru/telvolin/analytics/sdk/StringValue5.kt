/*
 * Labeled source whose name is just the wrapped string.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
class StringValue5(val value: String) : LabeledSource<String>() {
    override fun getName(): String {
        return value
    }
}
