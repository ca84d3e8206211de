/*
 * Member injector for PostOfficeFindByCodeJsonMapper whose injectMembers is empty; Gson is set by
 * the factory, and the wrapper mapper comes through the constructor.
 */
package ru.welreza.android.data.mapper.json.po;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PostOfficeFindByCodeJsonMapper_MembersInjector implements MembersInjector<PostOfficeFindByCodeJsonMapper> {
  @Override
  public void injectMembers(PostOfficeFindByCodeJsonMapper instance) {
  }
}
