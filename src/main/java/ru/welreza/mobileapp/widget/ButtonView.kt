/*
 * A MaterialButton that adds only @JvmOverloads constructors, so it can be built from code or
 * inflated from XML.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

open class ButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialButton(context, attrs, defStyleAttr)
