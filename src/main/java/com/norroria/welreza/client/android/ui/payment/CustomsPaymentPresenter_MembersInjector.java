/*
 * Declares the members injector type for CustomsPaymentPresenter. The presenter's injected fields
 * are set elsewhere, through BasePresenterImpl_MembersInjector.
 */
package com.norroria.welreza.client.android.ui.payment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomsPaymentPresenter_MembersInjector implements MembersInjector<CustomsPaymentPresenter> {
  public CustomsPaymentPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(CustomsPaymentPresenter instance) {
  }
}
