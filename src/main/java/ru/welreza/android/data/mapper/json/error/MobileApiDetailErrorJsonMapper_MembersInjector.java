/*
 * Members injector for MobileApiDetailErrorJsonMapper whose injectMembers does nothing; its
 * factory sets gson through JsonMapper_MembersInjector instead.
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
public final class MobileApiDetailErrorJsonMapper_MembersInjector implements MembersInjector<MobileApiDetailErrorJsonMapper> {
  public MobileApiDetailErrorJsonMapper_MembersInjector() {
  }

  @Override
  public void injectMembers(MobileApiDetailErrorJsonMapper instance) {
  }
}
