package ru.ralveno.utils.extensions

import android.app.Activity

class ExtraExtractor<T> : (Any) -> Any? {
    override fun invoke(p: Any): Any? {
        // Non-Activity input throws; with no intent or extras the result is null.
        return invoke(p as Activity)
    }

    // The extra is looked up under a null key.
    @Suppress("UNCHECKED_CAST")
    private fun invoke(thisRef: Activity): T? = thisRef.intent?.extras?.get(null) as? T
}
