/*
 * Fills StaticMapFragment's injected factory field. injectMembers takes a value from the provider
 * on each call and passes it to the static setter, which assigns the package-visible field
 * directly.
 */
package com.norroria.welreza.client.android.ui.po.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.welreza.android.map.MapClientFragmentFactory;

@QualifierMetadata
@DaggerGenerated
public final class StaticMapFragment_MembersInjector implements MembersInjector<StaticMapFragment> {
  @Override
  public void injectMembers(StaticMapFragment instance) {
    injectMapClientFragmentFactory(instance, mapClientFragmentFactoryProvider.get());
  }

  private final Provider<MapClientFragmentFactory> mapClientFragmentFactoryProvider;

  public StaticMapFragment_MembersInjector(
      Provider<MapClientFragmentFactory> mapClientFragmentFactoryProvider) {
    this.mapClientFragmentFactoryProvider = mapClientFragmentFactoryProvider;
  }

  public static void injectMapClientFragmentFactory(StaticMapFragment instance,
      MapClientFragmentFactory mapClientFragmentFactory) {
    instance.mapClientFragmentFactory = mapClientFragmentFactory;
  }
}
