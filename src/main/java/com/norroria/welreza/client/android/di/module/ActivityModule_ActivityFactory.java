/*
 * Adapts ActivityModule.activity() to the Factory interface. create wraps a module, and get
 * delegates to the static provideActivity. Callers holding a module can also use provideActivity
 * directly, without a factory.
 */
package com.norroria.welreza.client.android.di.module;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory. Every get() calls the module again, so whether the same activity comes back
 * depends only on ActivityModule.activity().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ActivityModule_ActivityFactory create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }

  public static Activity provideActivity(ActivityModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so neither
    // get nor this method ever yields null.
    return Preconditions.checkNotNullFromProvides(instance.activity());
  }
}
