/*
 * Member injector for PostOfficeSuggestionJsonMapper whose injectMembers does nothing, leaving the
 * instance as is; the factory sets Gson instead.
 */
package ru.welreza.android.data.mapper.json.po;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PostOfficeSuggestionJsonMapper_MembersInjector implements MembersInjector<PostOfficeSuggestionJsonMapper> {
  @Override
  public void injectMembers(PostOfficeSuggestionJsonMapper instance) {
  }
}
