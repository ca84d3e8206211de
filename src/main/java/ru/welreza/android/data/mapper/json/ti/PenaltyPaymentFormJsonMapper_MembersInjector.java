/*
 * Does nothing on injection: the mapper has no injected members of its own, and its Gson is set
 * through the base class injector.
 */
package ru.welreza.android.data.mapper.json.ti;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PenaltyPaymentFormJsonMapper_MembersInjector implements MembersInjector<PenaltyPaymentFormJsonMapper> {
  @Override
  public void injectMembers(PenaltyPaymentFormJsonMapper instance) {
  }
}
