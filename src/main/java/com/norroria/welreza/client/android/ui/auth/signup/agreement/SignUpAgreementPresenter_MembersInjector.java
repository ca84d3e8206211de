/*
 * Gives SignUpAgreementPresenter a members injector that does nothing. Its injected fields are set
 * by SignUpAgreementPresenter_Factory instead.
 */
package com.norroria.welreza.client.android.ui.auth.signup.agreement;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SignUpAgreementPresenter_MembersInjector implements MembersInjector<SignUpAgreementPresenter> {
  @Override
  public void injectMembers(SignUpAgreementPresenter instance) {

  }
}
