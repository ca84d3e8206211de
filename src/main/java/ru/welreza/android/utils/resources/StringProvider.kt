package ru.welreza.android.utils.resources

import android.content.Context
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

/** `val text by bindString(context, R.string.x)`: the string of [resId], read on each access. */
fun bindString(context: Context, @StringRes resId: Int): ReadOnlyProperty<Any, String> =
    StringProvider(context.resources, resId)
