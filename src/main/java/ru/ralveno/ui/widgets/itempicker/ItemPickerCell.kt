/*
 * Defines a checkable picker row that inflates its layout, exposes the inner ItemPickerContent and
 * divider, and keeps a private checked flag. Clicks on the inflated layout go through setChecked,
 * which stores the flag, notifies checkedListener and then copies the value onto the layout's
 * radio button.
 */
package ru.ralveno.ui.widgets.itempicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import extensions.setThrottledClick

import ru.ralveno.sdk.R

/**
 * Стандартная ячейка для Item Picker'а
 */
internal class ItemPickerCell(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val itemPickerContent: ItemPickerContent
    val divider: View

    /**
     * Используется для заморозки галки у ячейки
     */
    var lockUncheckByClick: Boolean = false

    private var checked: Boolean = false

    var checkedListener: ((Boolean) -> Unit)? = null

    init {
        // The layout is inflated without attaching it so it can be added explicitly below, and the
        // child lookups run on this inflated view.
        val view = LayoutInflater.from(context).inflate(R.layout.item_picker_cell, this, false)
        itemPickerContent = view.findViewById(R.id.itemPickerContent)
        divider = view.findViewById(R.id.divider)
        val constraints = ConstraintSet()
        addView(view)
        constraints.applyTo(this)
        constraints.constrainToParent(view, this)

        // With lockUncheckByClick set, a click only checks an unchecked cell and leaves a checked
        // one as it is. Otherwise each click flips the state, so a checked cell becomes unchecked.
        view.setThrottledClick {
            if (lockUncheckByClick) {
                if (!checked) {
                    setChecked(true)
                }
                return@setThrottledClick
            }

            if (!lockUncheckByClick) {
                setChecked(!checked)
            }
        }
    }

    /**
     * Проставить или убрать галочку ячейки
     */
    fun setChecked(newState: Boolean) {
        // The listener fires on every call, even when newState equals the current value, and it
        // runs before the radio button changes.
        checked = newState

        checkedListener?.invoke(checked)

        findViewById<RadioButton>(R.id.radioButton).isChecked = checked
    }

    /**
     * Дополнительно зацепить айдишку к контейнеру
     * и прибить с 4 сторон
     */
    fun ConstraintSet.constrainToParent(view: View, parentView: View) {
        // Connects each of the view's four edges to the matching edge of the parent, using both
        // views' ids.
        connect(view.id, ConstraintSet.TOP, parentView.id, ConstraintSet.TOP)
        connect(view.id, ConstraintSet.START, parentView.id, ConstraintSet.START)
        connect(view.id, ConstraintSet.END, parentView.id, ConstraintSet.END)
        connect(view.id, ConstraintSet.BOTTOM, parentView.id, ConstraintSet.BOTTOM)
    }
}
