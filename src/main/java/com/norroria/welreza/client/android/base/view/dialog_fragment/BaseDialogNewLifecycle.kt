package com.norroria.welreza.client.android.base.view.dialog_fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * Steps of a dialog built on a view binding: the binding is inflated, its views are filled, and
 * the dialog is shown for a target fragment.
 */
interface BaseDialogNewLifecycle<VB: ViewBinding> {

    fun inflateBinding(layoutInflater: LayoutInflater): VB

    fun populateViews(binding: VB, savedInstanceState: Bundle?) {}

    fun showWithTarget(fm: FragmentManager, tag: String?, targetFragment: Fragment)
}
