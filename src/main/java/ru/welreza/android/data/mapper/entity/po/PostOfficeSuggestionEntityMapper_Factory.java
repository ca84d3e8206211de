/*
 * Supplies PostOfficeSuggestionEntityMapper objects; get() and newInstance() construct a new
 * mapper per call, and create() returns one shared factory, so this factory itself never hands out
 * the same mapper twice.
 */
package ru.welreza.android.data.mapper.entity.po;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeSuggestionEntityMapper_Factory implements Factory<PostOfficeSuggestionEntityMapper> {
  @Override
  public PostOfficeSuggestionEntityMapper get() {
    return newInstance();
  }

  public static PostOfficeSuggestionEntityMapper_Factory create() {
    // Always the same INSTANCE object.
    return InstanceHolder.INSTANCE;
  }

  public static PostOfficeSuggestionEntityMapper newInstance() {
    return new PostOfficeSuggestionEntityMapper();
  }

  private static final class InstanceHolder {
    static final PostOfficeSuggestionEntityMapper_Factory INSTANCE = new PostOfficeSuggestionEntityMapper_Factory();
  }
}
