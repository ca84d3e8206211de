/*
 * Dagger factory for ChangePasswordPresenter. Each get() takes one object from the UpdatePassword
 * provider and one from the CheckApiVersion provider, constructs a new presenter, runs the members
 * injector on it, and returns it. create() is a static shortcut to the constructor.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.changepassword;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.UpdatePassword;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;
  private final Provider<UpdatePassword> updatePasswordProvider;
  private final Provider<CheckApiVersion> checkApiVersionProvider;

  public ChangePasswordPresenter_Factory(MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector, Provider<UpdatePassword> updatePasswordProvider, Provider<CheckApiVersion> checkApiVersionProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails with a
    // NullPointerException at the first get().
    assert changePasswordPresenterMembersInjector != null;
    this.changePasswordPresenterMembersInjector = changePasswordPresenterMembersInjector;
    assert updatePasswordProvider != null;
    this.updatePasswordProvider = updatePasswordProvider;
    assert checkApiVersionProvider != null;
    this.checkApiVersionProvider = checkApiVersionProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Construction comes before field injection here, the same order as the profile presenter
    // factory, though here the two steps are written as separate statements.
    ChangePasswordPresenter instance = new ChangePasswordPresenter(updatePasswordProvider.get(), checkApiVersionProvider.get());
    // Any field injection happens here, after the constructor, so the constructor cannot rely on
    // injected fields.
    changePasswordPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChangePasswordPresenter> create(MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector, Provider<UpdatePassword> updatePasswordProvider, Provider<CheckApiVersion> checkApiVersionProvider) {  
    return new ChangePasswordPresenter_Factory(changePasswordPresenterMembersInjector, updatePasswordProvider, checkApiVersionProvider);
  }
}
