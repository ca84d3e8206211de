/*
 * Dagger factory for BasePostOfficeViewModelMapper. It keeps a Resources provider and, on each
 * get(), pulls Resources from it and passes them to newInstance, so every call builds a new
 * mapper.
 */
package com.norroria.welreza.client.android.ui.po.details.viewmodel;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BasePostOfficeViewModelMapper_Factory implements Factory<BasePostOfficeViewModelMapper> {
  private final Provider<Resources> resourcesProvider;

  public BasePostOfficeViewModelMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BasePostOfficeViewModelMapper get() {
    return newInstance(resourcesProvider.get());
  }

  /**
   * Static entry points: create wraps a provider in a factory, while newInstance builds a mapper
   * directly from already resolved Resources.
   */
  public static BasePostOfficeViewModelMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new BasePostOfficeViewModelMapper_Factory(resourcesProvider);
  }

  public static BasePostOfficeViewModelMapper newInstance(Resources resources) {
    return new BasePostOfficeViewModelMapper(resources);
  }
}
