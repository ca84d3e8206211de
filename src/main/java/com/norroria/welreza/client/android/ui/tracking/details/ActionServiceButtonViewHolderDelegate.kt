/*
 * Base for service-button list delegates that fixes each delegate's view type at construction.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import androidx.viewbinding.ViewBinding
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

abstract class ActionServiceButtonViewHolderDelegate<T : Any, VB : ViewBinding>(
    override val viewType: Int
) : ViewHolderDelegate<T, VB>
