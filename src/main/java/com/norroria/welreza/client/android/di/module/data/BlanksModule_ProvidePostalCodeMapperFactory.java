/*
 * Dagger factory for the NameAutoFillMapper returned by BlanksModule.createPostalCodeMapper, which
 * BlanksModule creates from code 3 and binds under key 3 of the NameAutoFillMapper map. It needs
 * no other dependency, so each get() only calls the module method.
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
public final class BlanksModule_ProvidePostalCodeMapperFactory implements Factory<NameAutoFillMapper> {
  private final BlanksModule module;

  public BlanksModule_ProvidePostalCodeMapperFactory(BlanksModule module) {
    this.module = module;
  }

  @Override
  public NameAutoFillMapper get() {
    return providePostalCodeMapper(module);
  }

  public static BlanksModule_ProvidePostalCodeMapperFactory create(BlanksModule module) {
    return new BlanksModule_ProvidePostalCodeMapperFactory(module);
  }

  public static NameAutoFillMapper providePostalCodeMapper(BlanksModule instance) {
    // A null from the module method raises a NullPointerException here rather than being placed
    // under key 3.
    return Preconditions.checkNotNullFromProvides(instance.createPostalCodeMapper());
  }
}
