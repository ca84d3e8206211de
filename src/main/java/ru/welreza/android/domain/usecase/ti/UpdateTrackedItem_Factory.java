/*
 * Dagger factory for UpdateTrackedItem. It holds six providers: the tracked item repository, a
 * shortcut helper and mapper, MobileApiUseCaseDeps, and DistanceLocation with CalcDistanceFunc.
 * Each get call asks every provider once, in parameter order, and passes the results through
 * newInstance to the constructor. No UpdateTrackedItem is kept between calls, so each get builds a
 * new one.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.welreza.android.domain.helper.ShortcutHelper;
import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.observables.DistanceLocation;
import ru.welreza.android.domain.usecase.observables.funcs.CalcDistanceFunc;
import ru.welreza.android.domain.usecase.share.ShortcutMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateTrackedItem_Factory implements Factory<UpdateTrackedItem> {
  /**
   * First of the six arguments.
   */
  private final Provider<TrackedItemsRepository> trackedItemsRepositoryProvider;
  /**
   * ShortcutHelper is second and ShortcutMapper third, and the two come from different packages;
   * SignOut_Factory also takes a ShortcutHelper.
   */
  private final Provider<ShortcutHelper> shortcutHelperProvider;
  private final Provider<ShortcutMapper> shortcutMapperProvider;
  /**
   * Fourth argument; CorrectPostOfficeData_Factory takes the same type.
   */
  private final Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;
  /**
   * DistanceLocation and CalcDistanceFunc, fifth and sixth, both come from the observables
   * package.
   */
  private final Provider<DistanceLocation> distanceLocationProvider;
  private final Provider<CalcDistanceFunc> calcDistanceFuncProvider;

  /**
   * Stores the providers as given, fetching nothing and checking nothing for null.
   */
  public UpdateTrackedItem_Factory(Provider<TrackedItemsRepository> trackedItemsRepositoryProvider, Provider<ShortcutHelper> shortcutHelperProvider, Provider<ShortcutMapper> shortcutMapperProvider, Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider, Provider<DistanceLocation> distanceLocationProvider, Provider<CalcDistanceFunc> calcDistanceFuncProvider) {
    this.trackedItemsRepositoryProvider = trackedItemsRepositoryProvider;
    this.shortcutHelperProvider = shortcutHelperProvider;
    this.shortcutMapperProvider = shortcutMapperProvider;
    this.mobileApiUseCaseDepsProvider = mobileApiUseCaseDepsProvider;
    this.distanceLocationProvider = distanceLocationProvider;
    this.calcDistanceFuncProvider = calcDistanceFuncProvider;
  }

  /**
   * Makes six provider calls per get, left to right; if one throws, the rest are not asked and
   * nothing is built.
   */
  @Override
  public UpdateTrackedItem get() {
    return newInstance(trackedItemsRepositoryProvider.get(), shortcutHelperProvider.get(), shortcutMapperProvider.get(), mobileApiUseCaseDepsProvider.get(), distanceLocationProvider.get(), calcDistanceFuncProvider.get());
  }

  /**
   * Static form of the constructor; it returns a new factory on each call.
   */
  public static UpdateTrackedItem_Factory create(Provider<TrackedItemsRepository> trackedItemsRepositoryProvider, Provider<ShortcutHelper> shortcutHelperProvider, Provider<ShortcutMapper> shortcutMapperProvider, Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider, Provider<DistanceLocation> distanceLocationProvider, Provider<CalcDistanceFunc> calcDistanceFuncProvider) {
    return new UpdateTrackedItem_Factory(trackedItemsRepositoryProvider, shortcutHelperProvider, shortcutMapperProvider, mobileApiUseCaseDepsProvider, distanceLocationProvider, calcDistanceFuncProvider);
  }

  /**
   * The only constructor call. Arguments pass by position, so this order must match the
   * UpdateTrackedItem constructor.
   */
  public static UpdateTrackedItem newInstance(TrackedItemsRepository trackedItemsRepository, ShortcutHelper shortcutHelper, ShortcutMapper shortcutMapper, MobileApiUseCaseDeps mobileApiUseCaseDeps, DistanceLocation distanceLocation, CalcDistanceFunc calcDistanceFunc) {
    return new UpdateTrackedItem(trackedItemsRepository, shortcutHelper, shortcutMapper, mobileApiUseCaseDeps, distanceLocation, calcDistanceFunc);
  }
}
