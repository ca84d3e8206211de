/*
 * Shows a row of advertising banners as one RecyclerView item, in a ViewPager2 that can page by
 * itself. Each ViewHolder owns one AdvBannerAdapter and one PageAutoScroll, both tied to the same
 * pager. Banner taps go to bannerClick. Each position that PageAutoScroll reports is looked up in
 * the adapter and the banner is passed to sendBannerIsViewed. Every selected page goes to
 * currentBannerPosition. bind starts or stops auto scroll from Data, submits the items, and sets
 * the first page only while the pager is still on page 0.
 */
package com.norroria.welreza.client.android.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.ItemAdvBannerSectionBinding
import com.norroria.welreza.client.android.ui.more.items.AdvBannerAdapter
import com.norroria.welreza.client.android.ui.more.items.AdvBannerListItem
import ru.welreza.core.ui.viewpager2.PageAutoScroll
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

/**
 * The composite delegate for displaying complex RecyclerView items ([Data]).
 *
 * @param bannerClick Invoked when a banner is clicked
 * @param sendBannerIsViewed Invoked with the banner at the position reported by the page auto scroll
 * @param currentBannerPosition Invoked with the position of the selected page
 * @param imageLoader Loader for the banner images
 */
class AdvBannerDelegate(
    private val bannerClick: (AdvBannerListItem) -> Unit,
    private val sendBannerIsViewed: (AdvBannerListItem) -> Unit,
    private val currentBannerPosition: (position: Int) -> Unit,
    private val imageLoader: GlideImageLoader
) : SingleViewHolderDelegate<AdvBannerDelegate.Data, ItemAdvBannerSectionBinding>() {
    /**
     * The layout resource id serves as the view type, so it is unique as long as no other delegate
     * uses the same layout.
     */
    override val viewType: Int = R.layout.item_adv_banner_section

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ItemAdvBannerSectionBinding> {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        return ViewHolder(ItemAdvBannerSectionBinding.inflate(inflater, parent, false))
    }

    /**
     * Data for the banner section.
     *
     * @param isVisible Outer content visibility flag.
     * @param items Data list objects to display.
     * @param isAutoScroll Auto scroll ads flag.
     */
    data class Data(
        val isVisible: Boolean,
        val items: List<AdvBannerListItem>,
        val isAutoScroll: Boolean
    ) {
        // Page to show first; null or 0 falls back to the adapter's initial position
        var _selectedIndex: Int? = null
    }

    /**
     * The class is inner so each holder can reach the delegate's callbacks and imageLoader.
     */
    inner class ViewHolder(binding: ItemAdvBannerSectionBinding) :
        BaseViewHolder<Data, ItemAdvBannerSectionBinding>(binding) {

        /**
         * The adapter is created once per holder and reused across binds, which only resubmit
         * lists to it.
         */
        private val adapter = AdvBannerAdapter(imageLoader) { dispatchBannerClick(item = it) }
        /**
         * The callback receives a page position, which dispatchItemClick resolves to a banner and
         * reports as viewed, not clicked.
         */
        private val pageAutoScroll = PageAutoScroll(binding.pager, 5_000L) {
            dispatchItemClick(position = it)
        }

        init {
            with(binding.pager) {
                // PageAutoScroll is registered as a page change callback, so it sees both manual
                // and automatic page changes.
                registerOnPageChangeCallback(pageAutoScroll)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        currentBannerPosition(position)
                    }
                })

                // The qualifier is needed because inside with(binding.pager) a bare adapter would
                // refer to the pager's own property.
                adapter = this@ViewHolder.adapter
                // One page is kept laid out on each side so the transformer can shift a neighbour
                // into view.
                offscreenPageLimit = 1

                // Both dimensions are read once here rather than on every scroll frame.
                val nextItemVisibleInPx =
                    resources.getDimension(R.dimen.adv_banner_next_visible_px)
                val itemWidthInPx = context.resources.getDimension(R.dimen.adv_banner_width)

                setPageTransformer { page, position ->
                    transformPage(nextItemVisibleInPx, itemWidthInPx, page, position)
                }
            }
        }

        private fun transformPage(
            nextItemVisibleInPx: Float,
            itemWidthInPx: Float,
            page: View,
            position: Float
        ) {
            // Example: with 40px of peek, a 1000px page and an 800px item, the offset is 40 +
            // (1000 − 800) / 2 = 140. The page at position 1 moves 140px left and the page at −1
            // moves 140px right, so neighbours show at the edges, while the page at 0 stays put.
            val pageOffset = nextItemVisibleInPx + (page.width - itemWidthInPx) / 2
            val pageTranslationX = pageOffset * position
            page.translationX = -pageTranslationX
        }

        private fun dispatchItemClick(position: Int) {
            val item = adapter.getItem(position)
            sendBannerIsViewed(item)
        }

        private fun dispatchBannerClick(item: AdvBannerListItem) {
            bannerClick.invoke(item)
        }

        /**
         * A null data leaves the holder as it was.
         */
        override fun bind(data: Data?) {
            with(binding) {
                data?.run {
                    // The auto scroll state is reapplied on every bind, so a rebind with the flag
                    // off stops a running scroll.
                    if (isAutoScroll) {
                        pageAutoScroll.start()
                    } else {
                        pageAutoScroll.stop()
                    }
                    adapter.submitList(items)

                    // The first page is set only while the pager is on page 0, so a rebind does
                    // not pull the user off a page already reached. An _selectedIndex of 3 jumps
                    // to page 3 without animation. A null or 0 index uses
                    // adapter.getInitialPosition(0) instead.
                    if (pager.currentItem == 0) {
                        pager.setCurrentItem(
                            _selectedIndex
                                ?.takeIf { index -> index != 0 }
                                ?: adapter.getInitialPosition(0),
                            false
                        )
                    }
                }
            }
        }
    }
}
