/*
 * Supplies ToastHelperImpl objects for Dagger, each built with a Context. create wraps a Context
 * provider in a new factory; get() asks that provider for a Context at call time and forwards it
 * to newInstance, which runs the constructor, so every call gives a new helper.
 */
package com.norroria.welreza.client.android.base.helper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ToastHelperImpl_Factory implements Factory<ToastHelperImpl> {
  private final Provider<Context> contextProvider;

  public ToastHelperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastHelperImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ToastHelperImpl_Factory create(Provider<Context> contextProvider) {
    return new ToastHelperImpl_Factory(contextProvider);
  }

  public static ToastHelperImpl newInstance(Context context) {
    return new ToastHelperImpl(context);
  }
}
