/*
 * Builds DrawerAuthPresenter instances for Dagger. get() takes a GetCachedUser from its provider
 * and passes it to the constructor, then lets the members injector fill the new object's
 * injectable fields before returning it.
 */
package com.norroria.welreza.client.android.ui.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.usecase.ud.GetCachedUser;

public final class DrawerAuthPresenter_Factory implements Factory<DrawerAuthPresenter> {
  private final MembersInjector<DrawerAuthPresenter> drawerAuthPresenterMembersInjector;
  private final Provider<GetCachedUser> getCachedUserProvider;

  public DrawerAuthPresenter_Factory(
      MembersInjector<DrawerAuthPresenter> drawerAuthPresenterMembersInjector,
      Provider<GetCachedUser> getCachedUserProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and only fails later, in get().
    assert drawerAuthPresenterMembersInjector != null;
    this.drawerAuthPresenterMembersInjector = drawerAuthPresenterMembersInjector;
    assert getCachedUserProvider != null;
    this.getCachedUserProvider = getCachedUserProvider;
  }

  @Override
  public DrawerAuthPresenter get() {
    DrawerAuthPresenter instance = new DrawerAuthPresenter(getCachedUserProvider.get());
    // Members are injected after construction, so the constructor must not rely on any injected
    // field.
    drawerAuthPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DrawerAuthPresenter> create(
      MembersInjector<DrawerAuthPresenter> drawerAuthPresenterMembersInjector,
      Provider<GetCachedUser> getCachedUserProvider) {
    return new DrawerAuthPresenter_Factory(drawerAuthPresenterMembersInjector, getCachedUserProvider);
  }
}
