/*
 * Builds a SmsPermissionDialogPresenter on each get call: it takes the use case from its provider,
 * passes it to the constructor, then runs the members injector on the new instance and returns
 * that result. create is a static shortcut for the constructor.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.usecase.permissions.SetSmsExplanationShown;

public final class SmsPermissionDialogPresenter_Factory implements Factory<SmsPermissionDialogPresenter> {
  private final MembersInjector<SmsPermissionDialogPresenter> smsPermissionDialogPresenterMembersInjector;

  private final Provider<SetSmsExplanationShown> setSmsExplanationShownProvider;

  public SmsPermissionDialogPresenter_Factory(MembersInjector<SmsPermissionDialogPresenter> smsPermissionDialogPresenterMembersInjector, Provider<SetSmsExplanationShown> setSmsExplanationShownProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // here and only surfaces when get uses it.
    assert smsPermissionDialogPresenterMembersInjector != null;
    this.smsPermissionDialogPresenterMembersInjector = smsPermissionDialogPresenterMembersInjector;
    assert setSmsExplanationShownProvider != null;
    this.setSmsExplanationShownProvider = setSmsExplanationShownProvider;
  }

  @Override
  public SmsPermissionDialogPresenter get() {  
    return MembersInjectors.injectMembers(smsPermissionDialogPresenterMembersInjector, new SmsPermissionDialogPresenter(setSmsExplanationShownProvider.get()));
  }

  public static Factory<SmsPermissionDialogPresenter> create(MembersInjector<SmsPermissionDialogPresenter> smsPermissionDialogPresenterMembersInjector, Provider<SetSmsExplanationShown> setSmsExplanationShownProvider) {  
      return new SmsPermissionDialogPresenter_Factory(smsPermissionDialogPresenterMembersInjector, setSmsExplanationShownProvider);
  }
}
