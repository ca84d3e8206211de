/*
 * A Toolbar with black text on white and an end-aligned progress spinner that starts hidden. In
 * progress mode it shows the spinner and replaces the title with the refreshing string, while the
 * real title is kept in savedTitle. Title changes made during progress update only savedTitle, so
 * the latest one appears when progress ends. The progress flag and savedTitle are kept across
 * instance state in a Bundle.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.norroria.welreza.client.android.R
import ru.welreza.android.utils.extensions.getDimensionPixelSize
import ru.welreza.android.utils.extensions.getString
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible

open class TypefaceToolbar(context: Context, attributeSet: AttributeSet?) : Toolbar(context, attributeSet) {

  private val progressBar = MaterialProgressBar(context)
  private val refreshingTitle = getString(R.string.refreshing)

  private var progress = false

  /**
   * Здесь хранится основой заголовок тулбара, если activity находится в режиме "это загрузка"
   */
  private var savedTitle: CharSequence? = null

  /**
   * The spinner is square, extra_big_margin on each side, and stays gone until setProgress(true).
   */
  init {
    val layoutParams = LinearLayout.LayoutParams(
        getDimensionPixelSize(R.dimen.extra_big_margin), getDimensionPixelSize(R.dimen.extra_big_margin)
    ).apply {
      gravity = Gravity.END
    }

    progressBar.indeterminateDrawable.setColorFilter(
        ContextCompat.getColor(context, R.color.grayscale_black), PorterDuff.Mode.SRC_IN
    )
    setTitleTextColor(ContextCompat.getColor(context, R.color.grayscale_black))
    setBackgroundColor(ContextCompat.getColor(context, R.color.grayscale_white))

    addView(progressBar, layoutParams)
    progressBar.makeGone()
  }

  /**
   * Must run only on real transitions; a second true call would save the refreshing text as the
   * title, which the inequality check in setProgress prevents.
   */
  private fun applyProgressTitle(progress: Boolean) {
    if (progress) {
      savedTitle = title
      super.setTitle(refreshingTitle)
    } else {
      super.setTitle(savedTitle)
      savedTitle = null
    }
  }

  /**
   * For example, true with title A saves A and shows refreshing; setTitle(B) meanwhile stores B;
   * false then shows B.
   */
  fun setProgress(progress: Boolean) {
    if (progress != this.progress) {

      if (progress) {
        progressBar.makeVisible()
      } else {
        progressBar.makeGone()
      }
      this.progress = progress
      applyProgressTitle(progress)
    }
  }

  fun getProgress() = progress

  /**
   * A non-Bundle state goes to super unchanged; super.setTitle here bypasses the override so the
   * refreshing text is shown, not stored.
   */
  override fun onRestoreInstanceState(state: Parcelable?) {
    (state as? Bundle)?.let {
      progress = it.getBoolean("progress")
      savedTitle = it.getString("title")
      if (progress) {
        progressBar.makeVisible()
        super.setTitle(refreshingTitle)
      }
      val parcelable = it.getParcelable<Parcelable>("super")
      super.onRestoreInstanceState(parcelable)
    } ?: super.onRestoreInstanceState(state)
  }

  override fun onSaveInstanceState(): Parcelable? {
    val bundle = Bundle()
    bundle.putParcelable("super", super.onSaveInstanceState())
    bundle.putBoolean("progress", progress)
    // Stored as a plain String, so any styling spans in the saved title are lost on restore.
    bundle.putString("title", savedTitle?.toString())
    return bundle
  }

  /**
   * During progress the resource is resolved and kept for later instead of being shown.
   */
  override fun setTitle(titleResId: Int) {
    if (progress) {
      savedTitle = getString(titleResId)
    } else {
      super.setTitle(titleResId)
    }
  }

  override fun setTitle(title: CharSequence?) {
    if (progress) {
      savedTitle = title
    } else {
      super.setTitle(title)
    }
  }

}
