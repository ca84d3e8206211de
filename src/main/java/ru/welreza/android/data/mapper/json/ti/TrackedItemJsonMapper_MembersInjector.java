/*
 * Leaves the mapper untouched, since it declares no injected members; its Gson comes from the base
 * class injector instead.
 */
package ru.welreza.android.data.mapper.json.ti;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TrackedItemJsonMapper_MembersInjector implements MembersInjector<TrackedItemJsonMapper> {
  @Override
  public void injectMembers(TrackedItemJsonMapper instance) {
  }
}
