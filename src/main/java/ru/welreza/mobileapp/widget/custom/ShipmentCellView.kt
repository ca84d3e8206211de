/*
 * A frame-based shipment tile that inflates its binding into itself and exposes the title,
 * subtitle, image and discount badge views. On construction it copies the ShipmentCellView XML
 * attributes into those views through the same setters callers use.
 */
package ru.welreza.mobileapp.widget.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ShipmentCellViewBinding

class ShipmentCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent set to true adds the inflated layout as a child of this FrameLayout. The init
     * block runs after this initializer, so the setters find bound views.
     */
    private val binding = ShipmentCellViewBinding.inflate(LayoutInflater.from(context), this, true)

    val title: AppCompatTextView = binding.titleView
    val subtitle: AppCompatTextView = binding.subtitleView
    val image: AppCompatImageView = binding.imageView
    val discountBadge: AppCompatTextView = binding.discountBadge

    init {
        readStyleAttributes(context, attrs)
    }

    private fun readStyleAttributes(context: Context, attrs: AttributeSet?) {
        // Only attributes present in XML are applied; recycling in finally releases the TypedArray
        // even if a setter throws.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ShipmentCellView)
        try {
            if (attributes.hasValue(R.styleable.ShipmentCellView_shipment_cell_title)) {
                this.setTitle(attributes.getString(R.styleable.ShipmentCellView_shipment_cell_title))
            }
            if (attributes.hasValue(R.styleable.ShipmentCellView_shipment_cell_subtitle)) {
                this.setSubtitle(attributes.getString(R.styleable.ShipmentCellView_shipment_cell_subtitle))
            }

            if (attributes.hasValue(R.styleable.ShipmentCellView_shipment_cell_image)) {
                this.setImage(attributes.getResourceId(R.styleable.ShipmentCellView_shipment_cell_image, 0))
            }
        } finally {
            attributes.recycle()
        }
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    fun setSubtitle(text: String?) {
        subtitle.text = text
    }

    fun setDiscountText(text: String?) {
        // A null text hides the badge, while any non-null text, even an empty one, shows it.
        discountBadge.isVisible = text != null
        discountBadge.text = text
    }

    fun setImage(@DrawableRes resId: Int) {
        image.setImageResource(resId)
    }
}
