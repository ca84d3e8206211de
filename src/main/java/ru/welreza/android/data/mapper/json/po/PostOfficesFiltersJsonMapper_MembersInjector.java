/*
 * Member injector for PostOfficesFiltersJsonMapper with an empty injectMembers; the Gson field is
 * filled by the factory through JsonMapper_MembersInjector.
 */
package ru.welreza.android.data.mapper.json.po;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PostOfficesFiltersJsonMapper_MembersInjector implements MembersInjector<PostOfficesFiltersJsonMapper> {
  @Override
  public void injectMembers(PostOfficesFiltersJsonMapper instance) {
  }
}
