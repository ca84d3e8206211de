package com.norroria.welreza.client.android.base.view.delegate.impl;

import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer;
import com.norroria.welreza.client.android.base.view.delegate.callback.BaseDelegateCallback;
import com.norroria.welreza.client.android.ui.shared.ToastManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated injector that writes directly into the package-private fields of
 * BaseDelegateImpl.
 */
@DaggerGenerated
@QualifierMetadata
public final class BaseDelegateImpl_MembersInjector<T extends BaseDelegateCallback> implements MembersInjector<BaseDelegateImpl<T>> {
  public static <T extends BaseDelegateCallback> void injectToastManager(BaseDelegateImpl<T> instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  public static <T extends BaseDelegateCallback> void injectNotificationEventsSource(
      BaseDelegateImpl<T> instance,
      NotificationEventsSourceContainer notificationEventsSource) {
    instance.notificationEventsSource = notificationEventsSource;
  }
}
