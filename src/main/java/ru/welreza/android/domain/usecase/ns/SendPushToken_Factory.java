/*
 * Dagger factory that builds a new SendPushToken on each get call from four providers: the token
 * API, the token preferences, the notification API and the mobile API use-case dependencies.
 * create only wraps the providers, while newInstance builds straight from ready values.
 */
package ru.welreza.android.domain.usecase.ns;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.PushTokenPreferences;
import ru.welreza.android.domain.provider.api.NotificationMobileApi;
import ru.welreza.android.domain.provider.api.PushTokenApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendPushToken_Factory implements Factory<SendPushToken> {
  private final Provider<PushTokenApi> apiProvider;

  private final Provider<PushTokenPreferences> preferencesProvider;

  private final Provider<NotificationMobileApi> mobileApiProvider;

  private final Provider<MobileApiUseCaseDeps> depsProvider;

  public SendPushToken_Factory(Provider<PushTokenApi> apiProvider,
      Provider<PushTokenPreferences> preferencesProvider,
      Provider<NotificationMobileApi> mobileApiProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.mobileApiProvider = mobileApiProvider;
    this.depsProvider = depsProvider;
  }

  public static SendPushToken_Factory create(Provider<PushTokenApi> apiProvider,
      Provider<PushTokenPreferences> preferencesProvider,
      Provider<NotificationMobileApi> mobileApiProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    return new SendPushToken_Factory(apiProvider, preferencesProvider, mobileApiProvider, depsProvider);
  }

  public static SendPushToken newInstance(PushTokenApi api, PushTokenPreferences preferences,
      NotificationMobileApi mobileApi, MobileApiUseCaseDeps deps) {
    return new SendPushToken(api, preferences, mobileApi, deps);
  }

  @Override
  public SendPushToken get() {
    // Each provider is queried on every call, so whether collaborators are shared depends on their
    // scoping in the graph. Arguments follow the SendPushToken constructor order (api,
    // preferences, mobileApi, deps), which differs from the order in which SendPushToken declares
    // its fields.
    return newInstance(apiProvider.get(), preferencesProvider.get(), mobileApiProvider.get(), depsProvider.get());
  }
}
