/*
 * Creates an AuthNavigator bound to the FragmentActivity supplied by its provider; newInstance
 * accepts the activity directly.
 */
package com.norroria.welreza.client.android.ui.auth;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthNavigator_Factory implements Factory<AuthNavigator> {
  private final Provider<FragmentActivity> activityProvider;

  public AuthNavigator_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static AuthNavigator_Factory create(Provider<FragmentActivity> activityProvider) {
    return new AuthNavigator_Factory(activityProvider);
  }

  public static AuthNavigator newInstance(FragmentActivity activity) {
    return new AuthNavigator(activity);
  }

  // No navigator is cached here, so each call yields a new AuthNavigator for whatever activity the
  // provider currently returns.
  @Override
  public AuthNavigator get() {
    return newInstance(activityProvider.get());
  }
}
