/*
 * Creates PushTokenPreferencesImpl objects for Dagger from three providers: the Context, the
 * PushSubscriptionEventMapper and the CrashlyticsManager. Each get() call takes one value from
 * each provider and passes the three to newInstance. newInstance calls the constructor with them
 * in that fixed order.
 */
package ru.welreza.android.data.sp;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.mapper.entity.ns.PushSubscriptionEventMapper;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushTokenPreferencesImpl_Factory implements Factory<PushTokenPreferencesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PushSubscriptionEventMapper> pushSubscriptionEventMapperProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  public PushTokenPreferencesImpl_Factory(Provider<Context> contextProvider,
      Provider<PushSubscriptionEventMapper> pushSubscriptionEventMapperProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.pushSubscriptionEventMapperProvider = pushSubscriptionEventMapperProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
  }

  @Override
  public PushTokenPreferencesImpl get() {
    // Each call queries all three providers and builds a new object. The arguments must stay in
    // the constructor's order of context, mapper and crash reporter.
    return newInstance(contextProvider.get(), pushSubscriptionEventMapperProvider.get(), crashlyticsManagerProvider.get());
  }

  /**
   * Static builder for the factory. It only stores the providers and does not query them until
   * get() is called.
   */
  public static PushTokenPreferencesImpl_Factory create(Provider<Context> contextProvider,
      Provider<PushSubscriptionEventMapper> pushSubscriptionEventMapperProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider) {
    return new PushTokenPreferencesImpl_Factory(contextProvider, pushSubscriptionEventMapperProvider, crashlyticsManagerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build an instance without going through
   * the providers.
   */
  public static PushTokenPreferencesImpl newInstance(Context context,
      PushSubscriptionEventMapper pushSubscriptionEventMapper, CrashlyticsManager crashlyticsManager) {
    return new PushTokenPreferencesImpl(context, pushSubscriptionEventMapper, crashlyticsManager);
  }
}
