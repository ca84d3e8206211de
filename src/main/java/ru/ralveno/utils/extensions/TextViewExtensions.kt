package ru.ralveno.utils.extensions

import android.text.TextUtils
import android.widget.TextView

/** Sets the text only when it differs, so an unchanged value triggers no relayout or watchers. */
fun TextView.setTextIfChanged(value: CharSequence?) {
    if (!TextUtils.equals(text, value)) text = value
}
