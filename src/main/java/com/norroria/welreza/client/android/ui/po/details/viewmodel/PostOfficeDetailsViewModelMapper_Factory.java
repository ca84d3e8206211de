/*
 * Dagger factory for PostOfficeDetailsViewModelMapper. It holds providers for the base mapper,
 * Resources and the theme, and on each get() resolves all three and builds a new mapper through
 * newInstance.
 */
package com.norroria.welreza.client.android.ui.po.details.viewmodel;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PostOfficeDetailsViewModelMapper_Factory implements Factory<PostOfficeDetailsViewModelMapper> {
  private final Provider<BasePostOfficeViewModelMapper> mapperProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Resources.Theme> themeProvider;

  public PostOfficeDetailsViewModelMapper_Factory(Provider<BasePostOfficeViewModelMapper> mapperProvider,
      Provider<Resources> resourcesProvider, Provider<Resources.Theme> themeProvider) {
    this.mapperProvider = mapperProvider;
    this.resourcesProvider = resourcesProvider;
    this.themeProvider = themeProvider;
  }

  @Override
  public PostOfficeDetailsViewModelMapper get() {
    // Providers are resolved in argument order at call time, so the mapper receives whatever each
    // provider returns at that moment, including the theme used for the accent color.
    return newInstance(mapperProvider.get(), resourcesProvider.get(), themeProvider.get());
  }

  public static PostOfficeDetailsViewModelMapper_Factory create(
      Provider<BasePostOfficeViewModelMapper> mapperProvider, Provider<Resources> resourcesProvider,
      Provider<Resources.Theme> themeProvider) {
    return new PostOfficeDetailsViewModelMapper_Factory(mapperProvider, resourcesProvider, themeProvider);
  }

  /**
   * Parameter order matches the mapper constructor: base mapper, resources, theme.
   */
  public static PostOfficeDetailsViewModelMapper newInstance(
      BasePostOfficeViewModelMapper mapper, Resources resources, Resources.Theme theme) {
    return new PostOfficeDetailsViewModelMapper(mapper, resources, theme);
  }
}
