package com.norroria.welreza.client.android.ui.po.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MixedSearchFragment_MembersInjector implements MembersInjector<MixedSearchFragment> {
  /**
   * The field is written directly, so adapter must not be private in MixedSearchFragment.
   */
  public static void injectAdapter(MixedSearchFragment instance, MixedSuggestionAdapter adapter) {
    instance.adapter = adapter;
  }
}
