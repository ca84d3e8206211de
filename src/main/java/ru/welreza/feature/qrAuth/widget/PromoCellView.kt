/*
 * A cell view that uses the QR-auth promo layout with the shared CellView base; it looks up its
 * child views before applying XML attributes.
 */
package ru.welreza.feature.qrAuth.widget

import android.content.Context
import android.util.AttributeSet
import kotlin.jvm.JvmOverloads
import ru.welreza.feature.qrAuth.R
import ru.welreza.mobileapp.widget.CellView

internal class PromoCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CellView(context, attrs, defStyleAttr) {
    override fun getLayoutRes(): Int = R.layout.view_auth_qr_promo_cell

    init {
        // Runs before applyStyledAttributes, so the attributes are applied after the layout's
        // views have been looked up.
        findViews()
        applyStyledAttributes(context, attrs)
    }
}
