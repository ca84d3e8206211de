/*
 * Members injector for MobileApiExtendedErrorJsonMapper whose injectMembers does nothing; its
 * factory sets gson through JsonMapper_MembersInjector.injectGson instead.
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
public final class MobileApiExtendedErrorJsonMapper_MembersInjector implements MembersInjector<MobileApiExtendedErrorJsonMapper> {
  public MobileApiExtendedErrorJsonMapper_MembersInjector() {
  }

  @Override
  public void injectMembers(MobileApiExtendedErrorJsonMapper instance) {
  }
}
