/*
 * Implements member injection for ChatPresenter with an empty body, so calling injectMembers
 * leaves the presenter unchanged.
 */
package com.norroria.welreza.client.android.ui.chat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
  @Override
  public void injectMembers(ChatPresenter instance) {
  }
}
