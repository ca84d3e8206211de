package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

/**
 * Wraps a list of string parts; its name is the concatenation of the parts.
 * */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class StringListValue(val value: List<String>) : LabeledSource<List<String>>() {
    /**
     * Parts are joined with no separator: ["a", "b"] gives "ab".
     */
    override fun getName(): String = buildString {
        for (p in value) {
            append(p)
        }
    }
}
