/*
 * Injects nothing, because the mapper declares no injected members; its Gson field belongs to the
 * base class and is set there.
 */
package ru.welreza.android.data.mapper.json.ud;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AutoFillJsonMapper_MembersInjector implements MembersInjector<AutoFillJsonMapper> {
  @Override
  public void injectMembers(AutoFillJsonMapper instance) {
  }
}
