/*
 * Dagger factory held as an enum singleton. get builds a new ChatComparator on each call, with no
 * dependencies to resolve.
 */
package ru.welreza.android.domain.usecase.chat;

import dagger.internal.Factory;

public enum ChatComparator_Factory implements Factory<ChatComparator> {
  INSTANCE;

  @Override
  public ChatComparator get() {  
    return new ChatComparator();
  }

  public static Factory<ChatComparator> create() {  
    return INSTANCE;
  }
}
