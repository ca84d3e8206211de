package ru.ralveno.utils.extensions

import androidx.fragment.app.Fragment

class ArgumentExtractor<T> : (Any) -> Any? {
    override fun invoke(p: Any): Any? {
        // Non-Fragment input throws; with no arguments the result is null.
        return invoke(p as Fragment)
    }

    // The argument is looked up under a null key.
    @Suppress("UNCHECKED_CAST")
    private fun invoke(thisRef: Fragment): T? = thisRef.arguments?.get(null) as? T
}
