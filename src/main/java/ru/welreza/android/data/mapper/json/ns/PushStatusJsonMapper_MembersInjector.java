/*
 * Member injector for PushStatusJsonMapper whose injectMembers body is empty, so calling it leaves
 * the mapper unchanged; Gson is set by the factory.
 */
package ru.welreza.android.data.mapper.json.ns;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PushStatusJsonMapper_MembersInjector implements MembersInjector<PushStatusJsonMapper> {
  @Override
  public void injectMembers(PushStatusJsonMapper instance) {
  }
}
