package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

/**
 * Wraps a fixed string as a LabeledSource; the value never changes.
 */
@RestrictTo
internal class StringProperty(override val value: String) : LabeledSource<String>()
