/*
 * Creates StringHelperImpl objects for Dagger from a provider of Resources. get() resolves the
 * provider when called and passes the Resources to newInstance, so each call constructs a new
 * helper with an empty Paint cache; create wraps a provider in a new factory.
 */
package com.norroria.welreza.client.android.base.helper;

import android.content.res.Resources;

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
public final class StringHelperImpl_Factory implements Factory<StringHelperImpl> {
  private final Provider<Resources> resourcesProvider;

  public StringHelperImpl_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StringHelperImpl get() {
    return newInstance(resourcesProvider.get());
  }

  public static StringHelperImpl_Factory create(Provider<Resources> resourcesProvider) {
    return new StringHelperImpl_Factory(resourcesProvider);
  }

  public static StringHelperImpl newInstance(Resources resources) {
    return new StringHelperImpl(resources);
  }
}
