/*
 * Builds one delivery comment from optional entrance, intercom, floor and free-text values, each
 * put into its own string template, and sets a CellView's end arrow and enabled state from an
 * opened flag.
 */
package com.norroria.welreza.client.android.ui.delivery

import com.norroria.welreza.client.android.R
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.extensions.disable
import ru.welreza.android.utils.extensions.enable
import ru.welreza.android.utils.extensions.getDrawable
import ru.welreza.mobileapp.widget.CellView

internal object CommonDeliveryFunction {

    fun buildCombinedComment(
        stringProvider: StringProvider,
        entrance: String?,
        intercom: String?,
        floor: String?,
        comment: String?
    ): String {

        // The list order fixes the output order, and null or blank values are dropped. For
        // example, entrance "2", intercom null, floor "5" and comment " " give the filled entrance
        // template, then ", ", then the filled floor template. If every value is empty, the result
        // is an empty string.
        return listOf(
            entrance to R.string.combined_delivery_combined_comment_entrance_template,
            intercom to R.string.combined_delivery_combined_comment_intercom_template,
            floor to R.string.combined_delivery_combined_comment_floor_template,
            comment to R.string.combined_delivery_combined_comment_template
        )
            .filter { it.first.isNullOrBlank().not() }
            .joinToString(
                separator = ", ",
                transform = { formatTemplatePair(stringProvider, it) }
            )

    }

    private fun formatTemplatePair(stringProvider: StringProvider, pair: Pair<String?, Int>): CharSequence =
        stringProvider.getFormattedString(pair.second, pair.first!!)

    fun CellView.bindExpandArrow(opened: Boolean) {
        // takeIf gives null when closed, which clears the end drawable instead of leaving the
        // arrow shown.
        setDrawableEnd(
            getDrawable(
                R.drawable.ic24_arrow_unfold,
                R.color.grayscale_carbon
            ).takeIf { opened }
        )
        if (opened) enable() else disable()
    }

}
