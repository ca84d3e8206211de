/*
 * Dagger factory for PushRegistrationService that holds providers for a Context and a
 * CrashlyticsManager and builds a new service from them on each get. create only wraps the two
 * providers; newInstance is the plain constructor call and needs no providers.
 */
package ru.welreza.android.data.gcm;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushRegistrationService_Factory implements Factory<PushRegistrationService> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public PushRegistrationService_Factory(Provider<Context> contextProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  @Override
  public PushRegistrationService get() {
    // Both providers are queried each time get runs, Context first, so the service receives the
    // values they yield at that moment rather than values captured earlier.
    return newInstance(contextProvider.get(), crashlyticsManagerProvider.get());
  }

  public static PushRegistrationService_Factory create(Provider<Context> contextProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    return new PushRegistrationService_Factory(contextProvider, crashlyticsManagerProvider);
  }

  public static PushRegistrationService newInstance(Context context,
      CrashlyticsManager crashlyticsManager) {
    return new PushRegistrationService(context, crashlyticsManager);
  }
}
