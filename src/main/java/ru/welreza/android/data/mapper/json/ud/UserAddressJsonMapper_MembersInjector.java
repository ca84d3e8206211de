/*
 * Does nothing on injection, because the mapper declares no injected members; its Gson is set
 * through the base class injector instead.
 */
package ru.welreza.android.data.mapper.json.ud;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserAddressJsonMapper_MembersInjector implements MembersInjector<UserAddressJsonMapper> {
  @Override
  public void injectMembers(UserAddressJsonMapper instance) {
  }
}
