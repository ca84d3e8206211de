package ru.welreza.mobileapp.widget.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

/**
 * Interface describing objects responsible for creating their own view holders for some specific view type
 * and providing a diff callback for items of that type.
 */
interface ViewHolderDelegate<T, VB : ViewBinding> {

    /**
     * Must be unique among the delegates of one adapter. SectionAdapter throws when a header or
     * footer delegate repeats a view type.
     */
    val viewType: Int

    /**
     * Checks if delegation object can provide view ([ViewBinding]) for item [item]
     */
    fun isForItem(item: Any): Boolean

    /**
     * Creates a view holder for [viewType], with [parent] as the parent view group.
     */
    fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<*, *>

    /**
     * Compares items of this delegate's type. SectionAdapter uses it for header and footer diffs,
     * and SingleAdapter for its AsyncListDiffer.
     */
    val diffCallback: DiffUtil.ItemCallback<in T>
}
