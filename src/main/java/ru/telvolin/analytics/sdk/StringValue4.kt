/*
 * Labeled source whose name is simply the wrapped string, returned unchanged.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
internal class StringValue4(
    val value: String
) : LabeledSource<String>(

) {
    override fun getName(): String {
        return value
    }
}
