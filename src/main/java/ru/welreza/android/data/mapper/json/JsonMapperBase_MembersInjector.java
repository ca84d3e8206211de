/*
 * Dagger members injector for JsonMapperBase with nothing to inject; injectMembers leaves the
 * instance unchanged, and gson is set by the factory instead.
 */
package ru.welreza.android.data.mapper.json;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JsonMapperBase_MembersInjector implements MembersInjector<JsonMapperBase> {
  public JsonMapperBase_MembersInjector() {
  }

  @Override
  public void injectMembers(JsonMapperBase instance) {
  }
}
