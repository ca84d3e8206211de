package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

/**
 * Same shape as TextValue, but a separate LabeledSource type.
 */
@RestrictTo
internal class TextValueHolder(override val value: String) : LabeledSource<String>()
