/*
 * Lists post office view models and can add one extra row after the last item for loading more.
 * Row type comes from position alone: the index equal to items.size is the load-more row, and any
 * other index is an item. Callbacks supplies item clicks, compact text and whether the extra row
 * exists. It also decides whether that row shows a button or a shimmering progress indicator. The
 * load-more click handler reads callbacks with !!, so callbacks must still be set when that button
 * is tapped.
 */
package com.norroria.welreza.client.android.ui.po

import android.app.Activity
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.ListAdapter
import com.norroria.welreza.client.android.base.view.ListViewHolder
import com.norroria.welreza.client.android.databinding.ListItemLoadMoreButtonBinding
import com.norroria.welreza.client.android.databinding.ListItemPostOfficeBinding
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel
import ru.welreza.android.utils.DoubleRunChecker
import ru.welreza.android.utils.UiUtils
import ru.welreza.android.utils.extensions.getColorCompat
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.android.utils.text.Truss

internal class PostOfficeAdapter(
    activity: Activity,
) : ListAdapter<PostOfficeViewModel>() {

    // region INNER TYPES

    interface Callbacks {

        fun onItemClick(item: PostOfficeViewModel)

        /**
         * When true, an item whose model is not visible shows its comment in the second snippet
         * instead of its work hours.
         */
        fun isCompactMode(): Boolean

        /**
         * When true, getItemCount adds the load-more row.
         */
        fun hasMoreItems(): Boolean

        /**
         * True shows the load-more button; false shows the progress indicator with shimmer running
         * instead.
         */
        fun canLoadMore(): Boolean

        fun onLoadMore()
    }

    companion object {
        /**
         * TYPE_LOAD_MORE is returned only for the position just past the last item.
         */
        const val TYPE_ITEM = 1
        const val TYPE_LOAD_MORE = 2
    }

    // endregion

    private val resources = activity.resources
    private val theme = activity.theme
    /**
     * The colour and both category titles are resolved once at construction and reused on every
     * bind.
     */
    private val mandarinColor = resources.getColorCompat(R.color.common_mandarin)
    private val privateCategoryTitle = resources.getString(R.string.post_offices_private_category_title)
    private val pochtomatCategoryTitle = resources.getString(R.string.post_offices_pochtomat_private_category_title)

    /**
     * While null, item clicks do nothing, no load-more row is counted and bindLoadMoreButton
     * leaves the views untouched.
     */
    var callbacks: Callbacks? = null

    /**
     * When true, each title gets a bold 14dp prefix numbered from 1.
     */
    var numbered: Boolean = false

    /**
     * Hides the first snippet for every item, whatever the model says.
     */
    var snippetsHidden: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<PostOfficeViewModel> {
        val result = super.onCreateViewHolder(parent, viewType)
        when(viewType) {
            TYPE_ITEM -> (result.binding as ListItemPostOfficeBinding).run {
                // Each item holder gets its own checker built with 1_000, so throttling applies
                // per row rather than across the list.
                val check = DoubleRunChecker(1_000)
                content.setOnClickListener {
                    check.runThrottled {
                        callbacks?.run {
                            // The position is read at click time because holders are recycled, and
                            // it is checked before getItemAt casts the item.
                            if (canClickItem(result.adapterPosition)) {
                                onItemClick(getItemAt(result.adapterPosition))
                            }
                        }
                    }
                }
            }
            TYPE_LOAD_MORE -> (result.binding as ListItemLoadMoreButtonBinding).run {
                loadMoreButton.setOnClickListener {
                    callbacks!!.onLoadMore()
                }
            }
        }
        return result
    }

    /**
     * Shows one of the two views: the button when canLoadMore is true, otherwise the progress
     * indicator with shimmer enabled.
     */
    private fun bindLoadMoreButton(view: ListItemLoadMoreButtonBinding) {
        callbacks?.apply {
            val loadMoreAvailable = canLoadMore()
            view.loadMoreButton.setVisibleOrGone(loadMoreAvailable)
            view.loadMoreProgress.run {
                setVisibleOrGone(!loadMoreAvailable)
                setShimmerEnabled(!loadMoreAvailable)
            }
        }
    }


    /**
     * Placeholder positions are bound as load-more rows.
     */
    override fun onBindPlaceholder(position: Int, viewBinding: ViewBinding) {
        bindLoadMoreButton(viewBinding as ListItemLoadMoreButtonBinding)
    }

    private fun getItemAt(position: Int): PostOfficeViewModel {
        return getItem(position) as PostOfficeViewModel
    }

    private fun canClickItem(postOfficePosition: Int): Boolean {
        return isValidPosition(postOfficePosition)
    }

    /**
     * Branches on view type, and binds load-more rows the same way as onBindPlaceholder.
     */
    override fun onBindItem(
        item: PostOfficeViewModel,
        itemPosition: Int,
        viewBinding: ViewBinding,
    ) {
        when (getItemViewType(itemPosition)) {
            TYPE_ITEM -> {
                (viewBinding as ListItemPostOfficeBinding).run {
                    val presOfficeModel = getItemAt(itemPosition)

                    includedContent.textTitle.text = if (numbered) {
                        // itemPosition + 1 gives 1-based numbers, so position 0 shows "1. ".
                        buildTitle(presOfficeModel, itemPosition + 1)
                    } else {
                        presOfficeModel.title
                    }

                    // The first snippet is hidden when the model has short work hours and contact,
                    // or when snippets are hidden. Its colour and left drawable are still set
                    // below in both cases.
                    if (presOfficeModel.hasShortWorkHoursAndContact() || snippetsHidden) {
                        includedContent.textSnippet1.setVisibleOrGone(false)
                    } else {
                        includedContent.textSnippet1.setVisibleOrGone(true)
                        includedContent.textSnippet1.text = presOfficeModel.subtitle
                    }
                    includedContent.textSnippet1.setTextColor(
                        presOfficeModel.getPrimaryColor(
                            resources,
                            theme
                        )
                    )
                    UiUtils.setLeftDrawable(
                        includedContent.textSnippet1,
                        presOfficeModel.queueLength,
                        presOfficeModel.ticketCount
                    )

                    includedContent.textSupportingLabel.setVisibleOrGone(presOfficeModel.twentyFourHours)

                    // A visible model shows a category title in mandarin: the pochtomat title when
                    // available, otherwise the private title. This branch sets the end drawable to
                    // null, while the other branch sets a right drawable from load data.
                    if (presOfficeModel.visible) {
                        includedContent.textSnippet2.text =
                            if (presOfficeModel.available) pochtomatCategoryTitle else privateCategoryTitle
                        includedContent.textSnippet2.setTextColor(mandarinColor)
                        UiUtils.setEndDrawable(includedContent.textSnippet2, null)
                    } else {
                        // Without callbacks this falls back to the work hours, the same as
                        // non-compact mode.
                        includedContent.textSnippet2.text = if (callbacks != null && callbacks!!.isCompactMode()) {
                            presOfficeModel.comment
                        } else {
                            presOfficeModel.workHours
                        }

                        includedContent.textSnippet2.setTextColor(
                            presOfficeModel.getSecondaryColor(
                                resources,
                                theme
                            )
                        )
                        UiUtils.setRightDrawable(
                            includedContent.textSnippet2,
                            presOfficeModel.loadPercent,
                            presOfficeModel.capacity
                        )
                    }

                    // current loading indicator icon
                    presOfficeModel.currentLoading.run {
                        // Both branches set visibility explicitly, because a recycled row may
                        // still show an icon from the previous item.
                        if (this == null) {
                            includedContent.ivCurrentLoading.setVisibleOrGone(false)
                        } else {
                            includedContent.ivCurrentLoading.setImageResource(indicatorDrawableRes)
                            includedContent.ivCurrentLoading.setVisibleOrGone(true)
                        }
                    }
                }
            }
            TYPE_LOAD_MORE -> bindLoadMoreButton(viewBinding as ListItemLoadMoreButtonBinding)
        }
    }

    /**
     * Stops the progress shimmer when a load-more row leaves the window. Binding enables it again
     * when needed.
     */
    override fun onViewDetachedFromWindow(holder: ListViewHolder<PostOfficeViewModel>) {
        super.onViewDetachedFromWindow(holder)

        when (val vb = holder.binding) {
            is ListItemLoadMoreButtonBinding -> vb.loadMoreProgress.setShimmerEnabled(false)
        }
    }

    /**
     * With 20 items and hasMoreItems true, the count is 21 and the last position is the load-more
     * row.
     */
    override fun getItemCount(): Int {
        var count = super.getItemCount()
        callbacks?.apply {
            if (hasMoreItems()) {
                count++
            }
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        // Compares against items.size, not getItemCount. With 20 items, positions 0 to 19 are
        // items and position 20 is load-more.
        return if (position == items.size) {
            TYPE_LOAD_MORE
        } else {
            TYPE_ITEM
        }
    }

    override fun getLayoutRes(viewType: Int): Int {
        // Unknown types return -1 here, while getBindingInflater throws for them.
        return when (viewType) {
            TYPE_ITEM -> R.layout.list_item_post_office
            TYPE_LOAD_MORE -> R.layout.list_item_load_more_button
            else -> -1
        }
    }

    override fun getBindingInflater(viewType: Int): (View) -> ViewBinding {
        return when (viewType) {
            TYPE_ITEM -> ListItemPostOfficeBinding::bind
            TYPE_LOAD_MORE -> ListItemLoadMoreButtonBinding::bind
            else -> throw IllegalArgumentException("Not supported viewType: $viewType")
        }
    }

    override val comparator: Comparator<PostOfficeViewModel>? = null

    /**
     * Only the number and dot sit inside the size and bold spans, and both are closed before the
     * plain title is appended. For example, position 3 gives a bold "3. " followed by the title.
     */
    private fun buildTitle(presOfficeModel: PostOfficeViewModel, position: Int): CharSequence {
        return Truss()
            .openSpan(AbsoluteSizeSpan(14, true))
            .openSpan(StyleSpan(Typeface.BOLD))
            .appendText("$position. ")
            .closeSpan()
            .closeSpan()
            .append(presOfficeModel.title)
            .build()
    }
}
