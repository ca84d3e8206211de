/*
 * Chooses and renders a suggestion banner on the details screen: a promo coupon, a prompt to
 * connect PEP, or a registration prompt. resolveState turns four flags into one State, and callers
 * pair that State with an optional promo amount in Data. bind remembers that Data and fills the
 * banner through bindBanner. getState lets callers read the last bound state.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.norroria.welreza.client.android.R
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.mobileapp.widget.BannerView

class SuggestViewHolder(
    private val bannerView: BannerView,
) {
    /**
     * Null until the first bind; getState maps that to NONE.
     */
    private var currentData: Data? = null

    enum class State {
        HAS_PROMO_AND_NEED_AUTH,
        HAS_PROMO_AND_NEED_PEP,
        HAS_PROMO,
        IS_NEED_SHOW_REG_SUGGEST,
        NONE,
    }

    /**
     * promoValue is read only by the two states that show a coupon header; other states ignore it.
     */
    data class Data(
        val state: State,
        val promoValue: Double?,
    )

    fun bind(data: Data) {
        currentData = data
        bindBanner(bannerView, data)
    }

    fun getState(): State = currentData?.state ?: State.NONE

    companion object {
        /**
         * Every filled state sets all five fields, so texts from an earlier state do not linger.
         * secondaryButton is non-null only for the registration prompt.
         */
        private fun BannerView.fillBanner(
            icon: Drawable?,
            header: String,
            body1: String,
            mainButton: String,
            secondaryButton: String?,
        ) {
            setIcon(icon)
            setTextHeader(header)
            setTextBody1(body1)
            setTextButtonMain(mainButton)
            setTextButtonSecondary(secondaryButton)
        }

        /**
         * Promo takes priority over registration: any promo flag picks one of the three promo
         * states by the auth and PEP flags. The registration suggestion is considered only when no
         * promo is needed. For example, reg=true, promo=true, authorized=true, pep=false gives
         * HAS_PROMO_AND_NEED_PEP, while the same flags with promo=false give
         * IS_NEED_SHOW_REG_SUGGEST.
         */
        fun resolveState(
            needShowRegSuggestions: Boolean,
            needShowPromoSuggestion: Boolean,
            isAuthorized: Boolean,
            isPepActive: Boolean,
        ): State = when {
            needShowPromoSuggestion && !isAuthorized -> State.HAS_PROMO_AND_NEED_AUTH
            needShowPromoSuggestion && isAuthorized && !isPepActive -> State.HAS_PROMO_AND_NEED_PEP
            needShowPromoSuggestion && isAuthorized && isPepActive -> State.HAS_PROMO
            needShowRegSuggestions -> State.IS_NEED_SHOW_REG_SUGGEST
            else -> State.NONE
        }

        fun bindBanner(bannerView: BannerView, data: Data) {
            with(bannerView) {
                when (data.state) {
                    State.HAS_PROMO_AND_NEED_PEP -> fillBanner(
                        icon = ContextCompat.getDrawable(context, R.drawable.ic24_gestures_signature),
                        header = context.getString(R.string.details_promo_suggestion_need_pep),
                        body1 = context.getString(R.string.details_promo_suggestion_need_pep_desc),
                        mainButton = context.getString(R.string.connect_text),
                        secondaryButton = null,
                    )

                    // The unauthorized and fully enabled promo states share the same coupon
                    // content. The header formats promoValue with the currency string only when it
                    // is non-null.
                    State.HAS_PROMO_AND_NEED_AUTH,
                    State.HAS_PROMO,
                    -> fillBanner(
                        icon = ContextCompat.getDrawable(context, R.drawable.ic24_nature_magic),
                        header = context.getString(
                            R.string.coupon_for,
                            data.promoValue?.let {
                                it.formatCurrency(
                                    context.getString(R.string.currency)
                                )
                            }
                        ),
                        body1 = context.getString(R.string.details_promo_suggestion_desc),
                        mainButton = context.getString(R.string.get_text),
                        secondaryButton = null,
                    )

                    State.IS_NEED_SHOW_REG_SUGGEST -> fillBanner(
                        icon = ContextCompat.getDrawable(context, R.drawable.ic24_navigation_exit),
                        header = context.getString(R.string.details_reg_suggestion),
                        body1 = context.getString(R.string.details_reg_suggestion_desc),
                        mainButton = context.getString(R.string.user_login_text),
                        secondaryButton = context.getString(R.string.tracking_items_register_later)
                    )

                    // NONE leaves the banner's texts as they were; the banner is hidden below
                    // instead.
                    State.NONE -> {}
                }

                // Visibility is set after the banner is filled; the banner is shown for every
                // state except NONE.
                setVisibleOrGone(data.state != State.NONE)
            }
        }
    }
}
