/*
 * Declares the data source for the ZAGS flow: a ZagsTempData that can be read, saved and observed,
 * plus flows of regions, services and the Requisite for a region and service group, each wrapped
 * in a Result.
 */
package ru.welreza.payments.features.gosposhlina.zags.domain

import kotlinx.coroutines.flow.Flow
import ru.welreza.payments.entities.gosposhlina.zags.Region
import ru.welreza.payments.entities.gosposhlina.zags.Requisite
import ru.welreza.payments.entities.gosposhlina.zags.Service
import ru.welreza.payments.entities.gosposhlina.zags.ServiceGroup
import ru.welreza.payments.entities.gosposhlina.zags.ZagsTempData

interface ZagsRepository {
	fun getTempData(): ZagsTempData
	fun observeTempData(): Flow<Result<ZagsTempData>>
	fun saveTempData(data: ZagsTempData)
	fun observeRegions(): Flow<ru.welreza.payments.entities.Result<List<Region>>>
	fun getServices(): Flow<ru.welreza.payments.entities.Result<List<Service>>>
	fun observeZagsByRegion(region: String, serviceGroup: ServiceGroup): Flow<ru.welreza.payments.entities.Result<Requisite>>
}
