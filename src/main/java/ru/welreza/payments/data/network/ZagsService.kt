package ru.welreza.payments.data.network

import retrofit2.http.GET
import retrofit2.http.Query
import ru.welreza.payments.entities.gosposhlina.zags.Region
import ru.welreza.payments.entities.gosposhlina.zags.Requisite
import ru.welreza.payments.entities.gosposhlina.zags.Service
import ru.welreza.payments.entities.gosposhlina.zags.ServiceGroup

/**
 * The registry-office state duties: services, regions and a region's requisites for a service
 * group. Written from its caller, ZagsRepositoryImpl.
 */
interface ZagsService {
    @GET("zags/services")
    suspend fun getServices(): List<Service>

    @GET("zags/requisite")
    suspend fun getRequisite(
        @Query("regionCode") regionCode: String,
        @Query("serviceGroup") serviceGroup: ServiceGroup
    ): Requisite

    @GET("zags/regions")
    suspend fun getRegions(): List<Region>
}
