/*
 * Produces a DeclarationClarificationApi from a Retrofit instance through
 * DeclarationClarificationModule.createDeclarationClarificationApi. The constructor and create
 * only store the module and the provider. Nothing is built until get(), which resolves Retrofit
 * and calls the static method.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.DeclarationClarificationApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeclarationClarificationModule_ProvideDeclarationClarificationApiFactory implements Factory<DeclarationClarificationApi> {
  private final DeclarationClarificationModule module;

  private final Provider<Retrofit> provider;

  public DeclarationClarificationModule_ProvideDeclarationClarificationApiFactory(
      DeclarationClarificationModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call resolves the Retrofit provider again and asks the module again, because this factory
   * stores no result.
   */
  @Override
  public DeclarationClarificationApi get() {
    return provideDeclarationClarificationApi(module, provider.get());
  }

  public static DeclarationClarificationModule_ProvideDeclarationClarificationApiFactory create(
      DeclarationClarificationModule module, Provider<Retrofit> provider) {
    return new DeclarationClarificationModule_ProvideDeclarationClarificationApiFactory(module, provider);
  }

  /**
   * Passes the module's result through checkNotNullFromProvides, so a module that returns null
   * causes a NullPointerException rather than a null binding.
   */
  public static DeclarationClarificationApi provideDeclarationClarificationApi(
      DeclarationClarificationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.createDeclarationClarificationApi(retrofit));
  }
}
