/*
 * Supplies CombinedEvaluationViewModelMapper instances for injection. It keeps a provider of
 * ComplaintViewModelMapper, and each get() resolves that provider once and hands the result to
 * newInstance, which calls the mapper constructor. create only wraps the provider, so no mapper is
 * built until get() runs, and every get() returns a new mapper. newInstance skips the provider
 * entirely when a ComplaintViewModelMapper is already available.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.viewmodel;

import com.norroria.welreza.client.android.ui.tracking.viewmodel.feedback.ComplaintViewModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CombinedEvaluationViewModelMapper_Factory implements Factory<CombinedEvaluationViewModelMapper> {
  private final Provider<ComplaintViewModelMapper> complaintViewModelMapperProvider;

  public CombinedEvaluationViewModelMapper_Factory(
      Provider<ComplaintViewModelMapper> complaintViewModelMapperProvider) {
    this.complaintViewModelMapperProvider = complaintViewModelMapperProvider;
  }

  @Override
  public CombinedEvaluationViewModelMapper get() {
    return newInstance(complaintViewModelMapperProvider.get());
  }

  public static CombinedEvaluationViewModelMapper_Factory create(
      Provider<ComplaintViewModelMapper> complaintViewModelMapperProvider) {
    return new CombinedEvaluationViewModelMapper_Factory(complaintViewModelMapperProvider);
  }

  public static CombinedEvaluationViewModelMapper newInstance(
      ComplaintViewModelMapper complaintViewModelMapper) {
    return new CombinedEvaluationViewModelMapper(complaintViewModelMapper);
  }
}
