/*
 * Sets the adapter field of a PostServiceGroupFragment from a provider when Dagger injects the
 * fragment. injectMembers takes one adapter from the provider on each call and hands it to
 * injectAdapter. injectAdapter writes the package-visible field directly, so that field must stay
 * non-private for the assignment to compile.
 */
package com.norroria.welreza.client.android.ui.po.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostServiceGroupFragment_MembersInjector implements MembersInjector<PostServiceGroupFragment> {
  private final Provider<PostServiceGroupAdapter> adapterProvider;

  public PostServiceGroupFragment_MembersInjector(
      Provider<PostServiceGroupAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(PostServiceGroupFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(PostServiceGroupFragment instance,
      PostServiceGroupAdapter adapter) {
    instance.adapter = adapter;
  }
}
