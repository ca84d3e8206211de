/*
 * Supplies FreeTextPushProcessor instances to Dagger from three Providers: a Context, a
 * ConfirmPushService and a RalveNoPushController. create stores the Providers, and get resolves
 * them and hands the values to newInstance. newInstance is the single place the processor
 * constructor is called.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl.freetext;

import android.content.Context;

import com.norroria.welreza.client.android.base.gcm.RalveNoPushController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.push.ConfirmPushService;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FreeTextPushProcessor_Factory implements Factory<FreeTextPushProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfirmPushService> serviceProvider;

  private final Provider<RalveNoPushController> controllerProvider;

  public FreeTextPushProcessor_Factory(Provider<Context> contextProvider,
      Provider<ConfirmPushService> serviceProvider,
      Provider<RalveNoPushController> controllerProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public FreeTextPushProcessor get() {
    return newInstance(contextProvider.get(), serviceProvider.get(), controllerProvider.get());
  }

  public static FreeTextPushProcessor_Factory create(Provider<Context> contextProvider,
      Provider<ConfirmPushService> serviceProvider,
      Provider<RalveNoPushController> controllerProvider) {
    return new FreeTextPushProcessor_Factory(contextProvider, serviceProvider, controllerProvider);
  }

  /**
   * Used by get, and callable directly when the caller already holds the three dependencies.
   */
  public static FreeTextPushProcessor newInstance(Context context, ConfirmPushService service,
      RalveNoPushController controller) {
    return new FreeTextPushProcessor(context, service, controller);
  }
}
