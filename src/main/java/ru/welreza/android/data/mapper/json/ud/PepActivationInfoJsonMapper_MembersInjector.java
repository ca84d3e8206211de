/*
 * Performs no injection, since the mapper has no injected members of its own; its Gson is set
 * through the base class injector.
 */
package ru.welreza.android.data.mapper.json.ud;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PepActivationInfoJsonMapper_MembersInjector implements MembersInjector<PepActivationInfoJsonMapper> {
  @Override
  public void injectMembers(PepActivationInfoJsonMapper instance) {
  }
}
