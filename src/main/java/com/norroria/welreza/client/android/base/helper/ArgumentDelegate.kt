package com.norroria.welreza.client.android.base.helper

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * T comes from the property's declared type. The result is nullable, so callers must handle null.
 */
fun <T : Any> Fragment.argument(): ReadOnlyProperty<Fragment, T?> = ArgumentDelegate()

/**
 * Reads the fragment's argument stored under the property's name; null when absent.
 */
class ArgumentDelegate<T : Any> : ReadOnlyProperty<Fragment, T?> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: kotlin.reflect.KProperty<*>): T? =
        thisRef.arguments?.get(property.name) as T?
}
