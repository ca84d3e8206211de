/*
 * A deprecated progress button whose layout adds a card-type area, clPayment, holding a card icon,
 * an arrow and a divider. The base class inflates the layout named by layoutRes in
 * onFinishInflate, and the lazy lookups here resolve against that layout. Touching them before
 * inflation makes the !! throw. Enabling or disabling recolours the arrow and divider and passes
 * the state on to the card area and its icon.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.norroria.welreza.client.android.R
import kotlin.LazyThreadSafetyMode
import ru.welreza.android.utils.extensions.getColor
import ru.welreza.android.utils.extensions.setImageResourceWithTint
import ru.welreza.android.utils.extensions.setVisibleOrGone

@Deprecated("")
class ButtonPaymentWithCards @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ButtonWithProgressFrame(context, attrs, defStyleAttr) {
    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.part_button_payment_with_cards

    val clPayment: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ConstraintLayout>(R.id.clPayment)!!
    }
    val ivCardType: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageView>(R.id.ivCardType)!!
    }
    val ivArrow: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageView>(R.id.ivArrow)!!
    }
    val vCardDivider: View by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.vCardDivider)!!
    }

    /**
     * A null listener also makes the card area gone, and a non-null one shows it.
     */
    fun setCardTypesClickListener(listener: OnClickListener?) {
        with(clPayment) {
            setOnClickListener(listener)
            setVisibleOrGone(listener != null)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The arrow tint and the divider colour use constant_cotton when enabled and
        // grayscale_stone when disabled.
        val accent = getColor(R.color.constant_cotton)
        val disabled = getColor(R.color.grayscale_stone)
        vCardDivider.setBackgroundColor(if (enabled) accent else disabled)
        ivArrow.setColorFilter(if (enabled) accent else disabled)
        clPayment.isEnabled = enabled
        ivCardType.isEnabled = enabled
    }

    /**
     * cardType is passed on as the image resource with color as its tint. The double toggle
     * afterwards leaves isEnabled as it was.
     */
    fun setCardType(cardType: Int, color: Int?) {
        ivCardType.setImageResourceWithTint(cardType, color)
        resetEnabledState(ivCardType)
    }

    private fun resetEnabledState(view: ImageView) {
        // Дважды переключаем состояние, чтобы обновить drawable
        view.isEnabled = !view.isEnabled
        view.isEnabled = !view.isEnabled
    }

}
