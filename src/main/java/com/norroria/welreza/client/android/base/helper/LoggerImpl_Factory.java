/*
 * Dagger factory kept as one enum constant; create() returns that constant and every get() builds
 * a new LoggerImpl.
 */
package com.norroria.welreza.client.android.base.helper;

import dagger.internal.Factory;

public enum LoggerImpl_Factory implements Factory<LoggerImpl> {
  INSTANCE;

  @Override
  public LoggerImpl get() {
    return new LoggerImpl();
  }

  public static Factory<LoggerImpl> create() {
    return INSTANCE;
  }
}
