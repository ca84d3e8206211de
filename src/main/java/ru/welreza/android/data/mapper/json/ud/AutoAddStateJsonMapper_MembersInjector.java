/*
 * Performs no injection: the mapper has no members of its own to set, and its Gson is handled by
 * the base class injector.
 */
package ru.welreza.android.data.mapper.json.ud;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AutoAddStateJsonMapper_MembersInjector implements MembersInjector<AutoAddStateJsonMapper> {
  @Override
  public void injectMembers(AutoAddStateJsonMapper instance) {
  }
}
