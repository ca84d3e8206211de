/*
 * Writes a Gson into a JsonMapper's gson field; injectMembers does nothing, so the field is set
 * only through the static injectGson.
 */
package ru.welreza.android.data.mapper.json;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JsonMapper_MembersInjector<T> implements MembersInjector<JsonMapper<T>> {
  public JsonMapper_MembersInjector() {
  }

  @Override
  public void injectMembers(JsonMapper<T> instance) {
  }

  // The raw JsonMapper parameter lets factories for mappers of any element type share this one
  // method.
  public static void injectGson(JsonMapper instance, Gson gson) {
    instance.gson = gson;
  }
}
