/*
 * Supplies PostOfficeSuggestionViewModelMapper instances for dependency injection; create returns
 * one shared factory, while get and newInstance construct a new mapper each time.
 */
package com.norroria.welreza.client.android.ui.shared.search.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeSuggestionViewModelMapper_Factory implements Factory<PostOfficeSuggestionViewModelMapper> {
  @Override
  public PostOfficeSuggestionViewModelMapper get() {
    return newInstance();
  }

  public static PostOfficeSuggestionViewModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostOfficeSuggestionViewModelMapper newInstance() {
    return new PostOfficeSuggestionViewModelMapper();
  }

  /**
   * The JVM initializes this holder, and so INSTANCE, only on the first call to create, giving a
   * single factory made lazily.
   */
  private static final class InstanceHolder {
    static final PostOfficeSuggestionViewModelMapper_Factory INSTANCE = new PostOfficeSuggestionViewModelMapper_Factory();
  }
}
