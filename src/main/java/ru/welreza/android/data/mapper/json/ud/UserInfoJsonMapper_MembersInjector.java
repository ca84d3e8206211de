/*
 * Leaves the mapper untouched: it has no members of its own to inject, and its Gson is handled by
 * the base class injector.
 */
package ru.welreza.android.data.mapper.json.ud;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserInfoJsonMapper_MembersInjector implements MembersInjector<UserInfoJsonMapper> {
  @Override
  public void injectMembers(UserInfoJsonMapper instance) {
  }
}
