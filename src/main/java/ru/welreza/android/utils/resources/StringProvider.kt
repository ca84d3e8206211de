package ru.welreza.android.utils.resources

import android.content.res.Resources

import androidx.annotation.StringRes

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class StringProvider(
    private val resources: Resources,
    @StringRes private val resId: Int
) : ReadOnlyProperty<Any, String> {

    /**
     * Looks the string up on every access; nothing is cached.
     */
    override operator fun getValue(thisRef: Any, property: KProperty<*>) = resources.getString(resId)
}
