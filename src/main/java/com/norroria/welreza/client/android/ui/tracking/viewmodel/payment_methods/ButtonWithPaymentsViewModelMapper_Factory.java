/*
 * Provides ButtonWithPaymentsViewModelMapper to the dependency graph. create keeps a provider of
 * Resources, and each get() reads one Resources value from it and passes it to newInstance, which
 * constructs a new mapper.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.payment_methods;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ButtonWithPaymentsViewModelMapper, in the shape Dagger gives (DaggerTrackingComponent calls create).
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ButtonWithPaymentsViewModelMapper_Factory implements Factory<ButtonWithPaymentsViewModelMapper> {
  private final Provider<Resources> resourcesProvider;

  public ButtonWithPaymentsViewModelMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ButtonWithPaymentsViewModelMapper get() {
    return newInstance(resourcesProvider.get());
  }

  public static ButtonWithPaymentsViewModelMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new ButtonWithPaymentsViewModelMapper_Factory(resourcesProvider);
  }

  public static ButtonWithPaymentsViewModelMapper newInstance(Resources resources) {
    return new ButtonWithPaymentsViewModelMapper(resources);
  }
}
