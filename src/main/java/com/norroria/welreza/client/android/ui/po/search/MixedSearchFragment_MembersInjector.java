/*
 * Sets the adapter field of a MixedSearchFragment, either from a stored provider through
 * injectMembers or directly through the static injectAdapter, which the component calls.
 */
package com.norroria.welreza.client.android.ui.po.search;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MixedSearchFragment_MembersInjector implements MembersInjector<MixedSearchFragment> {
  private final Provider<MixedSuggestionAdapter> adapterProvider;

  public MixedSearchFragment_MembersInjector(Provider<MixedSuggestionAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MixedSearchFragment> create(Provider<MixedSuggestionAdapter> adapterProvider) {
    return new MixedSearchFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(MixedSearchFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(MixedSearchFragment instance, MixedSuggestionAdapter adapter) {
    // Plain field write, so the field must be visible to this package, and any earlier adapter is
    // simply overwritten.
    instance.adapter = adapter;
  }
}
