/*
 * Fills the base-presenter fields of an already constructed SilentModePreferencePresenter. It
 * reads the sign-out use case, crash reporting manager and scheduler from its three providers and
 * passes each to the shared base-presenter injector.
 */
package com.norroria.welreza.client.android.ui.setting.silent;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.ud.SignOut;

@DaggerGenerated
@QualifierMetadata
public final class SilentModePreferencePresenter_MembersInjector implements MembersInjector<SilentModePreferencePresenter> {
  private Provider signOutProvider;

  private Provider crashlyticsManagerProvider;

  private Provider schedulerProvider;

  @Override
  public void injectMembers(SilentModePreferencePresenter instance) {
    BasePresenterImpl_MembersInjector.injectSignOut(instance, (SignOut) signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, (Scheduler) schedulerProvider.get());
  }
}
