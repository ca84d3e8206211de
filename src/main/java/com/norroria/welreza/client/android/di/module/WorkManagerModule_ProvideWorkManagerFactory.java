/*
 * Dagger factory that obtains a WorkManager by passing the Application from its provider to
 * WorkManagerModule.provideWorkManager. The Application is read from the provider on each get()
 * call and the module method runs each time, so any sharing of the WorkManager instance is left to
 * that module method.
 */
package com.norroria.welreza.client.android.di.module;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkManagerModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final WorkManagerModule module;

  private final Provider<Application> applicationProvider;

  public WorkManagerModule_ProvideWorkManagerFactory(WorkManagerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkManager get() {
    // The Application, not an arbitrary Context, is passed, so the module receives the
    // application-wide context rather than one tied to a screen.
    return provideWorkManager(module, applicationProvider.get());
  }

  public static WorkManagerModule_ProvideWorkManagerFactory create(WorkManagerModule module,
      Provider<Application> applicationProvider) {
    return new WorkManagerModule_ProvideWorkManagerFactory(module, applicationProvider);
  }

  public static WorkManager provideWorkManager(WorkManagerModule instance,
      Application application) {
    // A null WorkManager from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(application));
  }
}
