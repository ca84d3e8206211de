/*
 * Dagger factory building a ResourcesStringProvider around Android Resources obtained from an
 * injected provider.
 */
package ru.welreza.android.domain.provider;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ResourcesStringProvider_Factory implements Factory<ResourcesStringProvider> {
  private final Provider<Resources> resourcesProvider;

  public ResourcesStringProvider_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ResourcesStringProvider get() {
    // Resources are fetched from the provider on each call and a new string provider is
    // constructed every time, so nothing is cached here.
    return newInstance(resourcesProvider.get());
  }

  /**
   * Only stores the provider; resolution waits for get.
   */
  public static ResourcesStringProvider_Factory create(Provider<Resources> resourcesProvider) {
    return new ResourcesStringProvider_Factory(resourcesProvider);
  }

  public static ResourcesStringProvider newInstance(Resources resources) {
    return new ResourcesStringProvider(resources);
  }
}
