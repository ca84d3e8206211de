/*
 * Shows one collapsible section in a RecyclerView: a header row, the child rows while expanded,
 * and a footer row when the section has one. Child rows go to the delegates passed to the base
 * class. All state lives in one immutable ExpandableSection. setChildren and toggleExpanded build
 * a changed copy, and updateSection diffs the old copy against the new one before swapping them.
 * The header holder must extend ExpandableHeaderViewHolder so that attachTo can make header clicks
 * call toggleExpanded.
 */
package ru.welreza.mobileapp.widget.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil

class ExpandableAdapter<HEADER : Any, ITEM : Any, FOOTER : Any>(
    val headerDelegate: ViewHolderDelegate<HEADER, *>,
    private val initHeaderValue: HEADER,
    vararg viewHolderDelegates: ViewHolderDelegate<*, *>,
    private var initiallyExpanded: Boolean = false,
) : BaseDelegationAdapter<Any>(*viewHolderDelegates) {

    init {
        // Construction fails when findDelegateWhere finds a child delegate with the header's
        // viewType. getItemViewType and onCreateViewHolder route by viewType alone, so the header
        // branch would hide that delegate.
        ensureUniqueViewType(headerDelegate)
    }

    private var headerViewType: Int? = headerDelegate.viewType

    var footerDelegate: ViewHolderDelegate<FOOTER, *>? = null
        private set
    private var footerViewType: Int? = null

    /**
     * Children start as null, so size() is 0 and not even the header shows until setChildren gets
     * a non-empty list.
     */
    private var section = ExpandableSection(initiallyExpanded, initHeaderValue, null, null)

    override fun getItem(position: Int): Any = section.itemAt(position)

    override fun getItemCount(): Int = section.size()

    /**
     * Position 0 is always the header. Other rows use the type the base class resolves for the
     * item.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            section.isHeaderPosition(position) -> headerViewType!!
            section.isFooterPosition(position) -> footerViewType!!
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        when (viewType) {
            headerViewType -> {
                val holder = headerDelegate
                    .createViewHolder(LayoutInflater.from(parent.context), parent)

                // Throws IllegalStateException when the delegate builds any other holder type,
                // because attachTo exists only on ExpandableHeaderViewHolder.
                check(holder is ExpandableHeaderViewHolder<*, *>) {
                    "headerDelegate must inherit from base ExpandableHeaderViewHolder type"
                }

                holder.attachTo(this)
                return holder
            }

            footerViewType -> {
                var holder = this@ExpandableAdapter.footerDelegate?.createViewHolder(
                    LayoutInflater.from(parent.context),
                    parent,
                )
                if (holder != null) {
                    return holder
                } else {
                    throw IllegalStateException("footerDelegate not specified")
                }
            }

            else -> {
                return super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * A null or empty list empties the whole section, header included. With 3 children the size is
     * 1 when collapsed and 4 when expanded.
     */
    fun setChildren(children: List<ITEM>?) {
        updateSection(section.copy(children = children))
    }

    /**
     * With 3 children, expanding goes from size 1 to size 4. The diff matches the header at
     * position 0 and reports 3 insertions.
     */
    fun toggleExpanded() {
        updateSection(section.copy(isExpanded = !section.isExpanded))
    }

    fun isExpanded(): Boolean {
        return section.isExpanded
    }

    /**
     * The diff runs on the calling thread against the current section. The section is replaced
     * before the dispatch, because the notify calls make RecyclerView read getItem and
     * getItemCount, and these must already see the new state.
     */
    private fun updateSection(new: ExpandableSection) {
        val result = DiffUtil.calculateDiff(SectionDiffCallback(section, new))
        section = new
        result.dispatchUpdatesTo(this)
    }

    private fun ensureUniqueViewType(viewHolderDelegate: ViewHolderDelegate<*, *>?) {
        findDelegateWhere {
            viewHolderDelegate != null && it.viewType == viewHolderDelegate.viewType
        } ?.let {
            throw IllegalStateException(
                "Delegates $viewHolderDelegate and $it must have unique viewType: ${it.viewType}"
            )
        }
    }

    /**
     * Rows are laid out as header at 0, visible children at 1..n, then the footer. As a data
     * class, it lets copy change a single field.
     */
    private data class ExpandableSection(
        val isExpanded: Boolean,
        val header: Any,
        val children: List<Any>?,
        val footer: Any?,
    ) {
        private val countVisibleChildren: Int
            get() = if (isExpanded) children?.size ?: 0 else 0

        private val footerCount: Int
            get() = if (footer != null) 1 else 0

        private val headerCount: Int
            get() = 1
        fun itemAt(position: Int): Any {
            return when {
                isHeaderPosition(position) -> header
                // The slot right after the last visible child belongs to the footer. For example,
                // when collapsed, position 1 is this slot, and it throws IndexOutOfBoundsException
                // when there is no footer.
                position - headerCount == countVisibleChildren -> {
                    if (footerCount <= 0) throw IndexOutOfBoundsException()
                    footer!!
                }
                else -> children!![position - headerCount]
            }
        }
        fun size(): Int {
            // The header is counted only when children exist. This hides the empty section
            // entirely.
            return if ((children == null) || children.isEmpty()) {
                0
            } else {
                headerCount + countVisibleChildren + footerCount
            }

        }

        fun isHeaderPosition(position: Int) = position == 0
        fun isFooterPosition(position: Int) = footer != null && position == (headerCount + countVisibleChildren)
    }

    /**
     * It is an inner class so that it can reach the adapter's header and footer delegates and
     * getDiffCallback.
     */
    private inner class SectionDiffCallback(
        private val oldSection: ExpandableSection,
        private val newSection: ExpandableSection,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldSection.size()

        override fun getNewListSize(): Int = newSection.size()

        @Suppress("UNCHECKED_CAST")
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldSection.itemAt(oldItemPosition)
            val new = newSection.itemAt(newItemPosition)
            return if (old::class.java != new::class.java) {
                // itemAt может вернуть header в одной ячейке, и child в другой. Они не должны совпадать, даже если
                // после итема с позиции header/footer в начале/конце идет такой же child
                false
            } else if (oldSection.isHeaderPosition(oldItemPosition) && newSection.isHeaderPosition(newItemPosition)) {
                // The header is at position 0 in both lists, so the header delegate's callback
                // compares the two headers.
                headerDelegate.diffCallback.areItemsTheSame(old as HEADER, new as HEADER)
            } else if (oldSection.isFooterPosition(oldItemPosition) && newSection.isFooterPosition(newItemPosition)) {
                footerDelegate?.diffCallback?.areItemsTheSame(old as FOOTER, new as FOOTER) ?: false
            } else {
                // Child rows are compared with the callback that getDiffCallback picks for the old
                // item.
                getDiffCallback(old).areItemsTheSame(old, new)
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldSection.itemAt(oldItemPosition)
            val new = newSection.itemAt(newItemPosition)
            // DiffUtil calls this only for pairs that areItemsTheSame accepted, so old and new are
            // already known to share a class here.
            return if (oldSection.isHeaderPosition(oldItemPosition) && newSection.isHeaderPosition(newItemPosition)) {
                headerDelegate.diffCallback.areContentsTheSame(old as HEADER, new as HEADER)
            } else if (oldSection.isFooterPosition(oldItemPosition) && newSection.isFooterPosition(newItemPosition)) {
                footerDelegate?.diffCallback?.areContentsTheSame(old as FOOTER, new as FOOTER) ?: false
            } else {
                getDiffCallback(old).areContentsTheSame(old, new)
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val old = oldSection.itemAt(oldItemPosition)
            val new = newSection.itemAt(newItemPosition)
            // DiffUtil asks for a payload only for matched items whose contents differ. The result
            // reaches onBindViewHolder as a partial update.
            return if (oldSection.isHeaderPosition(oldItemPosition) && newSection.isHeaderPosition(newItemPosition)) {
                headerDelegate.diffCallback.getChangePayload(old as HEADER, new as HEADER)
            } else if (oldSection.isFooterPosition(oldItemPosition) && newSection.isFooterPosition(newItemPosition)) {
                footerDelegate?.diffCallback?.getChangePayload(old as FOOTER, new as FOOTER) ?: null
            } else {
                getDiffCallback(old).getChangePayload(old, new)
            }
        }
    }
}
