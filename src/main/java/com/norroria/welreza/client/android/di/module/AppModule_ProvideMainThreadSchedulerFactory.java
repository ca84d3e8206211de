/*
 * Hands out the main-thread rx Scheduler by delegating each get() to
 * AppModule.provideMainThreadScheduler, which takes no arguments.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class AppModule_ProvideMainThreadSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvideMainThreadSchedulerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {  
    // A null from the module throws here with the message below, so callers never receive a null
    // scheduler.
    return Preconditions.checkNotNull(
        module.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(AppModule module) {  
    return new AppModule_ProvideMainThreadSchedulerFactory(module);
  }
}
