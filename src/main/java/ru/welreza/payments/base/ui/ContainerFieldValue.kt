/*
 * Groups child field values into one row. bind clears the container view, then creates, binds and
 * adds a view holder for each child, in list order.
 */
package ru.welreza.payments.base.ui

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import ru.welreza.payments.databinding.PsItemContainerViewBinding

data class ContainerFieldValue (
    private val id: Int,
    val items:List<BaseFieldValue>
) : BaseFieldValue(
    id = id,
    type = ViewType.CONTAINER
) {

    override fun bind(parent: ViewGroup, binding: ViewDataBinding) {
        with(binding as PsItemContainerViewBinding) {
            setFieldValue(this@ContainerFieldValue)
            val container = root as ViewGroup
            // Clears children left by an earlier bind, so binding again does not stack duplicates.
            container.removeAllViews()
            items.forEach{
                val viewHolder = createViewHolder(parent,it.type.ordinal)
                viewHolder.bind(it)
                container.addView(viewHolder.itemView)
                (viewHolder.itemView.layoutParams as LinearLayout.LayoutParams).weight = 1f
                container.layoutParams = viewHolder.itemView.layoutParams as LinearLayout.LayoutParams
            }
        }
    }

    override fun getPosition(): Int {
        return id
    }
}
