/*
 * Hands out the background rx Scheduler by delegating each get() to
 * AppModule.provideBackgroundScheduler, which needs no other dependencies.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class AppModule_ProvideBackgroundSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvideBackgroundSchedulerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {  
    // A null scheduler from the module is rejected here with the message below rather than passed
    // on to the caller.
    return Preconditions.checkNotNull(
        module.provideBackgroundScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(AppModule module) {  
    return new AppModule_ProvideBackgroundSchedulerFactory(module);
  }
}
