/*
 * Dagger factory for UserProfilePresenter. Each get() takes one object from each of seven
 * providers in constructor order (event bus, notification center, user-info read, user-info
 * update, sign-out, API version check, SMS-explanation check), constructs a new presenter, and
 * then passes it through the members injector for field injection. The providers are fixed when
 * the factory is made, either through create() or through the constructor.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile;

import com.norroria.welreza.client.android.base.notification.NotificationCenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.permissions.IsSmsExplanationShown;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.GetUserInfo;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.android.domain.usecase.ud.UpdateUserInfo;

public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
  /**
   * Runs after the constructor returns, so any fields it injects are still unset while the
   * constructor runs.
   */
  private final MembersInjector<UserProfilePresenter> userProfilePresenterMembersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<NotificationCenter> notificationCenterProvider;
  private final Provider<GetUserInfo> getUserInfoProvider;
  private final Provider<UpdateUserInfo> updateUserInfoProvider;
  private final Provider<SignOut> signOutProvider;
  private final Provider<CheckApiVersion> checkApiVersionProvider;
  private final Provider<IsSmsExplanationShown> isSmsExplanationShownProvider;

  /**
   * Each of the seven providers has a distinct type, so passing them in the wrong order fails to
   * compile instead of wiring the wrong dependency.
   */
  public UserProfilePresenter_Factory(MembersInjector<UserProfilePresenter> userProfilePresenterMembersInjector, Provider<EventBus> eventBusProvider, Provider<NotificationCenter> notificationCenterProvider, Provider<GetUserInfo> getUserInfoProvider, Provider<UpdateUserInfo> updateUserInfoProvider, Provider<SignOut> signOutProvider, Provider<CheckApiVersion> checkApiVersionProvider, Provider<IsSmsExplanationShown> isSmsExplanationShownProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null provider fails later
    // with a NullPointerException inside get().
    assert userProfilePresenterMembersInjector != null;
    this.userProfilePresenterMembersInjector = userProfilePresenterMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert notificationCenterProvider != null;
    this.notificationCenterProvider = notificationCenterProvider;
    assert getUserInfoProvider != null;
    this.getUserInfoProvider = getUserInfoProvider;
    assert updateUserInfoProvider != null;
    this.updateUserInfoProvider = updateUserInfoProvider;
    assert signOutProvider != null;
    this.signOutProvider = signOutProvider;
    assert checkApiVersionProvider != null;
    this.checkApiVersionProvider = checkApiVersionProvider;
    assert isSmsExplanationShownProvider != null;
    this.isSmsExplanationShownProvider = isSmsExplanationShownProvider;
  }

  /**
   * Java evaluates arguments left to right, so a provider that throws stops all later providers
   * from being called, and no presenter is built or injected.
   */
  @Override
  public UserProfilePresenter get() {    return MembersInjectors.injectMembers(userProfilePresenterMembersInjector, new UserProfilePresenter(eventBusProvider.get(), notificationCenterProvider.get(), getUserInfoProvider.get(), updateUserInfoProvider.get(), signOutProvider.get(), checkApiVersionProvider.get(), isSmsExplanationShownProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, taking the same arguments in the same order.
   */
  public static Factory<UserProfilePresenter> create(MembersInjector<UserProfilePresenter> userProfilePresenterMembersInjector, Provider<EventBus> eventBusProvider, Provider<NotificationCenter> notificationCenterProvider, Provider<GetUserInfo> getUserInfoProvider, Provider<UpdateUserInfo> updateUserInfoProvider, Provider<SignOut> signOutProvider, Provider<CheckApiVersion> checkApiVersionProvider, Provider<IsSmsExplanationShown> isSmsExplanationShownProvider) {  
    return new UserProfilePresenter_Factory(userProfilePresenterMembersInjector, eventBusProvider, notificationCenterProvider, getUserInfoProvider, updateUserInfoProvider, signOutProvider, checkApiVersionProvider, isSmsExplanationShownProvider);
  }
}
