/*
 * Builds NotificationsPresenter instances for Dagger: the constructor stores one members injector
 * and sixteen providers without calling any of them. get() then pulls one value from every
 * provider to call the presenter's constructor, and hands the new object to the members injector
 * before returning it. create() is a static shortcut to the same constructor. The stored providers
 * are the only state, and they are shared by every get() call.
 */
package com.norroria.welreza.client.android.ui.setting.notifications;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.auth.GetAndClearUserChangedFlag;
import ru.welreza.android.domain.usecase.geofence.EnableGeofences;
import ru.welreza.android.domain.usecase.geofence.GetGeofencesNotificationsState;
import ru.welreza.android.domain.usecase.setting.EnableNotificationSound;
import ru.welreza.android.domain.usecase.setting.EnableSilentMode;
import ru.welreza.android.domain.usecase.setting.GetNotificationsState;
import ru.welreza.android.domain.usecase.setting.GetSilentModeTime;
import ru.welreza.android.domain.usecase.setting.IsNotificationSoundEnabled;
import ru.welreza.android.domain.usecase.setting.IsSilentModeEnabled;
import ru.welreza.android.domain.usecase.setting.SetNotificationSilentTime;
import ru.welreza.android.domain.usecase.setting.UpdateAutoAddState;
import ru.welreza.android.domain.usecase.setting.UpdateEmailSubscriptionStatus;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.cb.GetEmailFromClipboard;
import ru.welreza.android.utils.PermissionUtils;

/**
 * As a Dagger Factory it is also a javax.inject.Provider, so it can be used wherever a
 * Provider<NotificationsPresenter> is expected. Each get() builds a separate presenter unless
 * something that wraps this factory caches the result.
 */
