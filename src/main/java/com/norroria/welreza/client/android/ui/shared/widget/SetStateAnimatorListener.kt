/*
 * Swaps a TitleSubtitleButton's subtitle text at the repeat point of its fade animation, when the
 * subtitle is fully transparent, then detaches every listener from that animator; both button and
 * text must be set before it fires.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SetStateAnimatorListener : AnimatorListenerAdapter() {

  lateinit var button: TitleSubtitleButton
  lateinit var text: String

  override fun onAnimationRepeat(animation: Animator) {
    super.onAnimationRepeat(animation)
    button.subtitle.text = text
    button.fadeIn.removeAllListeners()
  }
}
