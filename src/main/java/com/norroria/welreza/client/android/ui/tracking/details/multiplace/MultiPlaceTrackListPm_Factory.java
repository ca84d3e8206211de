/*
 * Dagger factory that builds a MultiPlaceTrackListPm from eight providers: the tracked items
 * repository, a short tracked item view model mapper, network state, the tracking navigator,
 * strings, a scheduler, analytics and a clipboard helper. Both the public constructor and the
 * static create store the providers unchanged. Each get resolves all eight and passes the values,
 * in constructor order, through newInstance to the MultiPlaceTrackListPm constructor, building a
 * new Pm each time.
 */
package com.norroria.welreza.client.android.ui.tracking.details.multiplace;

import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.domain.helper.ClipboardHelper;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.repository.TrackedItemsRepository;

/**
 * QualifierMetadata lists no qualifiers, so every dependency, the Scheduler included, is matched
 * by its type alone.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MultiPlaceTrackListPm_Factory implements Factory<MultiPlaceTrackListPm> {
  private Provider<TrackedItemsRepository> trackedItemsRepositoryProvider;

  private Provider<ShortTrackedItemViewModelMapper> shortTrackedItemViewModelMapperProvider;

  private Provider<NetworkStateManager> networkStateManagerProvider;

  private Provider<TrackingNavigator> trackingNavigatorProvider;

  private Provider<StringProvider> stringProviderProvider;

  // The class picks no Scheduler of its own; which Scheduler the Pm receives is decided entirely
  // by the graph binding behind this provider.
  private Provider<Scheduler> schedulerProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ClipboardHelper> clipboardHelperProvider;

  // This constructor is public, so the graph can construct the factory directly as well as through
  // create.
  public MultiPlaceTrackListPm_Factory(
      Provider<TrackedItemsRepository> trackedItemsRepositoryProvider,
      Provider<ShortTrackedItemViewModelMapper> shortTrackedItemViewModelMapperProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<TrackingNavigator> trackingNavigatorProvider,
      Provider<StringProvider> stringProviderProvider, Provider<Scheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ClipboardHelper> clipboardHelperProvider) {
    this.trackedItemsRepositoryProvider = trackedItemsRepositoryProvider;
    this.shortTrackedItemViewModelMapperProvider = shortTrackedItemViewModelMapperProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.trackingNavigatorProvider = trackingNavigatorProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.clipboardHelperProvider = clipboardHelperProvider;
  }

  // Passes the eight providers to the constructor in the same order; the types all differ, so a
  // swap would fail to compile unless one type is assignable to another.
  public static MultiPlaceTrackListPm_Factory create(
      Provider<TrackedItemsRepository> trackedItemsRepositoryProvider,
      Provider<ShortTrackedItemViewModelMapper> shortTrackedItemViewModelMapperProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<TrackingNavigator> trackingNavigatorProvider,
      Provider<StringProvider> stringProviderProvider, Provider<Scheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ClipboardHelper> clipboardHelperProvider) {
    return new MultiPlaceTrackListPm_Factory(trackedItemsRepositoryProvider, shortTrackedItemViewModelMapperProvider, networkStateManagerProvider, trackingNavigatorProvider, stringProviderProvider, schedulerProvider, analyticsManagerProvider, clipboardHelperProvider);
  }

  @Override
  public MultiPlaceTrackListPm get() {
    // The providers are asked left to right; if one throws, the ones before it have already run
    // and no Pm is built.
    return newInstance(trackedItemsRepositoryProvider.get(), shortTrackedItemViewModelMapperProvider.get(), networkStateManagerProvider.get(), trackingNavigatorProvider.get(), stringProviderProvider.get(), schedulerProvider.get(), analyticsManagerProvider.get(), clipboardHelperProvider.get());
  }

  // Builds a new MultiPlaceTrackListPm from resolved values, so a test can pass in a Scheduler of
  // its own choice without the graph.
  public static MultiPlaceTrackListPm newInstance(TrackedItemsRepository trackedItemsRepository,
      ShortTrackedItemViewModelMapper shortTrackedItemViewModelMapper,
      NetworkStateManager networkStateManager, TrackingNavigator trackingNavigator,
      StringProvider stringProvider, Scheduler scheduler, AnalyticsManager analyticsManager,
      ClipboardHelper clipboardHelper) {
    return new MultiPlaceTrackListPm(trackedItemsRepository, shortTrackedItemViewModelMapper, networkStateManager, trackingNavigator, stringProvider, scheduler, analyticsManager, clipboardHelper);
  }
}