public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  /**
   * This injector is applied only after the constructor returns. Any presenter members filled by
   * field or method injection are therefore still unset while the NotificationsPresenter
   * constructor runs, and it must not read them.
   */
  private final MembersInjector<NotificationsPresenter> notificationsPresenterMembersInjector;

  /**
   * There is one provider per NotificationsPresenter constructor parameter, kept in that
   * constructor's parameter order so get() can read them straight down.
   */
  private final Provider<UpdateEmailSubscriptionStatus> updateEmailSubscriptionStatusProvider;

  private final Provider<GetNotificationsState> getNotificationsStateProvider;

  private final Provider<UpdateAutoAddState> updateAutoAddStateProvider;

  private final Provider<EnableGeofences> enableGeofencesProvider;

  private final Provider<EnableNotificationSound> enableNotificationSoundProvider;

  private final Provider<EnableSilentMode> enableSilentModeProvider;

  private final Provider<SetNotificationSilentTime> setNotificationSilentTimeProvider;

  private final Provider<GetGeofencesNotificationsState> getGeofencesNotificationsStateProvider;

  private final Provider<IsNotificationSoundEnabled> isNotificationSoundEnabledProvider;

  private final Provider<GetAndClearUserChangedFlag> getAndClearUserChangedFlagProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CheckApiVersion> checkApiVersionProvider;

  private final Provider<IsSilentModeEnabled> isSilentModeEnabledProvider;

  private final Provider<GetSilentModeTime> getSilentModeTimeProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<GetEmailFromClipboard> getEmailFromClipboardProvider;

  /**
   * Nothing is resolved here: the providers are only stored, so no dependency is created until the
   * first get().
   */
  public NotificationsPresenter_Factory(
      MembersInjector<NotificationsPresenter> notificationsPresenterMembersInjector,
      Provider<UpdateEmailSubscriptionStatus> updateEmailSubscriptionStatusProvider,
      Provider<GetNotificationsState> getNotificationsStateProvider,
      Provider<UpdateAutoAddState> updateAutoAddStateProvider,
      Provider<EnableGeofences> enableGeofencesProvider,
      Provider<EnableNotificationSound> enableNotificationSoundProvider,
      Provider<EnableSilentMode> enableSilentModeProvider,
      Provider<SetNotificationSilentTime> setNotificationSilentTimeProvider,
      Provider<GetGeofencesNotificationsState> getGeofencesNotificationsStateProvider,
      Provider<IsNotificationSoundEnabled> isNotificationSoundEnabledProvider,
      Provider<GetAndClearUserChangedFlag> getAndClearUserChangedFlagProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<IsSilentModeEnabled> isSilentModeEnabledProvider,
      Provider<GetSilentModeTime> getSilentModeTimeProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<GetEmailFromClipboard> getEmailFromClipboardProvider) {
    // Each assert runs only when Java assertions are enabled. With them off, a null argument is
    // stored as is and fails with a NullPointerException inside get() instead of here.
    assert notificationsPresenterMembersInjector != null;
    this.notificationsPresenterMembersInjector = notificationsPresenterMembersInjector;
    assert updateEmailSubscriptionStatusProvider != null;
    this.updateEmailSubscriptionStatusProvider = updateEmailSubscriptionStatusProvider;
    assert getNotificationsStateProvider != null;
    this.getNotificationsStateProvider = getNotificationsStateProvider;
    assert updateAutoAddStateProvider != null;
    this.updateAutoAddStateProvider = updateAutoAddStateProvider;
    assert enableGeofencesProvider != null;
    this.enableGeofencesProvider = enableGeofencesProvider;
    assert enableNotificationSoundProvider != null;
    this.enableNotificationSoundProvider = enableNotificationSoundProvider;
    assert enableSilentModeProvider != null;
    this.enableSilentModeProvider = enableSilentModeProvider;
    assert setNotificationSilentTimeProvider != null;
    this.setNotificationSilentTimeProvider = setNotificationSilentTimeProvider;
    assert getGeofencesNotificationsStateProvider != null;
    this.getGeofencesNotificationsStateProvider = getGeofencesNotificationsStateProvider;
    assert isNotificationSoundEnabledProvider != null;
    this.isNotificationSoundEnabledProvider = isNotificationSoundEnabledProvider;
    assert getAndClearUserChangedFlagProvider != null;
    this.getAndClearUserChangedFlagProvider = getAndClearUserChangedFlagProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert checkApiVersionProvider != null;
    this.checkApiVersionProvider = checkApiVersionProvider;
    assert isSilentModeEnabledProvider != null;
    this.isSilentModeEnabledProvider = isSilentModeEnabledProvider;
    assert getSilentModeTimeProvider != null;
    this.getSilentModeTimeProvider = getSilentModeTimeProvider;
    assert permissionUtilsProvider != null;
    this.permissionUtilsProvider = permissionUtilsProvider;
    assert getEmailFromClipboardProvider != null;
    this.getEmailFromClipboardProvider = getEmailFromClipboardProvider;
  }

  /**
   * Each call asks all sixteen providers for a value and builds a new NotificationsPresenter.
   * Whether those values are fresh or shared instances depends on how each provider is bound. If
   * any provider throws, no presenter is built and the exception propagates, though providers
   * earlier in the list have already been called.
   */
  @Override
  public NotificationsPresenter get() {
    // Java evaluates the arguments left to right, so the providers are called in the listed order.
    // injectMembers runs the members injector on the new presenter and returns that same object,
    // so callers receive it with both constructor and member dependencies set. Every argument type
    // is distinct, so an order that does not match the constructor would not compile.
    return MembersInjectors.injectMembers(
        notificationsPresenterMembersInjector,
        new NotificationsPresenter(
            updateEmailSubscriptionStatusProvider.get(),
            getNotificationsStateProvider.get(),
            updateAutoAddStateProvider.get(),
            enableGeofencesProvider.get(),
            enableNotificationSoundProvider.get(),
            enableSilentModeProvider.get(),
            setNotificationSilentTimeProvider.get(),
            getGeofencesNotificationsStateProvider.get(),
            isNotificationSoundEnabledProvider.get(),
            getAndClearUserChangedFlagProvider.get(),
            eventBusProvider.get(),
            checkApiVersionProvider.get(),
            isSilentModeEnabledProvider.get(),
            getSilentModeTimeProvider.get(),
            permissionUtilsProvider.get(),
            getEmailFromClipboardProvider.get()));
  }

  /**
   * This has the same contract as the constructor, including its assert checks. The arguments pass
   * through unchanged and in the same order.
   */
  public static Factory<NotificationsPresenter> create(
      MembersInjector<NotificationsPresenter> notificationsPresenterMembersInjector,
      Provider<UpdateEmailSubscriptionStatus> updateEmailSubscriptionStatusProvider,
      Provider<GetNotificationsState> getNotificationsStateProvider,
      Provider<UpdateAutoAddState> updateAutoAddStateProvider,
      Provider<EnableGeofences> enableGeofencesProvider,
      Provider<EnableNotificationSound> enableNotificationSoundProvider,
      Provider<EnableSilentMode> enableSilentModeProvider,
      Provider<SetNotificationSilentTime> setNotificationSilentTimeProvider,
      Provider<GetGeofencesNotificationsState> getGeofencesNotificationsStateProvider,
      Provider<IsNotificationSoundEnabled> isNotificationSoundEnabledProvider,
      Provider<GetAndClearUserChangedFlag> getAndClearUserChangedFlagProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<IsSilentModeEnabled> isSilentModeEnabledProvider,
      Provider<GetSilentModeTime> getSilentModeTimeProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<GetEmailFromClipboard> getEmailFromClipboardProvider) {
    return new NotificationsPresenter_Factory(
        notificationsPresenterMembersInjector,
        updateEmailSubscriptionStatusProvider,
        getNotificationsStateProvider,
        updateAutoAddStateProvider,
        enableGeofencesProvider,
        enableNotificationSoundProvider,
        enableSilentModeProvider,
        setNotificationSilentTimeProvider,
        getGeofencesNotificationsStateProvider,
        isNotificationSoundEnabledProvider,
        getAndClearUserChangedFlagProvider,
        eventBusProvider,
        checkApiVersionProvider,
        isSilentModeEnabledProvider,
        getSilentModeTimeProvider,
        permissionUtilsProvider,
        getEmailFromClipboardProvider);
  }
}
