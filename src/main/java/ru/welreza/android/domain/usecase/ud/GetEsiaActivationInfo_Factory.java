/*
 * Dagger factory that builds a GetEsiaActivationInfo from an AuthEsiaApi and a SettingsRepository,
 * pulling both from its providers on each get() call. newInstance constructs the same object from
 * values already at hand.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.AuthEsiaApi;
import ru.welreza.android.repository.SettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetEsiaActivationInfo_Factory implements Factory<GetEsiaActivationInfo> {
  private Provider<AuthEsiaApi> apiProvider;

  private Provider<SettingsRepository> repositoryProvider;

  // Providers are taken api first and repository second. newInstance passes them to the
  // GetEsiaActivationInfo constructor in the same order.
  public GetEsiaActivationInfo_Factory(Provider<AuthEsiaApi> apiProvider,
      Provider<SettingsRepository> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEsiaActivationInfo get() {
    return newInstance(apiProvider.get(), repositoryProvider.get());
  }

  public static GetEsiaActivationInfo newInstance(AuthEsiaApi api,
      SettingsRepository repository) {
    return new GetEsiaActivationInfo(api, repository);
  }
}
