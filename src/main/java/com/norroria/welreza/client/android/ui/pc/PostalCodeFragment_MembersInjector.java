/*
 * Dagger members injector that sets the fragment's package-visible adapter field from a provider;
 * the postal-code component calls the static injectAdapter directly with its own new adapter.
 */
package com.norroria.welreza.client.android.ui.pc;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PostalCodeFragment_MembersInjector implements MembersInjector<PostalCodeFragment> {
  private final Provider<PostalCodeAdapter> adapterProvider;

  public PostalCodeFragment_MembersInjector(Provider<PostalCodeAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PostalCodeFragment> create(Provider<PostalCodeAdapter> adapterProvider) {
    return new PostalCodeFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(PostalCodeFragment instance) {
    // Asks the provider for one adapter per injection.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(PostalCodeFragment instance, PostalCodeAdapter adapter) {
    // Writes the field directly, which is why adapter can't be private in PostalCodeFragment.
    instance.adapter = adapter;
  }
}
