/*
 * Creates DeclarationClarificationRepositoryImpl from one provider of the declaration
 * clarification API. create() wraps the provider, get() resolves it on demand, and newInstance()
 * builds the repository from an API that is already resolved.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.DeclarationClarificationApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeclarationClarificationRepositoryImpl_Factory implements Factory<DeclarationClarificationRepositoryImpl> {
  private final Provider<DeclarationClarificationApi> declarationClarificationApiProvider;

  public DeclarationClarificationRepositoryImpl_Factory(
      Provider<DeclarationClarificationApi> declarationClarificationApiProvider) {
    // The provider is stored unresolved; a null value here only fails with a NullPointerException
    // once get() calls it.
    this.declarationClarificationApiProvider = declarationClarificationApiProvider;
  }

  @Override
  public DeclarationClarificationRepositoryImpl get() {
    // A new repository is built on every call.
    return newInstance(declarationClarificationApiProvider.get());
  }

  public static DeclarationClarificationRepositoryImpl_Factory create(
      Provider<DeclarationClarificationApi> declarationClarificationApiProvider) {
    return new DeclarationClarificationRepositoryImpl_Factory(declarationClarificationApiProvider);
  }

  public static DeclarationClarificationRepositoryImpl newInstance(
      DeclarationClarificationApi declarationClarificationApi) {
    return new DeclarationClarificationRepositoryImpl(declarationClarificationApi);
  }
}
