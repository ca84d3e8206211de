/*
 * Exposes AppModule.provideGcmEventBus as a Factory of EventBus. It is kept apart from the plain
 * event bus factory because it calls a different module method, and each get calls that method
 * again.
 */
package com.norroria.welreza.client.android.di.module;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGcmEventBusFactory implements Factory<EventBus> {
  private final AppModule module;

  public AppModule_ProvideGcmEventBusFactory(AppModule module) {
    // This check is active only with assertions enabled. A null module otherwise fails at the
    // first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    // A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGcmEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(AppModule module) {
    return new AppModule_ProvideGcmEventBusFactory(module);
  }
}
