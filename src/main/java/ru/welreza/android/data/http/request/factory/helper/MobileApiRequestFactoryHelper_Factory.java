/*
 * Dagger factory for MobileApiRequestFactoryHelper. It holds a provider for ApiInfo and one for
 * the user-agent string. Each get() reads both and passes them to newInstance, which calls the
 * helper's constructor.
 */
package ru.welreza.android.data.http.request.factory.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.ApiInfo;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileApiRequestFactoryHelper_Factory implements Factory<MobileApiRequestFactoryHelper> {
  private final Provider<ApiInfo> mobileApiApiInfoProvider;

  // A plain String binding, so which string arrives depends on how String is bound in the graph.
  private final Provider<String> userAgentProvider;

  public MobileApiRequestFactoryHelper_Factory(Provider<ApiInfo> mobileApiApiInfoProvider,
      Provider<String> userAgentProvider) {
    this.mobileApiApiInfoProvider = mobileApiApiInfoProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public MobileApiRequestFactoryHelper get() {
    // Both providers are invoked on every call, so each call yields a newly constructed helper.
    return newInstance(mobileApiApiInfoProvider.get(), userAgentProvider.get());
  }

  public static MobileApiRequestFactoryHelper_Factory create(
      Provider<ApiInfo> mobileApiApiInfoProvider, Provider<String> userAgentProvider) {
    return new MobileApiRequestFactoryHelper_Factory(mobileApiApiInfoProvider, userAgentProvider);
  }

  // Takes already-resolved values, so the helper can be built without going through providers.
  public static MobileApiRequestFactoryHelper newInstance(ApiInfo ApiInfo, String userAgent) {
    return new MobileApiRequestFactoryHelper(ApiInfo, userAgent);
  }
}
