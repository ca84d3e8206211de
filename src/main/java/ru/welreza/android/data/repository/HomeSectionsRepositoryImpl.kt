/*
 * Serves home-screen sections through NetworkBoundResource. The Room table is the local source,
 * the sections endpoint refreshes it, and each emitted state is reduced to a single HomeSections
 * value.
 */
package ru.welreza.android.data.repository

import io.reactivex.Flowable
import io.reactivex.Single
import ru.welreza.android.data.entity.home.HomeSectionsNetwork
import ru.welreza.android.data.provider.api.HomeSectionsApi
import ru.welreza.android.domain.repository.HomeSectionsRepository
import ru.welreza.core.rx.NetworkBoundResource
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.entities.NetworkData
import ru.welreza.entities.home.HomeSections
import ru.welreza.storage.room.Database

class HomeSectionsRepositoryImpl(private val api: HomeSectionsApi,
                                 private val appSchedulers: AppSchedulers,
                                 private val db: Database) : HomeSectionsRepository {

    /**
     * shouldFetch always returns true, so every subscription shows the stored rows and then
     * refreshes from the network. The table holds one row, the sections the screens read.
     */
    override fun getHomeSections(): Flowable<NetworkData<HomeSections>> {
        return object : NetworkBoundResource<List<HomeSections>, HomeSectionsNetwork>(appSchedulers) {
            override fun createCall(): Single<HomeSectionsNetwork> {
                return api.getHomeSections()
            }

            override fun shouldFetch(data: List<HomeSections>?): Boolean {
                return true
            }

            override fun loadFromDb(): Flowable<List<HomeSections>> {
                return db.homeSectionsDao.getAll()
            }

            override fun saveCallResult(networkItem: HomeSectionsNetwork) {
                // Network blocks become staticSections and dynamicBlocks become dynamicSections,
                // so one saved entity holds both kinds.
                val homeSections = HomeSections(staticSections = networkItem.blocks, dynamicSections = networkItem.dynamicBlocks)
                db.homeSectionsDao.insert(homeSections)
            }
        }.observe().map { NetworkData(it.status, it.data?.firstOrNull(), it.error) }
    }
}
