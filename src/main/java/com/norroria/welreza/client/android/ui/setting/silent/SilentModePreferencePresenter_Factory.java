/*
 * Supplies SilentModePreferencePresenter objects from eight providers. get() builds the presenter
 * through newInstance from the five use-case providers, then sets three base-presenter fields from
 * the remaining providers. Each get() therefore returns a new presenter with all of them filled.
 * newInstance performs only the constructor step and leaves the base fields unset.
 */
package com.norroria.welreza.client.android.ui.setting.silent;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.setting.EnableSilentMode;
import ru.welreza.android.domain.usecase.setting.GetSilentModeTime;
import ru.welreza.android.domain.usecase.setting.IsSilentModeEnabled;
import ru.welreza.android.domain.usecase.setting.SetNotificationSilentTime;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SilentModePreferencePresenter_Factory implements Factory<SilentModePreferencePresenter> {
  /**
   * The first five providers feed the constructor in this order; the last three are used only for
   * member injection.
   */
  private Provider isSilentModeEnabledProvider;

  private Provider enableSilentModeProvider;

  private Provider getSilentModeTimeProvider;

  private Provider setNotificationSilentTimeProvider;

  private Provider checkApiVersionProvider;

  private Provider signOutProvider;

  private Provider crashlyticsManagerProvider;

  private Provider schedulerProvider;

  @Override
  public SilentModePreferencePresenter get() {
    // Each provider's get() is called once per presenter, in constructor-argument order.
    SilentModePreferencePresenter instance = newInstance((IsSilentModeEnabled) isSilentModeEnabledProvider.get(), (EnableSilentMode) enableSilentModeProvider.get(), (GetSilentModeTime) getSilentModeTimeProvider.get(), (SetNotificationSilentTime) setNotificationSilentTimeProvider.get(), (CheckApiVersion) checkApiVersionProvider.get());
    // Member injection runs after construction, in the order sign-out, crash reporting, scheduler,
    // the same order the component's own helpers use.
    BasePresenterImpl_MembersInjector.injectSignOut(instance, (SignOut) signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, (Scheduler) schedulerProvider.get());
    return instance;
  }

  /**
   * A caller using this directly must set the base fields itself, as get() does.
   */
  public static SilentModePreferencePresenter newInstance(IsSilentModeEnabled isSilentModeEnabled,
      EnableSilentMode enableSilentMode, GetSilentModeTime getSilentModeTime,
      SetNotificationSilentTime setNotificationSilentTime, CheckApiVersion checkApiVersion) {
    return new SilentModePreferencePresenter(isSilentModeEnabled, enableSilentMode, getSilentModeTime, setNotificationSilentTime, checkApiVersion);
  }
}
