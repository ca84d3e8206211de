/*
 * Members injector for MobileApiErrorJsonMapper whose injectMembers does nothing; its factory sets
 * gson through JsonMapper_MembersInjector instead.
 */
package ru.welreza.android.data.mapper.json.error;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileApiErrorJsonMapper_MembersInjector implements MembersInjector<MobileApiErrorJsonMapper> {
  public MobileApiErrorJsonMapper_MembersInjector() {
  }

  @Override
  public void injectMembers(MobileApiErrorJsonMapper instance) {
  }
}
