/*
 * Builds a vertical list of rows at runtime, which callers fill by appending banners, parcel item
 * rows and payment-button rows in the order they should appear. Each add method inflates its own
 * binding and attaches the result to this layout, so rows stack in call order. clearItems empties
 * the list so it can be rebuilt. The paymentButton property searches the children added so far, so
 * it only finds a view after addPaymentButton has run.
 */
package com.norroria.welreza.client.android.ui.shared.ti

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ViewBannerBinding
import com.norroria.welreza.client.android.databinding.ViewMakingParcelItemBinding
import com.norroria.welreza.client.android.databinding.ViewNewPaymentItemButtonBinding
import com.norroria.welreza.client.android.ui.shared.widget.ButtonPaymentWithCards
import ru.welreza.android.utils.UiUtils
import ru.welreza.android.utils.extensions.getDrawable
import ru.welreza.android.utils.extensions.setImageResourceWithTint
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.mobileapp.widget.BannerView

/**
 * The layout stays vertical and fills the parent's width, so rows stack one under another.
 */
class MakingParcelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val inflater = LayoutInflater.from(context)

    init {
        orientation = LinearLayoutCompat.VERTICAL
        layoutParams = LinearLayoutCompat.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * Adds a banner row; a null iconId leaves the banner without an icon.
     */
    fun addBanner(header: CharSequence, text: CharSequence, iconId: Int?, style: BannerView.Style) {
        ViewBannerBinding.inflate(inflater, this, true).bannerView.apply {
            setTextHeader(header)
            setTextBody1(text)
            this.style = style
            // A null id passes null to setIcon instead of looking up a drawable.
            setIcon(iconId?.let { getDrawable(iconId, null) })
        }
    }

    /**
     * Adds a row with a title, an optional subtext line, an amount, and optional action and
     * right-side icons.
     */
    fun addMakingParcelItem(
        text: CharSequence, subtext: CharSequence? = null, amount: CharSequence?,
        actionIconRes: Int? = null, actionIconTint: Int? = null,
        rightIconRes: Int? = null, rightIconTint: Int? = null,
    ) {
        val inflater = LayoutInflater.from(context)
        ViewMakingParcelItemBinding.inflate(inflater, this, true).apply {
            this.text.setText(text)
            this.amount.setText(amount)
            // The right icon is drawn beside the amount text; with no tint given it falls back to
            // white.
            rightIconRes?.let {
                UiUtils.setRightDrawable(this.amount, it,
                    rightIconTint ?: Color.WHITE)
            }
            this.subtext.setText(subtext)
            // The subtext line shows only when subtext is neither null nor empty, so the row
            // collapses to one line otherwise.
            this.subtext.setVisibleOrGone(subtext.isNullOrEmpty() == false)
            // Without an action icon the icon view is removed from layout rather than left blank.
            if (actionIconRes != null) {
                actionIcon.setImageResourceWithTint(actionIconRes, actionIconTint)
            } else {
                actionIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Adds a payment row whose button is either live or marked unavailable, depending on isActive.
     */
    fun addPaymentButton(
        text: CharSequence,
        subtext: CharSequence?,
        amount: CharSequence,
        @DrawableRes icon: Int,
        @ColorRes iconTint: Int?,
        clickListener: OnClickListener,
        buttonText: CharSequence?,
        cardTypesClickListener: OnClickListener?,
        @DrawableRes cardType: Int?,
        @ColorRes cardTypeTint: Int?,
        isActive: Boolean?,
    ) {
        val inflater = LayoutInflater.from(context)
        ViewNewPaymentItemButtonBinding.inflate(inflater, this).apply {
            // the merge layout adds its views to this view; take the one just added
            val lastChild = (root as ViewGroup).let { it.getChildAt(it.childCount - 1) }
            this.text.setText(text)
            payAmount.setText(amount)
            this.subtext.setText(subtext)
            this.icon.setImageResourceWithTint(icon, iconTint)
            this.icon.setVisibleOrGone(true)
            this.subtext.setVisibleOrGone(subtext.isNullOrEmpty() == false)

            // A null isActive counts as active: only an explicit false disables the button.
            if (isActive != false) {
                paymentButton.isEnabled = true
                paymentButton.setOnClickListener(clickListener)
                // Button text and card type replace the layout defaults only when they are given.
                buttonText?.let { paymentButton.setButtonText(buttonText) }
                paymentButton.setCardTypesClickListener(cardTypesClickListener)
                cardType?.let { paymentButton.setCardType(cardType, cardTypeTint) }
            } else {
                paymentButton.isEnabled = false
                // The card-type listener is cleared so the disabled button ignores taps on the
                // card types, and the text switches to the unavailable message.
                paymentButton.setCardTypesClickListener(null)
                paymentButton.setButtonText(lastChild.resources.getString(R.string.pay_not_available))
                paymentButton.setButtonSubtext(lastChild.resources.getString(R.string.pay_not_available_recommendation))
            }
        }
    }

    fun clearItems() {
        removeAllViews()
    }

    /**
     * findViewById returns the first matching view in depth-first order, so with several payment
     * rows added this resolves to the earliest one.
     */
    val paymentButton: ButtonPaymentWithCards
        get() = findViewById(R.id.paymentButton)

}
