/*
 * Dagger factory for the NameAutoFillMapper returned by BlanksModule.createFullNameMapper, which
 * BlanksModule builds from code 1 and binds under key 1 of the NameAutoFillMapper map. The module
 * is its only dependency, so get() just calls the module method.
 */
package com.norroria.welreza.client.android.di.module.data;

import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.NameAutoFillMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlanksModule_ProvideFullNameMapperFactory implements Factory<NameAutoFillMapper> {
  private final BlanksModule module;

  public BlanksModule_ProvideFullNameMapperFactory(BlanksModule module) {
    this.module = module;
  }

  @Override
  public NameAutoFillMapper get() {
    return provideFullNameMapper(module);
  }

  public static BlanksModule_ProvideFullNameMapperFactory create(BlanksModule module) {
    return new BlanksModule_ProvideFullNameMapperFactory(module);
  }

  public static NameAutoFillMapper provideFullNameMapper(BlanksModule instance) {
    // Throws a NullPointerException if the module method returns null, keeping null out of the
    // map.
    return Preconditions.checkNotNullFromProvides(instance.createFullNameMapper());
  }
}
