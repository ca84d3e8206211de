/*
 * Injects nothing: the mapper has no members of its own to set, and its Gson is filled by the base
 * class injector.
 */
package ru.welreza.android.data.mapper.json.ud;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ResetTokenJsonMapper_MembersInjector implements MembersInjector<ResetTokenJsonMapper> {
  @Override
  public void injectMembers(ResetTokenJsonMapper instance) {
  }
}
