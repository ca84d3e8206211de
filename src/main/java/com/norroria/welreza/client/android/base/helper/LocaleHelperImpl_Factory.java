/*
 * Stateless enum singleton: create always returns INSTANCE, and each get() constructs a new
 * LocaleHelperImpl with no dependencies.
 */
package com.norroria.welreza.client.android.base.helper;

import dagger.internal.Factory;

public enum LocaleHelperImpl_Factory implements Factory<LocaleHelperImpl> {
  INSTANCE;

  @Override
  public LocaleHelperImpl get() {
    return new LocaleHelperImpl();
  }

  public static Factory<LocaleHelperImpl> create() {
    return INSTANCE;
  }
}
