/*
 * Wraps the auto-cleared binding delegate as a Fragment extension, so a property can be declared
 * with "by autoClearedBinding(binder)".
 */
package com.norroria.welreza.client.android.base.helper.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

public fun <T : ViewBinding> Fragment.autoClearedBinding(binder: (View) -> T): ReadOnlyProperty<Fragment, T>  {
    return FragmentAutoClearedValueBinding(binder)
}
