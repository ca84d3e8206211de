/*
 * Builds a vertical list of payment rows, dividers and a pay button at runtime, each appended in
 * call order by inflating its own layout into this view. Rows can carry an amount, an icon with a
 * colour and custom margins, and clearItems empties the list for a rebuild.
 */
package com.norroria.welreza.client.android.ui.shared.ti

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ViewPaymentItemBinding
import com.norroria.welreza.client.android.databinding.ViewPaymentItemButtonBinding
import ru.welreza.android.utils.UiUtils
import ru.welreza.android.utils.extensions.setBottomMargin
import ru.welreza.android.utils.extensions.setTopMargin

class PaymentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)

    init {
        orientation = LinearLayoutCompat.VERTICAL
        layoutParams = LinearLayoutCompat.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )
    }

    fun addDivider() {
        inflater.inflate(R.layout.view_payment_divider, this, true)
    }

    /**
     * Adds a text row with an optional amount; the icon, colour and margins are applied only when
     * given.
     */
    fun addPaymentItem(text: CharSequence, amount: CharSequence?,
                       @DrawableRes textIconId: Int?,
                       @ColorRes textColor: Int?,
                       topMargin: Float?,
                       bottomMargin: Float?
    ) {
        ViewPaymentItemBinding.inflate(inflater, this, true).apply {
            this.text.setText(text)

            // A null amount hides the amount view, so the row shows only its text.
            this.amount.visibility =
                if (amount == null) View.GONE
                else View.VISIBLE
            this.amount.setText(amount)

            // The icon and colour apply only as a pair; with either missing the text keeps the
            // layout's own colour. textColor is a colour resource id, resolved here through the
            // context.
            if (textIconId != null && textColor != null) {
                UiUtils.setLeftDrawable(this.text, textIconId, textColor)
                this.text.setTextColor(ContextCompat.getColor(context, textColor))
            }
            if (topMargin!=null) {
                // Margins are truncated toward zero, so 8.7 becomes 8.
                root.setTopMargin(topMargin.toInt())
            }
            if (bottomMargin!=null) {
                root.setBottomMargin(bottomMargin.toInt())
            }
        }
    }

    /**
     * Adds a pay row: text goes to the label, subtext to the inner button's amount, and the
     * listener goes on the button view.
     */
    fun addPaymentItemButton(text: CharSequence, subtext: CharSequence?, clickListener: OnClickListener) {
        ViewPaymentItemButtonBinding.inflate(LayoutInflater.from(context), this, true).apply {
            this.pay.setText(text)
            this.paymentButton.payAmount.setText(subtext?.toString())
            this.button.setOnClickListener(clickListener)
        }
    }

    /**
     * Removes every child, dividers and buttons included.
     */
    fun clearItems() {
        removeAllViews()
    }

}
