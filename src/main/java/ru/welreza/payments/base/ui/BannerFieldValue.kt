/*
 * Describes a banner list item of type BANNER, carrying a style, an optional icon, a margin
 * resource, a close-button flag and up to three text parts for the layout to show.
 */
package ru.welreza.payments.base.ui

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import ru.welreza.mobileapp.widget.BannerView
import ru.welreza.payments.databinding.PsItemBannerViewBinding

data class BannerFieldValue(
    val id: Int = View.generateViewId(),
    val style: BannerView.Style = BannerView.Style.DEFAULT,
    @DrawableRes val icon: Int? = null,
    @DimenRes val verticalMarginRes: Int = 0,
    val isCloseButtonVisible: Boolean = false,
    val headerText: CharSequence? = null,
    val bodyText1: CharSequence? = null,
    val bodyText2: CharSequence? = null
) : BaseFieldValue(id, ViewType.BANNER) {

    override fun bind(parent: ViewGroup, binding: ViewDataBinding) {
        (binding as PsItemBannerViewBinding).apply {
            // Only the banner item binding is accepted; any other type fails the cast.
            setFieldValue(this@BannerFieldValue)
        }
    }
}
