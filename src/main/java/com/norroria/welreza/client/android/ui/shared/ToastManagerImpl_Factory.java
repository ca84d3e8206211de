/*
 * Dagger factory for ToastManagerImpl, which has no dependencies. create() returns one shared
 * factory instance, while get() builds a new ToastManagerImpl on every call.
 */
package com.norroria.welreza.client.android.ui.shared;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ToastManagerImpl_Factory implements Factory<ToastManagerImpl> {
  @Override
  public ToastManagerImpl get() {
    return newInstance();
  }

  public static ToastManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToastManagerImpl newInstance() {
    return new ToastManagerImpl();
  }

  // The holder class defers creating the shared factory until create() first reads INSTANCE.
  private static final class InstanceHolder {
    private static final ToastManagerImpl_Factory INSTANCE = new ToastManagerImpl_Factory();
  }
}
