/*
 * Dagger factory that builds a DocumentsViewModelMapper from a Resources provider. The constructor
 * and create() only store the provider. get() asks the provider for Resources on every call and
 * passes them to newInstance, so each call yields a new mapper.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DocumentsViewModelMapper_Factory implements Factory<DocumentsViewModelMapper> {
  private Provider<Resources> resourcesProvider;

  public DocumentsViewModelMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static DocumentsViewModelMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new DocumentsViewModelMapper_Factory(resourcesProvider);
  }

  @Override
  public DocumentsViewModelMapper get() {
    return newInstance((Resources) resourcesProvider.get());
  }

  public static DocumentsViewModelMapper newInstance(Resources resources) {
    return new DocumentsViewModelMapper(resources);
  }
}
