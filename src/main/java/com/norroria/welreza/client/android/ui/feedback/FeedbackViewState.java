package com.norroria.welreza.client.android.ui.feedback;

import icepick.State;

/**
 * Модель состояния обратной связи.
 */
public class FeedbackViewState {
  /** Телефон для обратной связи. */
  @State
  String mFeedbackPhone;
}
