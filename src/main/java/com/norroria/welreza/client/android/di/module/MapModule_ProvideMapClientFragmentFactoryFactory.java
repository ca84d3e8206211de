/*
 * Exposes MapModule.getClientFragmentFactory as a Dagger factory. The module caches the first
 * instance it creates, so repeated get() calls on one module return the same object. If the
 * module's reflective creation failed and returned null, checkNotNullFromProvides throws a
 * NullPointerException here.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.map.MapClientFragmentFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapModule_ProvideMapClientFragmentFactoryFactory implements Factory<MapClientFragmentFactory> {
  private final MapModule module;

  public MapModule_ProvideMapClientFragmentFactoryFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public MapClientFragmentFactory get() {
    return provideMapClientFragmentFactory(module);
  }

  public static MapModule_ProvideMapClientFragmentFactoryFactory create(MapModule module) {
    return new MapModule_ProvideMapClientFragmentFactoryFactory(module);
  }

  public static MapClientFragmentFactory provideMapClientFragmentFactory(MapModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getClientFragmentFactory());
  }
}
