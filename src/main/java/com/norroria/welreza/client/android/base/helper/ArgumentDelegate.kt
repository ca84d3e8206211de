package com.norroria.welreza.client.android.base.helper

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * T comes from the property's declared type. The result is nullable, so callers must handle null.
 */
fun <T : Any> Fragment.argument(): ReadOnlyProperty<Fragment, T?> = ArgumentDelegate()
