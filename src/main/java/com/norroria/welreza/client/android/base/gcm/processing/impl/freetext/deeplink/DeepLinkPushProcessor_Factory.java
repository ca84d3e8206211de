/*
 * Supplies DeepLinkPushProcessor instances to Dagger. Unlike the other free-text processor
 * factories shown, it carries a fourth Provider, for DeepLinkIntentFactory, which is passed second
 * to the constructor. create stores the four Providers, get resolves them, and newInstance
 * performs the only constructor call. The argument order in get and newInstance must match the
 * processor's constructor.
 */
package com.norroria.welreza.client.android.base.gcm.processing.impl.freetext.deeplink;

import android.content.Context;

import com.norroria.welreza.client.android.base.deeplink.DeepLinkIntentFactory;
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
public final class DeepLinkPushProcessor_Factory implements Factory<DeepLinkPushProcessor> {
  private final Provider<Context> contextProvider;

  /**
   * Source of the DeepLinkIntentFactory handed to the processor as its second constructor
   * argument.
   */
  private final Provider<DeepLinkIntentFactory> intentFactoryProvider;

  private final Provider<ConfirmPushService> serviceProvider;

  private final Provider<RalveNoPushController> controllerProvider;

  public DeepLinkPushProcessor_Factory(Provider<Context> contextProvider,
      Provider<DeepLinkIntentFactory> intentFactoryProvider,
      Provider<ConfirmPushService> serviceProvider,
      Provider<RalveNoPushController> controllerProvider) {
    this.contextProvider = contextProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.serviceProvider = serviceProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public DeepLinkPushProcessor get() {
    return newInstance(contextProvider.get(), intentFactoryProvider.get(), serviceProvider.get(), controllerProvider.get());
  }

  public static DeepLinkPushProcessor_Factory create(Provider<Context> contextProvider,
      Provider<DeepLinkIntentFactory> intentFactoryProvider,
      Provider<ConfirmPushService> serviceProvider,
      Provider<RalveNoPushController> controllerProvider) {
    return new DeepLinkPushProcessor_Factory(contextProvider, intentFactoryProvider, serviceProvider, controllerProvider);
  }

  /**
   * Direct construction path, also used by get.
   */
  public static DeepLinkPushProcessor newInstance(Context context,
      DeepLinkIntentFactory intentFactory, ConfirmPushService service,
      RalveNoPushController controller) {
    return new DeepLinkPushProcessor(context, intentFactory, service, controller);
  }
}
