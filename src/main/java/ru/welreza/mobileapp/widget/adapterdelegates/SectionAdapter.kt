/*
 * Shows a single section in a RecyclerView: an optional header, a list of children and an optional
 * footer. The children are rendered by the delegates passed to the base adapter, and the header
 * and footer by their own delegates. All content lives in one immutable Section value. setHeader,
 * setFooter and setChildren each copy it with one part replaced and hand the old and new values to
 * updateSection, which diffs them with DiffUtil and dispatches the changes. Header and footer view
 * types are cached when their delegates are assigned, so assign a delegate before setting the
 * matching value.
 */
package ru.welreza.mobileapp.widget.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

class SectionAdapter<HEADER : Any, ITEM : Any, FOOTER : Any>(
    vararg viewHolderDelegates: ViewHolderDelegate<*, *>
) : BaseDelegationAdapter<Any?>(*viewHolderDelegates) {

    /**
     * checkUniqueViewType runs before the field is written, so a clashing delegate throws and the
     * previous delegate and cached view type stay in place.
     */
    var headerDelegate: ViewHolderDelegate<HEADER, *>? = null
        set(value) {
            checkUniqueViewType(value)
            headerViewType = value?.viewType
            field = value
        }

    var footerDelegate: ViewHolderDelegate<FOOTER, *>? = null
        set(value) {
            checkUniqueViewType(value)
            footerViewType = value?.viewType
            field = value
        }

    /**
     * Cached view types are null while no delegate is set, and a null never equals an Int viewType
     * in onCreateViewHolder's when.
     */
    private var headerViewType: Int? = null
    private var footerViewType: Int? = null

    /**
     * Immutable snapshot of the section; the setters replace it through copy, so a diff always
     * compares two complete states.
     */
    private data class Section(
        val header: Any?,
        val children: List<Any>?,
        val footer: Any?
    ) {
        private val headerCount: Int
            get() = if (header != null) 1 else 0
        private val childrenCount: Int
            get() = children?.size ?: 0
        private val footerCount: Int
            get() = if (footer != null) 1 else 0

        /**
         * The whole section collapses to zero rows when children are null or empty, even if a
         * header or footer is set. For example, a header, 3 children and a footer give 5 rows,
         * while a header with an empty list gives 0.
         */
        val itemCount: Int
            get() = if (childrenCount > 0) headerCount + childrenCount + footerCount else 0

        fun isHeaderPosition(position: Int): Boolean = header != null && position == 0
        /**
         * The footer sits right after the last child: with a header and 3 children it is at
         * position 4, and without a header at 3.
         */
        fun isFooterPosition(position: Int): Boolean =
            footer != null && position == headerCount + childrenCount

        /**
         * With a header, 3 children and a footer, position 2 becomes adjusted position 1, which is
         * children[1]. Position 4 becomes adjusted position 3, equal to childrenCount, which is
         * the footer. Without a footer that same position throws IndexOutOfBoundsException.
         */
        fun getItem(position: Int): Any {
            return when {
                isHeaderPosition(position) -> header!!
                else -> {
                    val adjustedPosition = position - headerCount
                    when {
                        adjustedPosition == childrenCount ->
                            if (footerCount > 0) footer!!
                            else throw IndexOutOfBoundsException()
                        else -> children!![adjustedPosition]
                    }
                }
            }
        }
    }

    /**
     * Starts empty, so the adapter reports no rows until children are set.
     */
    private var section = Section(null, null, null)

    override fun getItemCount(): Int {
        return section.itemCount
    }

    /**
     * Only header and footer positions use the cached types; every child position is resolved by
     * the base adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            section.isHeaderPosition(position) -> headerViewType!!
            section.isFooterPosition(position) -> footerViewType!!
            else -> super.getItemViewType(position)
        }
    }

    override fun getItem(position: Int) = section.getItem(position)

    /**
     * The header and footer view types are matched before the base adapter's delegates. The result
     * is cast unchecked to the holder type the base adapter uses.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        return when (viewType) {
            headerViewType -> headerDelegate?.let {
                val inflater = LayoutInflater.from(parent.context)
                it.createViewHolder(inflater, parent) as BaseViewHolder<*, ViewBinding>
            } ?: throw IllegalStateException("headerDelegate not specified")

            footerViewType -> footerDelegate?.let {
                val inflater = LayoutInflater.from(parent.context)
                it.createViewHolder(inflater, parent) as BaseViewHolder<*, ViewBinding>
            } ?: throw IllegalStateException("footerDelegate not specified")

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Passing null removes the header; a header shows only while the children are non-empty.
     */
    fun setHeader(header: HEADER?) {
        val oldSection = section
        val newSection = section.copy(header = header)
        updateSection(oldSection, newSection)
    }

    fun setFooter(footer: FOOTER?) {
        val oldSection = section
        val newSection = section.copy(footer = footer)
        updateSection(oldSection, newSection)
    }

    /**
     * Passing null or an empty list hides the whole section, header and footer included.
     */
    fun setChildren(children: List<ITEM>?) {
        val oldSection = section
        val newSection = section.copy(children = children)
        updateSection(oldSection, newSection)
    }

    companion object {
        /**
         * A null delegate never matches, so clearing headerDelegate or footerDelegate never
         * throws.
         */
        private fun hasSameViewType(delegate: ViewHolderDelegate<*, *>?, it: ViewHolderDelegate<*, *>) =
            delegate != null && it.viewType == delegate.viewType
    }

    /**
     * Throws when any delegate known to the base adapter already uses the same viewType as the
     * given one.
     */
    private fun checkUniqueViewType(delegate: ViewHolderDelegate<*, *>?) {
        findDelegateWhere { hasSameViewType(delegate, it) }?.let {
            throw IllegalStateException("Delegates $delegate and $it must have unique viewType: ${it.viewType}")
        }
    }

    /**
     * Feeds DiffUtil from two Section snapshots, routing header and footer pairs to their own
     * delegates' callbacks.
     */
    private inner class SectionDiffCallback(
        private val oldSection: Section,
        private val newSection: Section
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldSection.itemCount

        override fun getNewListSize(): Int = newSection.itemCount

        /**
         * Items of different runtime classes are never the same item. When the header delegate or
         * its callback is missing, a header pair counts as different, so DiffUtil removes and
         * inserts the row. All other pairs go to the base adapter's callback chosen for the old
         * item, including mixed pairs such as a header against a child of the same class.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldSection.getItem(oldItemPosition)
            val newItem = newSection.getItem(newItemPosition)
            if (oldItem::class.java != newItem::class.java) return false

            return when {
                oldSection.isHeaderPosition(oldItemPosition) && newSection.isHeaderPosition(newItemPosition) ->
                    headerDelegate?.diffCallback?.areItemsTheSame(oldItem as HEADER, newItem as HEADER) ?: false

                oldSection.isFooterPosition(oldItemPosition) && newSection.isFooterPosition(newItemPosition) ->
                    footerDelegate?.diffCallback?.areItemsTheSame(oldItem as FOOTER, newItem as FOOTER) ?: false

                else -> getDiffCallback(oldItem).areItemsTheSame(oldItem, newItem)
            }
        }

        /**
         * DiffUtil calls this only for pairs already judged the same item, so the class check is
         * not repeated.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldSection.getItem(oldItemPosition)
            val newItem = newSection.getItem(newItemPosition)

            return when {
                oldSection.isHeaderPosition(oldItemPosition) && newSection.isHeaderPosition(newItemPosition) ->
                    headerDelegate?.diffCallback?.areContentsTheSame(oldItem as HEADER, newItem as HEADER) ?: false

                oldSection.isFooterPosition(oldItemPosition) && newSection.isFooterPosition(newItemPosition) ->
                    footerDelegate?.diffCallback?.areContentsTheSame(oldItem as FOOTER, newItem as FOOTER) ?: false

                else -> getDiffCallback(oldItem).areContentsTheSame(oldItem, newItem)
            }
        }

        /**
         * Yields no payload when the matching delegate or its callback is missing.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldSection.getItem(oldItemPosition)
            val newItem = newSection.getItem(newItemPosition)

            return when {
                oldSection.isHeaderPosition(oldItemPosition) && newSection.isHeaderPosition(newItemPosition) ->
                    headerDelegate?.diffCallback?.getChangePayload(oldItem as HEADER, newItem as HEADER)

                oldSection.isFooterPosition(oldItemPosition) && newSection.isFooterPosition(newItemPosition) ->
                    footerDelegate?.diffCallback?.getChangePayload(oldItem as FOOTER, newItem as FOOTER)

                else -> getDiffCallback(oldItem).getChangePayload(oldItem, newItem)
            }
        }
    }

    /**
     * The diff runs synchronously on the calling thread. The section is replaced before the
     * updates are dispatched, so the notified RecyclerView reads the new counts and items.
     */
    private fun updateSection(oldSection: Section, newSection: Section) {
        val newSectionDiffCallback = SectionDiffCallback(oldSection, newSection)
        val result = DiffUtil.calculateDiff(newSectionDiffCallback)
        section = newSection
        result.dispatchUpdatesTo(this)
    }
}
