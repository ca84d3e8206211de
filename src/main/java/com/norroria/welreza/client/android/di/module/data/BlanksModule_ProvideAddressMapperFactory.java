/*
 * Dagger factory for the NameAutoFillMapper returned by BlanksModule.createAddressMapper, which
 * BlanksModule builds from code 2 and binds under key 2 of the NameAutoFillMapper map. It needs no
 * other dependency, so get() only calls the module method.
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
public final class BlanksModule_ProvideAddressMapperFactory implements Factory<NameAutoFillMapper> {
  private final BlanksModule module;

  public BlanksModule_ProvideAddressMapperFactory(BlanksModule module) {
    this.module = module;
  }

  @Override
  public NameAutoFillMapper get() {
    return provideAddressMapper(module);
  }

  public static BlanksModule_ProvideAddressMapperFactory create(BlanksModule module) {
    return new BlanksModule_ProvideAddressMapperFactory(module);
  }

  public static NameAutoFillMapper provideAddressMapper(BlanksModule instance) {
    // A null from the module method raises a NullPointerException here instead of entering the
    // map.
    return Preconditions.checkNotNullFromProvides(instance.createAddressMapper());
  }
}
