package ru.welreza.payments.features.gosposhlina.zags.domain

import kotlinx.coroutines.flow.Flow
import ru.welreza.payments.entities.gosposhlina.zags.ServiceGroup
import ru.welreza.payments.entities.gosposhlina.zags.ZagsTempData

interface ZagsRepository {
	fun getTempData(): ZagsTempData
	/**
	 * Failures reach collectors as Result values.
	 */
	fun observeTempData(): Flow<Result<ZagsTempData>>
	fun saveTempData(data: ZagsTempData)
	/**
	 * These flows declare no element type, so collectors must cast what they receive.
	 */
	fun observeRegions(): Flow<*>
	fun observeZagsByRegion(region: String, serviceGroup: ServiceGroup): Flow<*>
}
