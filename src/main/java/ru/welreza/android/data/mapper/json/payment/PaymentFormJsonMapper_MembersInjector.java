/*
 * Member injector for PaymentFormJsonMapper whose injectMembers does nothing; the Gson field is
 * filled by the factory through JsonMapper_MembersInjector.
 */
package ru.welreza.android.data.mapper.json.payment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PaymentFormJsonMapper_MembersInjector implements MembersInjector<PaymentFormJsonMapper> {
  @Override
  public void injectMembers(PaymentFormJsonMapper instance) {
  }
}
