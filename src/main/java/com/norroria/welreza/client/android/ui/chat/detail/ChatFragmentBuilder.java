/*
 * Collects chat fragment arguments into one Bundle and attaches it to a new or caller-supplied
 * ChatFragment; injectArguments reads the same keys back into the fragment's mChatId and
 * mStableText fields.
 */
package com.norroria.welreza.client.android.ui.chat.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class ChatFragmentBuilder {
  /**
   * Every build call attaches this same Bundle instance, so fragments built from one builder share
   * it.
   */
  private final Bundle mArguments = new Bundle();

  public ChatFragmentBuilder chatId(@NonNull String chatId) {
    mArguments.putString("chatId", chatId);
    return this;
  }

  public ChatFragmentBuilder stableText(@NonNull String stableText) {
    mArguments.putString("stableText", stableText);
    return this;
  }

  /**
   * Each key is copied only when present, so a missing key leaves that field at its current value,
   * and a fragment with no arguments is left unchanged.
   */
  public static final void injectArguments(@NonNull ChatFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args != null && args.containsKey("chatId")) {
      fragment.mChatId = args.getString("chatId");
    }
    if (args != null && args.containsKey("stableText")) {
      fragment.mStableText = args.getString("stableText");
    }
  }

  @NonNull
  public ChatFragment build() {
    ChatFragment fragment = new ChatFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends ChatFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
