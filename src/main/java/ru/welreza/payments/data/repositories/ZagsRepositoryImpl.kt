/*
 * Serves the Zags feature. Services, regions and requisites are fetched through ZagsService
 * wrapped by callAction, while the user's ZagsTempData is kept both in the BaseRepository cache
 * and as JSON in a string preference. getTempData reads the cache first; on a miss it parses the
 * preference and puts the result back in the cache. saveTempData writes both stores, so a saved
 * value can be restored once the cache is empty.
 */
package ru.welreza.payments.data.repositories

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.welreza.payments.data.network.ZagsService
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.Result
import ru.welreza.payments.entities.gosposhlina.zags.Region
import ru.welreza.payments.entities.gosposhlina.zags.Requisite
import ru.welreza.payments.entities.gosposhlina.zags.Service
import ru.welreza.payments.entities.gosposhlina.zags.ServiceGroup
import ru.welreza.payments.entities.gosposhlina.zags.ZagsTempData
import ru.welreza.payments.features.gosposhlina.zags.domain.ZagsRepository

internal class ZagsRepositoryImpl(
    private val service: ZagsService,
    private val gson: Gson,
    appContextProvider: AppContextProvider
) : ZagsRepository,
    BaseRepository<ZagsTempData>(appContextProvider, gson) {

    companion object {
        private const val DATA_KEY = "ZAGS_DATA_KEY"
    }

    override fun getServices(): Flow<Result<List<Service>>> {
        return callAction {
            service.getServices()
        }
    }

    override fun observeZagsByRegion(region: String, serviceGroup: ServiceGroup): Flow<Result<Requisite>> {
        return callAction {
            service.getRequisite(region, serviceGroup)
        }
    }

    override fun observeRegions(): Flow<Result<List<Region>>> {
        return callAction {
            service.getRegions()
        }
    }

    /**
     * This uses kotlin.Result, not the project's Result: an exception from getTempData, such as a
     * JSON parse error, is emitted as a failure rather than thrown to the collector.
     */
    override fun observeTempData(): Flow<kotlin.Result<ZagsTempData>> = flow {
        emit(runCatching { getTempData() })
    }

    override fun getTempData(): ZagsTempData {
        // On a cache miss the parsed object is stored through also, so later calls skip parsing.
        return getCachedValue() ?: gson.fromJson(getStringPreference(DATA_KEY), ZagsTempData::class.java).also(this::setCachedValue)
    }

    override fun saveTempData(data: ZagsTempData) {
        setCachedValue(data)
        // The JSON written here is the form getTempData later parses with the same Gson instance.
        putStringPreference(DATA_KEY, gson.toJson(data))
    }

}
