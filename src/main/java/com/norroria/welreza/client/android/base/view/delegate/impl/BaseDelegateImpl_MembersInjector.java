/*
 * Dagger members injector for BaseDelegateImpl: it holds one provider for each @Inject field, and
 * injectMembers takes a value from each and writes it into the package-private field. The static
 * helpers set one field at a time without needing an instance of this class.
 */
package com.norroria.welreza.client.android.base.view.delegate.impl;

import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer;
import com.norroria.welreza.client.android.base.view.delegate.callback.BaseDelegateCallback;
import com.norroria.welreza.client.android.ui.shared.ToastManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BaseDelegateImpl_MembersInjector<T extends BaseDelegateCallback> implements MembersInjector<BaseDelegateImpl<T>> {
  /**
   * Asked once per injectMembers call; the binding decides whether it returns a shared or a new
   * ToastManager.
   */
  private final Provider<ToastManager> toastManagerProvider;

  private final Provider<NotificationEventsSourceContainer> notificationEventsSourceProvider;

  public BaseDelegateImpl_MembersInjector(Provider<ToastManager> toastManagerProvider,
      Provider<NotificationEventsSourceContainer> notificationEventsSourceProvider) {
    this.toastManagerProvider = toastManagerProvider;
    this.notificationEventsSourceProvider = notificationEventsSourceProvider;
  }

  @Override
  public void injectMembers(BaseDelegateImpl<T> instance) {
    // The toast manager is written first, then the notification source.
    injectToastManager(instance, toastManagerProvider.get());
    injectNotificationEventsSource(instance, notificationEventsSourceProvider.get());
  }

  public static <T extends BaseDelegateCallback> void injectToastManager(BaseDelegateImpl<T> instance,
      ToastManager toastManager) {
    // A direct field write, which works because the field is package-private in this same package.
    instance.toastManager = toastManager;
  }

  public static <T extends BaseDelegateCallback> void injectNotificationEventsSource(
      BaseDelegateImpl<T> instance,
      NotificationEventsSourceContainer notificationEventsSource) {
    instance.notificationEventsSource = notificationEventsSource;
  }
}
