/*
 * Supplies InjectingSavedStateViewModelFactory instances to Dagger by holding two providers of raw
 * maps and reading both whenever an instance is requested. get() pulls one map from each provider
 * and hands them to newInstance, which calls the constructor directly. create() is the static
 * entry point that wraps the two providers. Both maps are untyped, which is why unchecked and
 * rawtypes warnings are suppressed.
 */
package ru.welreza.payments.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InjectingSavedStateViewModelFactory_Factory implements Factory<InjectingSavedStateViewModelFactory> {
  private final Provider<Map> creatorProvidersProvider;

  private final Provider<Map> assistedCreatorProvidersProvider;

  public InjectingSavedStateViewModelFactory_Factory(
      Provider<Map> creatorProvidersProvider,
      Provider<Map> assistedCreatorProvidersProvider) {
    this.creatorProvidersProvider = creatorProvidersProvider;
    this.assistedCreatorProvidersProvider = assistedCreatorProvidersProvider;
  }

  @Override
  public InjectingSavedStateViewModelFactory get() {
    // Each call builds a new factory object and asks both providers again, so the maps are shared
    // between results only if the providers themselves return shared maps.
    return newInstance(creatorProvidersProvider.get(), assistedCreatorProvidersProvider.get());
  }

  public static InjectingSavedStateViewModelFactory_Factory create(
      Provider<Map> creatorProvidersProvider,
      Provider<Map> assistedCreatorProvidersProvider) {
    return new InjectingSavedStateViewModelFactory_Factory(creatorProvidersProvider, assistedCreatorProvidersProvider);
  }

  public static InjectingSavedStateViewModelFactory newInstance(
      Map creatorProviders,
      Map assistedCreatorProviders) {
    return new InjectingSavedStateViewModelFactory(creatorProviders, assistedCreatorProviders);
  }
}
