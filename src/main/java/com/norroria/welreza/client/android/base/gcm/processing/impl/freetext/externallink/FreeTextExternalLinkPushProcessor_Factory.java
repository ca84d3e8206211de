/*
 * Supplies FreeTextExternalLinkPushProcessor instances to Dagger from Providers of Context,
 * ConfirmPushService and RalveNoPushController. create wraps the Providers in a factory, and get
 * resolves them and delegates to newInstance. newInstance is the one place the processor's
 * constructor is invoked, so constructor changes belong there and in get.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl.freetext.externallink;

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
public final class FreeTextExternalLinkPushProcessor_Factory implements Factory<FreeTextExternalLinkPushProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfirmPushService> serviceProvider;

  private final Provider<RalveNoPushController> controllerProvider;

  public FreeTextExternalLinkPushProcessor_Factory(Provider<Context> contextProvider,
      Provider<ConfirmPushService> serviceProvider,
      Provider<RalveNoPushController> controllerProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public FreeTextExternalLinkPushProcessor get() {
    return newInstance(contextProvider.get(), serviceProvider.get(), controllerProvider.get());
  }

  public static FreeTextExternalLinkPushProcessor_Factory create(
      Provider<Context> contextProvider, Provider<ConfirmPushService> serviceProvider,
      Provider<RalveNoPushController> controllerProvider) {
    return new FreeTextExternalLinkPushProcessor_Factory(contextProvider, serviceProvider, controllerProvider);
  }

  /**
   * Callable without Providers when the dependencies are already at hand.
   */
  public static FreeTextExternalLinkPushProcessor newInstance(Context context,
      ConfirmPushService service, RalveNoPushController controller) {
    return new FreeTextExternalLinkPushProcessor(context, service, controller);
  }
}
