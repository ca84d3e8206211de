/*
 * Members injector for E22JsonMapper whose injectMembers does nothing; its factory sets gson
 * through JsonMapper_MembersInjector instead.
 */
package ru.welreza.android.data.mapper.json.e22;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class E22JsonMapper_MembersInjector implements MembersInjector<E22JsonMapper> {
  public E22JsonMapper_MembersInjector() {
  }

  @Override
  public void injectMembers(E22JsonMapper instance) {
  }
}
