package ru.welreza.android.protocols.http

/**
 * Service for creating retrofit api services
 */
interface RetrofitBuilder {

    /**
     * Create instance of service of [Class]. Subtype of any.
     */
    fun <T : Any> createService(serviceClass: Class<T>, retrofitOpt: RetrofitOpt?): T
}
