/*
 * Builds ShortcutHelperN objects for Dagger from a Context provider passed to the constructor.
 * get() fetches a Context on each call and hands it to newInstance, so every call returns a new
 * helper; this factory has no static create method.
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
public final class ShortcutHelperN_Factory implements Factory<ShortcutHelperN> {
  private Provider<Context> contextProvider;

  public ShortcutHelperN_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortcutHelperN get() {
    return newInstance(contextProvider.get());
  }

  public static ShortcutHelperN newInstance(Context context) {
    return new ShortcutHelperN(context);
  }
}
