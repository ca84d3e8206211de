/*
 * Dagger factory that builds SendMailRequestFactory objects from a MobileApiRequestFactoryHelper
 * provider and an AuthRequestHelper provider. create stores the two providers, and each get asks
 * both for a value and passes them to newInstance, which calls the constructor directly.
 * newInstance also lets callers build one from values they already hold, without providers.
 */
package ru.welreza.android.data.http.request.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendMailRequestFactory_Factory implements Factory<SendMailRequestFactory> {
  private final Provider<MobileApiRequestFactoryHelper> helperProvider;

  private final Provider<AuthRequestHelper> authHelperProvider;

  public SendMailRequestFactory_Factory(Provider<MobileApiRequestFactoryHelper> helperProvider,
      Provider<AuthRequestHelper> authHelperProvider) {
    this.helperProvider = helperProvider;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public SendMailRequestFactory get() {
    // Every call builds a new SendMailRequestFactory. The helper is fetched before the auth
    // helper, in the constructor's parameter order.
    return newInstance(helperProvider.get(), authHelperProvider.get());
  }

  public static SendMailRequestFactory_Factory create(
      Provider<MobileApiRequestFactoryHelper> helperProvider,
      Provider<AuthRequestHelper> authHelperProvider) {
    return new SendMailRequestFactory_Factory(helperProvider, authHelperProvider);
  }

  public static SendMailRequestFactory newInstance(MobileApiRequestFactoryHelper helper,
      AuthRequestHelper authHelper) {
    return new SendMailRequestFactory(helper, authHelper);
  }
}
