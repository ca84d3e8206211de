package com.norroria.welreza.client.android.ui.splash;

import com.norroria.welreza.client.android.base.inappupdate.InAppUpdateDelegate;
import com.norroria.welreza.client.android.ui.main.ExternalLinkResolver;
import com.norroria.welreza.client.android.ui.main.MainNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.domain.splash.DeterminantOfNeedSplash;

/**
 * Static setters that write straight into SplashActivity fields. Those fields must be visible
 * within this package, so they cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  public static void injectDeterminantOfNeedSplash(SplashActivity instance,
      DeterminantOfNeedSplash determinantOfNeedSplash) {
    // A plain assignment that replaces any earlier value and has no null check.
    instance.determinantOfNeedSplash = determinantOfNeedSplash;
  }

  public static void injectMainNavigator(SplashActivity instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectExternalLinkResolver(SplashActivity instance,
      ExternalLinkResolver externalLinkResolver) {
    instance.externalLinkResolver = externalLinkResolver;
  }

  public static void injectInAppUpdateDelegate(SplashActivity instance,
      InAppUpdateDelegate inAppUpdateDelegate) {
    instance.inAppUpdateDelegate = inAppUpdateDelegate;
  }
}
