/*
 * Drives a paginator's indicators from a ViewPager2. indicatorsCount follows the adapter's item
 * count, and selectedIndicator follows the selected page. Assigning viewPager reads the count,
 * moves the page-change callback onto the new pager and replays its current item, so the
 * indicators are right before any swipe. The adapterDataObserver recounts on every adapter change,
 * but nothing here registers it, so whoever owns the adapter must register it after viewPager is
 * set.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class PaginatorViewPager2
@JvmOverloads
constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePaginatorView(
    context,
    set,
    defStyleAttr
) {
    private val onPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With no indicators the first page selects none
                selectedIndicator = if (indicatorsCount == 0 && position == 0) {
                    // For example, a count of 0 and position 0 gives -1; every other position
                    // passes through unchanged.
                    position - 1
                } else {
                    position
                }
            }
        }
    }

    val adapterDataObserver by lazy {
        object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()

                // Throws if viewPager or its adapter is null, so the observer must only fire while
                // a pager with an adapter is attached.
                val itemCount = viewPager?.adapter?.itemCount
                    ?: throw Exception("ViewPager adapter must be created")

                indicatorsCount = itemCount
            }

            /**
             * Each range callback ignores its positions and recounts the whole adapter through
             * onChanged.
             */
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                onChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                super.onItemRangeChanged(positionStart, itemCount, payload)
                onChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                onChanged()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                onChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                onChanged()
            }
        }
    }

    var viewPager: ViewPager2? = null
        set(value) {
            // Detaching leaves indicatorsCount and selectedIndicator as they were.
            if (value == null) {
                field?.unregisterOnPageChangeCallback(onPageChangeCallback)
            } else {
                indicatorsCount = value.adapter?.itemCount ?: 0

                field?.unregisterOnPageChangeCallback(onPageChangeCallback)
                // Unregistering from value as well keeps the callback from being added twice when
                // the same pager is assigned again.
                value.unregisterOnPageChangeCallback(onPageChangeCallback)
                value.registerOnPageChangeCallback(onPageChangeCallback)

                onPageChangeCallback.onPageSelected(value.currentItem)
            }
            field = value
        }
}
