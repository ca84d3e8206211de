/*
 * Dagger factory that builds the history mapper from four injected dependencies. The constructor
 * and create only store the providers. Each get call pulls a fresh value from every provider and
 * builds a new mapper through newInstance, so no mapper instance is cached here. newInstance skips
 * the providers and takes the dependencies directly.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.history;

import android.content.res.Resources;

import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.TrackedItemFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.picker.OmsPickerService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryViewModelMapper_Factory implements Factory<HistoryViewModelMapper> {
  /**
   * Each provider is queried only inside get, never when the factory is built.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<PostOfficeViewModelMapper> postOfficeMapperProvider;

  private final Provider<TrackedItemFormatter> formatterProvider;

  private final Provider<OmsPickerService> pickerServiceProvider;

  public HistoryViewModelMapper_Factory(Provider<Resources> resourcesProvider,
      Provider<PostOfficeViewModelMapper> postOfficeMapperProvider,
      Provider<TrackedItemFormatter> formatterProvider,
      Provider<OmsPickerService> pickerServiceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.postOfficeMapperProvider = postOfficeMapperProvider;
    this.formatterProvider = formatterProvider;
    this.pickerServiceProvider = pickerServiceProvider;
  }

  @Override
  public HistoryViewModelMapper get() {
    // Passes the arguments in the mapper constructor's parameter order: resources, post office
    // mapper, formatter, then picker service.
    return newInstance(resourcesProvider.get(), postOfficeMapperProvider.get(), formatterProvider .get(), pickerServiceProvider.get());
  }

  public static HistoryViewModelMapper_Factory create(Provider<Resources> resourcesProvider,
      Provider<PostOfficeViewModelMapper> postOfficeMapperProvider,
      Provider<TrackedItemFormatter> formatterProvider,
      Provider<OmsPickerService> pickerServiceProvider) {
    // Builds a new factory on each call, unlike the shared instance returned by the complaint
    // mapper factory.
    return new HistoryViewModelMapper_Factory(resourcesProvider, postOfficeMapperProvider, formatterProvider, pickerServiceProvider);
  }

  public static HistoryViewModelMapper newInstance(Resources resources,
      PostOfficeViewModelMapper postOfficeMapper, TrackedItemFormatter formatter, OmsPickerService pickerService) {
    // Calls the mapper constructor directly, for callers that already hold all four dependencies.
    return new HistoryViewModelMapper(resources, postOfficeMapper, formatter, pickerService);
  }
}
