/*
 * Saves and reads the filter ids chosen by a user, keyed by the user's timestamp. Each method
 * first loads the user from the device and pochtaId tokens through UserDataStorage. It then reads
 * or writes trackedItemsFiltersDao inside the Single's map. If the user lookup fails, the database
 * step is skipped and the error comes out of the returned Single.
 */
package ru.welreza.storage.room.storage

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Singleton
import ru.welreza.android.logger.Logger
import ru.welreza.entities.user.UserStorage
import ru.welreza.storage.FiltersDataStorage
import ru.welreza.storage.UserDataStorage
import ru.welreza.storage.entity.ti.TrackedItemsFiltersStorage
import ru.welreza.storage.room.Database

/**
 * Filters data storage implementation.
 *
 */

@Singleton
class FiltersDataStorageRoomImpl(
  private val database: Database,
  private val userStorage: UserDataStorage
) : FiltersDataStorage {


    /**
     * Emits the filterId of each row stored for the user, in the order getByUser returns them.
     */
    override fun loadFilters(
        deviceToken: String?,
        pochtaIdToken: String?,

    ): Single<List<String>> {
        return userStorage.loadUser(deviceToken, pochtaIdToken)
            .map { vassalUser: UserStorage ->
                database
                    .trackedItemsFiltersDao
                    .getByUser(vassalUser.timestamp)
                    .map { trackedItemsFilter -> trackedItemsFilter.filterId }
            }
    }

    /**
     * Emits only the number of filter rows stored for the user, not the rows themselves.
     */
    override fun loadSavedFilters(
        deviceToken: String?,
        pochtaIdToken: String?,

    ): Single<Int> {
        return userStorage.loadUser(deviceToken, pochtaIdToken)
            .map { vassalUser: UserStorage ->
                database
                    .trackedItemsFiltersDao
                    .countByUser(vassalUser.timestamp)

            }

    }

    override fun saveFilters(
        deviceToken: String?,
        pochtaIdToken: String?,
        filters: List<String>
    ): Completable {
        // Each filter id becomes one row tied to the user's timestamp, and an empty list still
        // calls insertAll with no rows. doOnError also logs a failed user lookup as a failed
        // insert.
        return userStorage.loadUser(deviceToken, pochtaIdToken)
            .map { vassalUser: UserStorage ->
                val trackedItemsFiltersList: List<TrackedItemsFiltersStorage> =
                    filters.map { filterId ->
                        TrackedItemsFiltersStorage(
                            filterId = filterId,
                            userId = vassalUser.timestamp
                        )
                    }
                database
                    .trackedItemsFiltersDao
                    .insertAll(trackedItemsFiltersList)
                // The lambda ends with Unit, so the DAO result is dropped and ignoreElement can
                // turn the Single into a Completable.
                Unit
            }
            .ignoreElement()
            .doOnComplete { Logger.info { "Filters inserted" } }
            .doOnError { error -> Logger.error({ "Failed to insert filters" }, error) }
    }
}
