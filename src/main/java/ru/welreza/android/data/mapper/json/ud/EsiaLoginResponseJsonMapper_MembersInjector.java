/*
 * Does nothing when injecting, because the mapper declares no members of its own; its Gson comes
 * through the base class injector.
 */
package ru.welreza.android.data.mapper.json.ud;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EsiaLoginResponseJsonMapper_MembersInjector implements MembersInjector<EsiaLoginResponseJsonMapper> {
  @Override
  public void injectMembers(EsiaLoginResponseJsonMapper instance) {
  }
}
