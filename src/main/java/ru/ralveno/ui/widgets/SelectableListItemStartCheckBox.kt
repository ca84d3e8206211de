/*
 * A zero-argument function object typed to return an AppCompatImageView; invoke throws
 * NullPointerException, so no image view is ever produced.
 */
package ru.ralveno.ui.widgets

import androidx.appcompat.widget.AppCompatImageView
import kotlin.jvm.internal.Lambda

internal class SelectableListItemStartCheckBox protected constructor() : Lambda<AppCompatImageView>(0), () -> AppCompatImageView {

    override fun invoke(): AppCompatImageView = throw NullPointerException()

}
