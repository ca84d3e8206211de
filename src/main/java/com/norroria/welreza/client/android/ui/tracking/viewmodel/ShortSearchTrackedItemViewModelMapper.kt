/*
 * Reuses the base tracked-item mapping, then bolds every case-insensitive match of a search query
 * in the title and secondary title. buildHighlightedModels sends each item through
 * buildHighlightedModel. That method calls super.map and replaces the two text fields on the
 * returned model, keeping the title's extra unchanged.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.shared.viewmodel.TextViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModelMapper
import ru.welreza.android.domain.delivery.FreeDeliveryService
import ru.welreza.android.domain.picker.OmsPickerService
import ru.welreza.entities.ti.TrackedItem

@PerActivity
class ShortSearchTrackedItemViewModelMapper(
    mTrackedItemFormatter: TrackedItemFormatter,
    freeDeliveryService: FreeDeliveryService,
    omsPickerService: OmsPickerService
) : ShortTrackedItemViewModelMapper(
    mTrackedItemFormatter,
    freeDeliveryService,
    omsPickerService
) {
    // Makes every case-insensitive occurrence of the query bold.
    private fun highlightMatches(sequence: CharSequence, query: String): CharSequence {
        // An empty query would match at every index, so the text is returned without spans.
        if (query.isEmpty()) return sequence
        val list = listOf(query)
        // Starts a case-insensitive search from each index 0 to length. findAnyOf returns the
        // first match at or after that index, and the set drops repeats. For example, "abab" with
        // "AB" collects starts 0 and 2.
        val occurrences = (0..sequence.length)
            .fold(mutableSetOf<Int>()) { acc, index ->
                sequence.findAnyOf(list, index, true)?.let {
                    acc.add(it.first)
                }
                acc
            }
        val spannable = SpannableString(sequence)
        val queryLength = query.length
        // Each start gets its own span of query.length characters. Overlapping starts, such as 0
        // and 1 for "aa" in "aaa", give overlapping bold spans.
        occurrences.forEach { start ->
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + queryLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    fun buildHighlightedModel(item: TrackedItem, query: String): ShortTrackedItemViewModel {
        val model = super.map(item)
        model.title = model.title.let { titleVm ->
            val title = titleVm.text
            val titleWithHighlightedMatches = highlightMatches(title, query)
            val extra = titleVm.extra
            TextViewModel(titleWithHighlightedMatches, extra)
        }
        // A null secondary title stays null.
        model.secondaryTitle = model.secondaryTitle?.let {
            highlightMatches(it, query)
        }
        return model
    }

    /**
     * Keeps the collection's iteration order and gives one model per item.
     */
    fun buildHighlightedModels(from: Collection<TrackedItem>, query: String) = from.map {
        buildHighlightedModel(it, query)
    }
}
