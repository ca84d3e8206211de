/*
 * Sets the gson field of a JsonMapperKotlin directly through the static injectGson, which
 * factories call after construction; injectMembers itself does nothing, so calling only it leaves
 * gson unset.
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
public final class JsonMapperKotlin_MembersInjector implements MembersInjector<JsonMapperKotlin> {
  public JsonMapperKotlin_MembersInjector() {
  }

  @Override
  public void injectMembers(JsonMapperKotlin instance) {
  }

  public static void injectGson(JsonMapperKotlin instance, Gson gson) {
    instance.gson = gson;
  }
}
