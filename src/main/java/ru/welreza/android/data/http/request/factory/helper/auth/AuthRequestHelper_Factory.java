/*
 * Dagger factory for AuthRequestHelper, taking providers of AccountService and
 * FeaturesFlagsCreator. create and the constructor only store them. Each get() reads one value
 * from each provider and passes them to newInstance, so a new AuthRequestHelper is built on every
 * call.
 */
package ru.welreza.android.data.http.request.factory.helper.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.request.factory.helper.featuresflags.FeaturesFlagsCreator;
import ru.welreza.android.data.manager.AccountService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthRequestHelper_Factory implements Factory<AuthRequestHelper> {
  private final Provider<AccountService> accountServiceProvider;

  // Provider for the second constructor argument; it is read only when get() runs, not when the
  // factory is constructed.
  private final Provider<FeaturesFlagsCreator> featuresFlagsCreatorProvider;

  public AuthRequestHelper_Factory(Provider<AccountService> accountServiceProvider,
      Provider<FeaturesFlagsCreator> featuresFlagsCreatorProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.featuresFlagsCreatorProvider = featuresFlagsCreatorProvider;
  }

  @Override
  public AuthRequestHelper get() {
    // Both providers are invoked on every call, in constructor-argument order.
    return newInstance(accountServiceProvider.get(), featuresFlagsCreatorProvider.get());
  }

  public static AuthRequestHelper_Factory create(Provider<AccountService> accountServiceProvider,
      Provider<FeaturesFlagsCreator> featuresFlagsCreatorProvider) {
    return new AuthRequestHelper_Factory(accountServiceProvider, featuresFlagsCreatorProvider);
  }

  // Calls the constructor directly, with no provider involved, for callers that already hold both
  // dependencies.
  public static AuthRequestHelper newInstance(AccountService accountService,
      FeaturesFlagsCreator featuresFlagsCreator) {
    return new AuthRequestHelper(accountService, featuresFlagsCreator);
  }
}
