/*
 * A LinearLayout that acts as a button with a title and a subtitle line, whose child views are
 * inflated from a part layout only once XML inflation finishes. The constructor only reads the
 * optional size attributes, and onFinishInflate applies them after the children exist. Press
 * changes swap text colors and background, but only while the view is clickable. setProgress turns
 * clickability off so presses leave the look unchanged. fadeIn fades the subtitle out and back,
 * and SetStateAnimatorListener uses its midpoint to change the text.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.norroria.welreza.client.android.R
import kotlin.LazyThreadSafetyMode
import ru.welreza.android.utils.extensions.getDrawableCompat
import ru.welreza.android.utils.extensions.inflate
import ru.welreza.android.utils.extensions.setTextColorRes

class TitleSubtitleButton(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

  /**
   * Runs 1 to 0 over 600 ms, then one reversed repeat back to 1, so 1200 ms in all, and the repeat
   * boundary falls when the subtitle is invisible.
   */
  val fadeIn: ObjectAnimator by lazy {
    ObjectAnimator.ofFloat(subtitle, "alpha", 1f, 0f).apply {
      duration = 600L
      repeatCount = 1
      repeatMode = ValueAnimator.REVERSE
    }
  }

  /**
   * Valid only after initLayout has inflated the part layout; an earlier access throws from the
   * non-null assertion.
   */
  val title: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) {
    findViewById<AppCompatTextView>(R.id.textTitle)!!
  }
  val subtitle: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) {
    findViewById<AppCompatTextView>(R.id.textSubtitle)!!
  }

  /**
   * Read at construction and applied in initLayout, so a new value takes effect only if set before
   * onFinishInflate.
   */
  var paddingValue: Int =
    resources.getDimension(R.dimen.micro_margin).toInt()

  /**
   * Null means the attribute was absent, and the layout's own text size is kept.
   */
  private var titleSizeAttr: Float? = null
  private var subtitleSizeAttr: Float? = null

  init {
    applyAttributes(context, attributeSet)
  }

  private fun applyAttributes(context: Context, attrs: AttributeSet) {

    context.obtainStyledAttributes(attrs, R.styleable.TitleSubtitleButton).run {

      // getDimension returns pixels, which is why onFinishInflate applies the value with
      // COMPLEX_UNIT_PX; the default is never used because hasValue is checked first.
      if (hasValue(R.styleable.TitleSubtitleButton_titleSize)) {
        titleSizeAttr = getDimension(R.styleable.TitleSubtitleButton_titleSize, 14f)
      }

      if (hasValue(R.styleable.TitleSubtitleButton_subtitleSize)) {
        subtitleSizeAttr = getDimension(R.styleable.TitleSubtitleButton_subtitleSize, 12f)
      }
      recycle()
    }
  }

  private fun initLayout() {
    inflate(R.layout.part_button_title_subtitle, attachToRoot = true)
    orientation = VERTICAL
    gravity = Gravity.CENTER
    background = resources.getDrawableCompat(R.drawable.button_blue_round_available)
    setPadding(paddingValue, paddingValue, paddingValue, paddingValue)
  }

  override fun dispatchSetPressed(pressed: Boolean) {
    super.dispatchSetPressed(pressed)

    // While clickable is false, for example during setProgress(true), pressing keeps the current
    // colors and background.
    if (!isClickable) {
      return
    }

    if (pressed) {
      title.setTextColorRes(R.color.grayscale_white)
      subtitle.setTextColorRes(R.color.grayscale_white)
      background =
        resources.getDrawableCompat(R.drawable.button_blue_round_enabled_pressed)
    } else {
      title.setTextColorRes(R.color.common_xenon)
      subtitle.setTextColorRes(R.color.common_xenon)
      background =
        resources.getDrawableCompat(R.drawable.button_blue_round_available)
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    initLayout()
    // The sizes are applied here rather than in applyAttributes because the text views exist only
    // after initLayout.
    titleSizeAttr?.let { title.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
    subtitleSizeAttr?.let { subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
  }

  fun setProgress(inProgress: Boolean) {
    isClickable = !inProgress
  }
}
