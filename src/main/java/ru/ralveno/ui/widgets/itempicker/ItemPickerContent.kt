/*
 * Renders one picker entry from a BaseContractContainer: an icon, a title and, except for
 * MASTER_ACCOUNT, a secondary line with a masked number plus card and mobile payment icons. The
 * constructor inflates the layout and caches its child views before it applies the enabled
 * attribute, because setEnabled restyles those cached views. bind switches between the content and
 * an empty-state text. It sets visibility explicitly for each element it touches, so a later bind
 * overrides what an earlier one showed.
 */
package ru.ralveno.ui.widgets.itempicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import extensions.hide
import extensions.show

import ru.ralveno.data.models.containers.ContainerType
import ru.ralveno.data.models.containers.contracts.BaseContractContainer
import ru.ralveno.sdk.R
import ru.ralveno.utils.IconUtils

internal class ItemPickerContent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val icon: ImageView
    val name: TextView
    val topTextLine: LinearLayout
    val topStatusText: TextView
    val paymentSystemIcon: ImageView
    val mobilePayIcon: ImageView

    /**
     * This label goes into the empty-state text on bind(null), so a change shows only on the next
     * bind(null).
     */
    var emptyText: String = "Продукты"

    init {
        // The inflated view is added to this layout and its children are looked up on it. The edge
        // connections are built before applyTo, so they take effect.
        LayoutInflater.from(context).inflate(R.layout.item_picker_content, this, false).also { view ->
            ConstraintSet().also {
                addView(view)

                icon = view.findViewById(R.id.icon)
                name = view.findViewById(R.id.name)
                topTextLine = view.findViewById(R.id.topTextLine)
                topStatusText = view.findViewById(R.id.topStatusText)
                paymentSystemIcon = view.findViewById(R.id.paymentSystemIcon)
                mobilePayIcon = view.findViewById(R.id.mobilePayIcon)

                it.constrainToParent(view, this)
                it.applyTo(this)
            }
        }

        // Reads the enabled attribute, defaulting to true, and routes it through the overridden
        // setEnabled. This has to follow the child lookups above, because setEnabled dereferences
        // those views.
        context.obtainStyledAttributes(attrs, R.styleable.ItemPickerContent, defStyleAttr, 0).run {
            val enabledFlag = getBoolean(R.styleable.ItemPickerContent_enabled, true)
            isEnabled = enabledFlag
            recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabled restores full opacity and the main_dark title color. Disabled dims the icon to
        // 0.3 and the top line to 0.6, and switches the title to main_dark_60.
        when (enabled) {
            true -> {
                icon.alpha = 1.0f
                topTextLine.alpha = 1.0f
                name.setTextColor(ContextCompat.getColor(context, R.color.main_dark))
            }
            false -> {
                icon.alpha = 0.3f
                topTextLine.alpha = 0.6f
                name.setTextColor(ContextCompat.getColor(context, R.color.main_dark_60))
            }
        }
    }

    /**
     * Дополнительно зацепить айдишку к контейнеру
     * и прибить с 4 сторон
     */
    fun ConstraintSet.constrainToParent(view: View, parentView: View) {
        connect(view.id, ConstraintSet.TOP, parentView.id, ConstraintSet.TOP)
        connect(view.id, ConstraintSet.START, parentView.id, ConstraintSet.START)
        connect(view.id, ConstraintSet.END, parentView.id, ConstraintSet.END)
        connect(view.id, ConstraintSet.BOTTOM, parentView.id, ConstraintSet.BOTTOM)
    }

    /**
     * Работа с данными
     */
    fun bind(container: BaseContractContainer<*>?) {

        // A null container shows the empty-state text instead of the content, while a non-null one
        // hides that text and fills the content.
        if (container != null) {
            findViewById<TextView>(R.id.textEmpty).hide()
            findViewById<LinearLayout>(R.id.contentContainer).show()

            icon.show()
            IconUtils.loadIcon(icon, container.imageName)

            name.text = container.title

            // Нет дополнительной строки для MASTER_ACCOUNT
            if (container.containerType == ContainerType.MASTER_ACCOUNT) {
                topTextLine.hide()
                name.maxLines = 2
                return
            }
            topTextLine.show()
            name.maxLines = 1

            // A null masked number sets the status text to GONE, so it takes no space in the line.
            container.maskedNumber?.let {
                topStatusText.isVisible = true
                topStatusText.text = it
            } ?: run {
                topStatusText.isGone = true
            }

            // Отображаем иконки карты
            if (container.hasCard == true) {
                // This branch is reached only when hasCard is exactly true, so a null flag is
                // handled like false.
                paymentSystemIcon.isVisible = true
                // Any value other than the four listed names, including null, falls back to the
                // Visa drawable. For example, "amex" shows the Visa icon.
                val provider = when (container.paymentSystem) {
                    "visa" -> R.drawable.ic_card_provider_visa
                    "mastercard" -> R.drawable.ic_card_provider_mastercard
                    "mir" -> R.drawable.ic_card_provider_mir
                    "unionPay" -> R.drawable.ic_card_provider_unionpay
                    else -> R.drawable.ic_card_provider_visa
                }
                val paymentSystem = ContextCompat.getDrawable(context, provider)

                paymentSystemIcon.setImageDrawable(paymentSystem)

                // At most one mobile payment icon is shown, checked in the order Google Pay,
                // Samsung Pay, Mir Pay. For example, hasGpay null with hasSpay and hasMpay both
                // true shows Samsung Pay.
                when {
                    container.hasGpay == true -> {
                        // Подключен google pay
                        mobilePayIcon.isVisible = true
                        // Inside this branch the local icon hides the icon ImageView property.
                        val icon =
                            ContextCompat.getDrawable(context, R.drawable.ic_card_paypass_googlepay)

                        mobilePayIcon.setImageDrawable(icon)
                    }
                    container.hasSpay == true -> {
                        // Подключен samsung pay
                        mobilePayIcon.isVisible = true
                        ContextCompat.getDrawable(context, R.drawable.ic_card_paypass_samsungpay)
                            .run {
                                mobilePayIcon.setImageDrawable(this)
                            }
                    }
                    container.hasMpay == true -> {
                        // Подключен mir pay
                        mobilePayIcon.isVisible = true
                        ContextCompat.getDrawable(context, R.drawable.ic_card_paypass_mirpay)
                            .run {
                                mobilePayIcon.setImageDrawable(this)
                            }
                    }
                    else -> mobilePayIcon.isGone = true
                }
            } else {
                // Both the payment system icon and the mobile pay icon are hidden here.
                paymentSystemIcon.isGone = true
                mobilePayIcon.isGone = true
            }
        } else {
            icon.hide()

            topTextLine.hide()

            findViewById<LinearLayout>(R.id.contentContainer).hide()
            findViewById<TextView>(R.id.textEmpty).show()
            findViewById<TextView>(R.id.textEmpty).text = emptyText
        }
    }
}
