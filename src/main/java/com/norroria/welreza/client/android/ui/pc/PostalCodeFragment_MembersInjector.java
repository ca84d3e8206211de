package com.norroria.welreza.client.android.ui.pc;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PostalCodeFragment_MembersInjector implements MembersInjector<PostalCodeFragment> {
  /**
   * Writes the package-private field directly, so adapter must not become private. The component's
   * injectPostalCodeFragment calls this.
   */
  public static void injectAdapter(PostalCodeFragment instance, PostalCodeAdapter adapter) {
    instance.adapter = adapter;
  }
}
