/*
 * Builds one row view per service for a linear-layout adapter, filling the title, subtitle, price
 * and comment from a ServiceItem. Each optional part is shown or hidden depending on whether its
 * text is null or empty. When an item carries a non-empty legal notification comment, the subtitle
 * shows a fixed string resource made clickable instead of the item's own subtitle. Taps on it go
 * to the callback passed to the constructor.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect

import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.adapterlinearlayout.BaseLinearLayoutAdapter
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.setClickableText
import ru.welreza.android.utils.extensions.setVisibleOrGoneIfChanged

class ServicesAdapter(
    itemsList: List<ServiceItem>,
    private val onLegalElectronicNotificationOfferClick: () -> Unit
) :
    BaseLinearLayoutAdapter<ServiceItem>(itemsList) {
    override fun createItemView(position: Int, parent: ViewGroup?): View {
        val view =
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_with_price_custom_cell, parent, false)

        // The cast relies on every element held by the base adapter being a ServiceItem, which the
        // constructor's list type provides.
        val item = getItem(position) as ServiceItem

        view.findViewById<AppCompatTextView>(R.id.title).text =
            item.title

        view.findViewById<View>(R.id.subtitle)
            .setVisibleOrGoneIfChanged(!item.subtitle.isNullOrEmpty())

        val comment = item.legalElectronicNotificationComment
        // A non-empty comment takes precedence here, so item.subtitle is never written to the view
        // in this branch and the clickable fixed text replaces it.
        if (!comment.isNullOrEmpty()) {
            val subtitle = view.findViewById<TextView>(R.id.subtitle)
            subtitle.setClickableText(
                SpannedString(view.context.getText(R.string.send_package_legal_electronic_notification_service_short_description)),
                createClickableSpan(
                    { onLegalElectronicNotificationOfferClick() },
                    view.context.getColor(R.color.common_xenon)
                )
            )
        } else {
            view.findViewById<AppCompatTextView>(R.id.subtitle).text =
                item.subtitle
        }

        view.findViewById<View>(R.id.price)
            .setVisibleOrGoneIfChanged(!item.price.isNullOrEmpty())

        // The text is set even when the view has just been hidden, so a null price simply clears
        // any previous text.
        view.findViewById<AppCompatTextView>(R.id.price).text =
            item.price

        // This block uses the same non-empty test as the clickable subtitle branch, so the comment
        // block and the clickable text always appear together.
        view.findViewById<View>(R.id.legalElectronicNotificationCommentLayout)
            .setVisibleOrGoneIfChanged(!comment.isNullOrEmpty())

        view.findViewById<AppCompatTextView>(R.id.comment).text =
            comment

        return view
    }

}
