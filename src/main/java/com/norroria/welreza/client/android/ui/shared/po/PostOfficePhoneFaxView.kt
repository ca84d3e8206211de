/*
 * Reuses PostOfficePhoneView for a fax entry and changes only the header icon.
 */
package com.norroria.welreza.client.android.ui.shared.po

import android.content.Context
import android.util.AttributeSet
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.DrawableColorRes

/**
 * Блок для отображения информации о телефоне или факсе для почтового отделения.
 */
class PostOfficePhoneFaxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PostOfficePhoneView(context, attrs, defStyleAttr) {

    /**
     * As a getter, it builds a new DrawableColorRes that pairs the print-device drawable with the
     * common_xenon colour on every read.
     */
    override val headerIcon: DrawableColorRes get() = DrawableColorRes(
        R.drawable.ic24_device_print,
        R.color.common_xenon
    )
}
