/*
 * Dagger factory for the DocAutoFillMapper returned by BlanksModule.createDocSerialMapper, which
 * BlanksModule builds from code 4 and binds under key 4 of the DocAutoFillMapper map. It needs
 * nothing besides the module, so get() only calls the module method.
 */
package com.norroria.welreza.client.android.di.module.data;

import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.DocAutoFillMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlanksModule_ProvideDocSerialMapperFactory implements Factory<DocAutoFillMapper> {
  private final BlanksModule module;

  public BlanksModule_ProvideDocSerialMapperFactory(BlanksModule module) {
    this.module = module;
  }

  @Override
  public DocAutoFillMapper get() {
    return provideDocSerialMapper(module);
  }

  public static BlanksModule_ProvideDocSerialMapperFactory create(BlanksModule module) {
    return new BlanksModule_ProvideDocSerialMapperFactory(module);
  }

  public static DocAutoFillMapper provideDocSerialMapper(BlanksModule instance) {
    // A null mapper raises a NullPointerException here instead of reaching the map under key 4.
    return Preconditions.checkNotNullFromProvides(instance.createDocSerialMapper());
  }
}
