/*
 * Produces ConsolidatedDeliveryRepositoryImpl for Dagger from providers of the consolidated
 * deliveries API, the Room database and the app schedulers. create() captures the three providers.
 * get() resolves them in parameter order on every call and passes them to newInstance, which does
 * the construction and can also be called directly with instances that are already resolved.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.ConsolidatedDeliveriesApi;
import ru.welreza.core.rx.scheduler.AppSchedulers;
import ru.welreza.storage.room.Database;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsolidatedDeliveryRepositoryImpl_Factory implements Factory<ConsolidatedDeliveryRepositoryImpl> {
  private final Provider<ConsolidatedDeliveriesApi> deliveriesApiProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  public ConsolidatedDeliveryRepositoryImpl_Factory(
      Provider<ConsolidatedDeliveriesApi> deliveriesApiProvider,
      Provider<Database> databaseProvider, Provider<AppSchedulers> schedulersProvider) {
    this.deliveriesApiProvider = deliveriesApiProvider;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ConsolidatedDeliveryRepositoryImpl get() {
    // Each call returns a separate repository; the factory keeps no reference to repositories it
    // has built.
    return newInstance(deliveriesApiProvider.get(), databaseProvider.get(), schedulersProvider.get());
  }

  public static ConsolidatedDeliveryRepositoryImpl_Factory create(
      Provider<ConsolidatedDeliveriesApi> deliveriesApiProvider,
      Provider<Database> databaseProvider, Provider<AppSchedulers> schedulersProvider) {
    return new ConsolidatedDeliveryRepositoryImpl_Factory(deliveriesApiProvider, databaseProvider, schedulersProvider);
  }

  /**
   * Arguments go to the constructor positionally in API, database, schedulers order, so that order
   * must stay in step with the repository constructor.
   */
  public static ConsolidatedDeliveryRepositoryImpl newInstance(
      ConsolidatedDeliveriesApi deliveriesApi, Database database, AppSchedulers schedulers) {
    return new ConsolidatedDeliveryRepositoryImpl(deliveriesApi, database, schedulers);
  }
}
