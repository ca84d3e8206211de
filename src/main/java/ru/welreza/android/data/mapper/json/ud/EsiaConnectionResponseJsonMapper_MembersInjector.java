/*
 * Leaves the mapper as it is: there are no members of its own to inject, and its Gson is set
 * through the base class injector.
 */
package ru.welreza.android.data.mapper.json.ud;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EsiaConnectionResponseJsonMapper_MembersInjector implements MembersInjector<EsiaConnectionResponseJsonMapper> {
  @Override
  public void injectMembers(EsiaConnectionResponseJsonMapper instance) {
  }
}
