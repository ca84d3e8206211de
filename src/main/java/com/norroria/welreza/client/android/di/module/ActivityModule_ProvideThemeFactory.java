/*
 * Supplies the Resources.Theme from ActivityModule.provideTheme(). The factory keeps no state
 * except the module, so each get() asks the module again. A null theme makes
 * checkNotNullFromProvides throw a NullPointerException instead of returning null to the caller.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityModule_ProvideThemeFactory implements Factory<Resources.Theme> {
  private final ActivityModule module;

  public ActivityModule_ProvideThemeFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Resources.Theme get() {
    return provideTheme(module);
  }

  public static ActivityModule_ProvideThemeFactory create(ActivityModule module) {
    return new ActivityModule_ProvideThemeFactory(module);
  }

  public static Resources.Theme provideTheme(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTheme());
  }
}
