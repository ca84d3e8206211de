/*
 * Supplies PostOfficeFormatter instances for dependency injection. create wraps a Resources
 * provider, and each get call fetches Resources from that provider and builds a new formatter. Any
 * reuse across calls has to come from whatever holds this factory.
 */
package com.norroria.welreza.client.android.ui.po.viewmodel;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostOfficeFormatter_Factory implements Factory<PostOfficeFormatter> {
  private final Provider<Resources> resourcesProvider;

  public PostOfficeFormatter_Factory(Provider<Resources> resourcesProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later, when get dereferences it.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PostOfficeFormatter get() {
    return new PostOfficeFormatter(resourcesProvider.get());
  }

  public static Factory<PostOfficeFormatter> create(Provider<Resources> resourcesProvider) {
    return new PostOfficeFormatter_Factory(resourcesProvider);
  }
}
