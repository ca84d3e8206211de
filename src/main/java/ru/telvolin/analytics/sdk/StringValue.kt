/*
 * Labeled source whose name is the wrapped string, unchanged.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class StringValue(
    val value: String
) : LabeledSource<String>() {

    override fun getName(): String = value
}
