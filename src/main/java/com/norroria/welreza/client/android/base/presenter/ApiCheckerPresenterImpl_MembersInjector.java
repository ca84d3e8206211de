/*
 * Dagger members injector that fills the base-presenter fields of an existing
 * ApiCheckerPresenterImpl: sign-out, the crash reporter and the scheduler. It holds one provider
 * per field and queries each one at injection time. It delegates every assignment to
 * BasePresenterImpl's static injectors, so its steps match the factory's post-construction steps.
 */
package com.norroria.welreza.client.android.base.presenter;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.ud.SignOut;

@DaggerGenerated
@QualifierMetadata
public final class ApiCheckerPresenterImpl_MembersInjector<V extends ApiCheckerView> implements MembersInjector<ApiCheckerPresenterImpl<V>> {
  private final Provider<SignOut> signOutProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ApiCheckerPresenterImpl_MembersInjector(Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public void injectMembers(ApiCheckerPresenterImpl<V> instance) {
    // Sign-out and the crash reporter are assigned as plain fields. The scheduler goes through
    // updateScheduler, which runs after both are set.
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
  }
}
