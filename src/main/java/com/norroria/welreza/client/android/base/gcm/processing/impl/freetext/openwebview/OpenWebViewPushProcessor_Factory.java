/*
 * Supplies OpenWebViewPushProcessor instances to Dagger. It takes the same three dependencies as
 * the other free-text processors: Context, ConfirmPushService and RalveNoPushController. create
 * stores their Providers, and get resolves them and forwards the values to newInstance, which
 * alone calls the processor constructor.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl.freetext.openwebview;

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
public final class OpenWebViewPushProcessor_Factory implements Factory<OpenWebViewPushProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfirmPushService> serviceProvider;

  private final Provider<RalveNoPushController> controllerProvider;

  public OpenWebViewPushProcessor_Factory(Provider<Context> contextProvider,
      Provider<ConfirmPushService> serviceProvider,
      Provider<RalveNoPushController> controllerProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public OpenWebViewPushProcessor get() {
    return newInstance(contextProvider.get(), serviceProvider.get(), controllerProvider.get());
  }

  public static OpenWebViewPushProcessor_Factory create(Provider<Context> contextProvider,
      Provider<ConfirmPushService> serviceProvider,
      Provider<RalveNoPushController> controllerProvider) {
    return new OpenWebViewPushProcessor_Factory(contextProvider, serviceProvider, controllerProvider);
  }

  /**
   * Static construction path shared by get and by callers that hold the dependencies directly.
   */
  public static OpenWebViewPushProcessor newInstance(Context context, ConfirmPushService service,
      RalveNoPushController controller) {
    return new OpenWebViewPushProcessor(context, service, controller);
  }
}
