/*
 * Dagger factory that builds PollsApiImpl from a provider of PollsRequestApi. get() resolves the
 * provider and passes the value to newInstance(), which calls the PollsApiImpl constructor.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.retrofit.api.PollsRequestApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PollsApiImpl_Factory implements Factory<PollsApiImpl> {
  private final Provider<PollsRequestApi> apiProvider;

  public PollsApiImpl_Factory(Provider<PollsRequestApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  // Returns a new PollsApiImpl per call. Any reuse depends on the provider, not on this factory.
  @Override
  public PollsApiImpl get() {
    return newInstance(apiProvider.get());
  }

  public static PollsApiImpl_Factory create(Provider<PollsRequestApi> apiProvider) {
    return new PollsApiImpl_Factory(apiProvider);
  }

  public static PollsApiImpl newInstance(PollsRequestApi api) {
    return new PollsApiImpl(api);
  }
}
