/*
 * Dagger factory for the DocAutoFillMapper returned by BlanksModule.createDocIssuerMapper, which
 * BlanksModule creates from code 7 and binds under key 7 of the DocAutoFillMapper map. It has no
 * other dependencies, so get() simply calls the module method.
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
public final class BlanksModule_ProvideDocIssuerMapperFactory implements Factory<DocAutoFillMapper> {
  private final BlanksModule module;

  public BlanksModule_ProvideDocIssuerMapperFactory(BlanksModule module) {
    this.module = module;
  }

  @Override
  public DocAutoFillMapper get() {
    return provideDocIssuerMapper(module);
  }

  public static BlanksModule_ProvideDocIssuerMapperFactory create(BlanksModule module) {
    return new BlanksModule_ProvideDocIssuerMapperFactory(module);
  }

  public static DocAutoFillMapper provideDocIssuerMapper(BlanksModule instance) {
    // Throws a NullPointerException if the module method returns null, so no null enters the map.
    return Preconditions.checkNotNullFromProvides(instance.createDocIssuerMapper());
  }
}
