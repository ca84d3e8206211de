/*
 * Dagger factory that builds UpdateAgreement from an AdvMobileApi provider: get asks the provider
 * for an API on every call and passes it to newInstance, which holds the only constructor call.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.AdvMobileApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateAgreement_Factory implements Factory<UpdateAgreement> {
  /**
   * Assigned once in the constructor and never replaced, though not declared final.
   */
  private Provider<AdvMobileApi> apiProvider;

  public UpdateAgreement_Factory(Provider<AdvMobileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdateAgreement get() {
    return newInstance(apiProvider.get());
  }

  public static UpdateAgreement_Factory create(Provider<AdvMobileApi> apiProvider) {
    return new UpdateAgreement_Factory(apiProvider);
  }

  public static UpdateAgreement newInstance(AdvMobileApi api) {
    return new UpdateAgreement(api);
  }
}
