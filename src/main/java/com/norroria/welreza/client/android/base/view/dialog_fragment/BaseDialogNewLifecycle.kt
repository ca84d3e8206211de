package com.norroria.welreza.client.android.base.view.dialog_fragment

import androidx.viewbinding.ViewBinding

/**
 * Marker interface with no members; it only carries the binding type parameter.
 */
interface BaseDialogNewLifecycle<VB: ViewBinding>
