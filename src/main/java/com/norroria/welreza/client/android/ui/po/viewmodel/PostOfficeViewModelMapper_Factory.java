/*
 * Dagger factory that builds a new PostOfficeViewModelMapper on each get, using Resources from the
 * injected provider.
 */
package com.norroria.welreza.client.android.ui.po.viewmodel;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeViewModelMapper_Factory implements Factory<PostOfficeViewModelMapper> {
  private final Provider<Resources> resourcesProvider;

  public PostOfficeViewModelMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PostOfficeViewModelMapper get() {
    // The provider is queried on each call rather than at construction, so every mapper receives
    // whatever Resources the provider yields at that moment.
    return newInstance(resourcesProvider.get());
  }

  public static PostOfficeViewModelMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new PostOfficeViewModelMapper_Factory(resourcesProvider);
  }

  /**
   * Static path for creating a mapper straight from Resources without a provider.
   */
  public static PostOfficeViewModelMapper newInstance(Resources resources) {
    return new PostOfficeViewModelMapper(resources);
  }
}
