/*
 * Fills SearchMapFragment's injected factory field. injectMembers takes a value from the provider
 * on each call and hands it to the static setter, which writes the package-visible field directly.
 */
package com.norroria.welreza.client.android.ui.po.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.welreza.android.map.MapClientFragmentFactory;

@QualifierMetadata
@DaggerGenerated
public final class SearchMapFragment_MembersInjector implements MembersInjector<SearchMapFragment> {
  @Override
  public void injectMembers(SearchMapFragment instance) {
    injectMapClientFragmentFactory(instance, mapClientFragmentFactoryProvider.get());
  }

  private final Provider<MapClientFragmentFactory> mapClientFragmentFactoryProvider;

  public SearchMapFragment_MembersInjector(
      Provider<MapClientFragmentFactory> mapClientFragmentFactoryProvider) {
    this.mapClientFragmentFactoryProvider = mapClientFragmentFactoryProvider;
  }

  public static void injectMapClientFragmentFactory(SearchMapFragment instance,
      MapClientFragmentFactory mapClientFragmentFactory) {
    instance.mapClientFragmentFactory = mapClientFragmentFactory;
  }
}
