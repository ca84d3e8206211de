/*
 * Supplies the FragmentActivity held by an ActivityModule. get() delegates to the static
 * provideFragmentActivity, which calls the module's fragmentActivity(). If that returns null,
 * checkNotNullFromProvides throws a NullPointerException. The static form lets a component call it
 * without a factory object.
 */
package com.norroria.welreza.client.android.di.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityModule_FragmentActivityFactory implements Factory<FragmentActivity> {
  private final ActivityModule module;

  public ActivityModule_FragmentActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return provideFragmentActivity(module);
  }

  public static ActivityModule_FragmentActivityFactory create(ActivityModule module) {
    return new ActivityModule_FragmentActivityFactory(module);
  }

  public static FragmentActivity provideFragmentActivity(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.fragmentActivity());
  }
}
