/*
 * A toggle whose isChecked reports only userChecked, which becomes true on callOnClick or
 * setChecked(true) and returns to false only through resetState. setChecked(false) is ignored, so
 * once checked it stays checked until reset. resetState unchecks silently by detaching the
 * remembered listener during the change and then reattaching it.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.ToggleButton

/**
 * Кнопка, которая является checked в случае, когда пользователь действительно нажал на neё.
 */
class ToggledOnceButton(context: Context, attributeSet: AttributeSet) : ToggleButton(context, attributeSet) {

  private var userChecked = false
  /**
   * Last non-null listener given; kept so resetState can restore it after detaching with null.
   */
  private var listener: CompoundButton.OnCheckedChangeListener? = null

  fun resetState() {
    userChecked = false
    setOnCheckedChangeListener(null)
    super.setChecked(false)
    setOnCheckedChangeListener(listener)
  }

  override fun callOnClick(): Boolean {
    userChecked = true
    return super.callOnClick()
  }

  override fun isChecked(): Boolean {
    return userChecked
  }

  /**
   * A false argument changes nothing, so only resetState can uncheck the button.
   */
  override fun setChecked(checked: Boolean) {
    if (!userChecked && checked) {
      userChecked = checked
    }
    if (checked) {
      super.setChecked(checked)
    }
  }

  override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
    if (listener != null) {
      this.listener = listener
    }
    super.setOnCheckedChangeListener(listener)
  }
}
