package ru.welreza.mobileapp.widget.adapterdelegates

import androidx.viewbinding.ViewBinding

/**
 * Base delegate for an adapter showing a single item.
 *
 * [isForItem] is never called for it; implement [createViewHolder] to return your [BaseViewHolder].
 */
abstract class SingleViewHolderDelegate<T, VB : ViewBinding> : ViewHolderDelegate<T, VB> {

    /**
     * One diff callback instance per delegate, returned on every access.
     */
    private val diffUtils = SingleDiffUtils<T>()

    /**
     * SingleAdapter never asks which delegate fits an item, so reaching this is a usage error.
     */
    override fun isForItem(item: Any): Boolean {
        throw IllegalStateException("Never called for single item")
    }

    override val diffCallback: SingleDiffUtils<T>
        get() = diffUtils
}
