/*
 * Dagger members injector that sets the three injectable dependencies of an existing
 * BasePresenterImpl. injectMembers reads each provider once per call and applies the values
 * through the static helpers. Subclass factories and injectors also call those helpers directly.
 */
package com.norroria.welreza.client.android.base.presenter;

import com.norroria.welreza.client.android.base.view.BaseView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.ud.SignOut;

@DaggerGenerated
@QualifierMetadata
public final class BasePresenterImpl_MembersInjector<V extends BaseView> implements MembersInjector<BasePresenterImpl<V>> {
  private final Provider<SignOut> signOutProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public BasePresenterImpl_MembersInjector(Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public void injectMembers(BasePresenterImpl<V> instance) {
    // The order is sign-out, then the crash reporter, then the scheduler. Each provider is queried
    // once per injection.
    injectSignOut(instance, signOutProvider.get());
    injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  public static <V extends BaseView> void injectSignOut(BasePresenterImpl<V> instance,
      SignOut signOut) {
    // The value is written straight into the field as given, with no null check.
    instance.signOut = signOut;
  }

  public static <V extends BaseView> void injectCrashlyticsManager(BasePresenterImpl<V> instance,
      CrashlyticsManager crashlyticsManager) {
    instance.crashlyticsManager = crashlyticsManager;
  }

  public static <V extends BaseView> void injectScheduler(BasePresenterImpl<V> instance,
      Scheduler scheduler) {
    // Unlike the other two, the scheduler is handed to updateScheduler instead of being assigned
    // to a field. Any logic in that method therefore runs at injection time.
    instance.updateScheduler(scheduler);
  }
}
