/*
 * Builds the Retrofit instances and service factories that the app's HTTP layer is injected with.
 * provideRetrofit sets up the converter chain, the RxJava2 call adapter, the HTTP client and a
 * base URL of the form endpoint/version/, and most providers here turn that Retrofit into one API
 * or repository interface. The payments and transfers builders start from a copy of the same
 * Retrofit and only change the base URL (transfers also adds a Result call adapter), while
 * provideRetrofitBuilder rebuilds an equivalent setup for each service. None of these bindings
 * carries a scope annotation, so Dagger calls each provider again for every injection that needs
 * it.
 */
package com.norroria.welreza.client.android.di.module

import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ru.welreza.android.data.http.client.HttpClientRetrofit
import ru.welreza.android.data.http.client.QueryConverterFactory
import ru.welreza.android.data.http.client.UnwrapConverterFactory
import ru.welreza.android.data.provider.api.ArchiveApi
import ru.welreza.android.data.provider.api.AuthApi
import ru.welreza.android.data.provider.api.CardsApi
import ru.welreza.android.data.provider.api.ConsolidatedDeliveriesApi
import ru.welreza.android.data.provider.api.EmsBookingApi
import ru.welreza.android.data.provider.api.EmsGisCourierApi
import ru.welreza.android.data.provider.api.PromosApi
import ru.welreza.android.data.provider.api.SBPSubscriptionApi
import ru.welreza.android.data.provider.api.TrackedItemApi
import ru.welreza.android.data.retrofit.api.FeedbackRequestApi
import ru.welreza.android.data.retrofit.api.ParcelByPhoneRequestApi
import ru.welreza.android.data.retrofit.api.PepRequestApi
import ru.welreza.android.data.retrofit.api.PollsRequestApi
import ru.welreza.android.domain.provider.api.OfficesApi
import ru.welreza.android.domain.provider.api.QrCodeApi
import ru.welreza.android.protocols.http.RetrofitBuilder
import ru.welreza.android.protocols.http.RetrofitOpt
import ru.welreza.android.repository.ConfigurationRepository
import ru.welreza.android.repository.DeliveryRepository
import ru.welreza.android.repository.DeviceRegistrationRepository
import ru.welreza.android.repository.LoginRepository
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.android.repository.SendEzpRepository
import ru.welreza.android.repository.SendForeignRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.rptransfer.data.Result
import ru.welreza.android.rptransfer.data.ResultRetrofitFactory
import ru.welreza.android.rptransfer.data.result_adapter.ResultCallAdapterFactory
import ru.welreza.entities.gson.registerTypeAdapters

@Module
class RetrofitModule {

    /**
     * Retrofit asks converter factories in the order they were added and uses the first one that
     * returns a converter, so the scalar factory is tried first, Gson next and
     * QueryConverterFactory last; both body factories are wrapped in UnwrapConverterFactory with
     * the same Gson instance.
     */
    @Provides
    fun provideRetrofit(
        httpClient: HttpClientRetrofit,
        scheduler: Scheduler
    ): Retrofit {
        val endpoint = httpClient.requestFactoryHelper.getBaseUrl()
        val version = httpClient.requestFactoryHelper.getApiVersion()
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings.
        val builder = GsonBuilder().setLenient()
        val gson = builder.registerTypeAdapters().create()
        // Endpoint E and version V give the base URL "E/V/"; the trailing slash is needed because
        // Retrofit rejects a base URL whose path does not end in "/". By default, Rx calls made
        // here subscribe on the injected scheduler.
        return Retrofit.Builder()
            .addConverterFactory(
                UnwrapConverterFactory(
                    ScalarsConverterFactory.create(),
                    gson
                )
            )
            .addConverterFactory(UnwrapConverterFactory(GsonConverterFactory.create(gson), gson))
            .addConverterFactory(QueryConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
            .baseUrl("$endpoint/$version/")
            .client(httpClient.buildClient())
            .build()
    }

    /**
     * Services get the converters, call adapter and client of the injected Retrofit, and only the
     * base URL changes, to endpoint/version/plugins/opay/ from buildOpayUrl.
     */
    @Provides
    fun providePaymentsRetrofitBuilder(
        httpClient: HttpClientRetrofit,
        retrofit: Retrofit
    ): RetrofitBuilder {
        // newBuilder copies the injected Retrofit's factories and client into a new builder, so
        // replacing the base URL here leaves the injected instance as it was.
        val adapterFactory = retrofit.newBuilder().baseUrl(
            buildOpayUrl(httpClient)
        )
        return object : RetrofitBuilder {
            override fun <T : Any> createService(
                apiClass: Class<T>,
                opt: RetrofitOpt?
            ): T {
                // build().newBuilder() yields a builder with its own factory lists, so converters
                // added below for this service stay out of adapterFactory and later createService
                // calls never see them.
                val serviceBuilder = adapterFactory.build().newBuilder()
                // Custom factories are appended after the inherited ones, so they are asked only
                // about types the earlier factories decline; a null opt or a null list adds
                // nothing.
                opt?.getCustomConverterFactories()?.forEach { factory ->
                    serviceBuilder.addConverterFactory(factory)
                }
                return serviceBuilder.build().create(apiClass)
            }
        }
    }

    /**
     * Same shape as the payments builder, but services are based at endpoint/version/plugins/pdgl/
     * and get one extra call adapter.
     */
    @Provides
    fun provideTransfersRetrofitBuilder(
        httpClient: HttpClientRetrofit,
        retrofit: Retrofit
    ): RetrofitBuilder {
        // Call adapter factories are also tried in order; the inherited RxJava2 factory returns no
        // adapter for non-Rx return types, so such methods fall through to
        // ResultCallAdapterFactory, which is built with Result's class.
        val adapterFactory = retrofit.newBuilder().addCallAdapterFactory(
            ResultCallAdapterFactory(Result::class.java, ResultRetrofitFactory())
        )
        // buildPdglUrl takes the two strings rather than the client, so they are read here.
        val endpoint = httpClient.requestFactoryHelper.getBaseUrl()
        val version = httpClient.requestFactoryHelper.getApiVersion()
        val builder = adapterFactory
            .baseUrl(buildPdglUrl(endpoint, version))
        return object : RetrofitBuilder {
            override fun <T : Any> createService(
                apiClass: Class<T>,
                opt: RetrofitOpt?
            ): T {
                // As with payments, each call works on a fresh copy of the configured builder, so
                // per-service converters stay with that service.
                val serviceBuilder = builder.build().newBuilder()
                opt?.getCustomConverterFactories()?.forEach { factory ->
                    serviceBuilder.addConverterFactory(factory)
                }
                return serviceBuilder.build().create(apiClass)
            }
        }
    }

    /**
     * Unlike the payments and transfers builders, this one builds its Retrofit from scratch for
     * every createService call. One service's custom converters never reach another service.
     */
    @Provides
    fun provideRetrofitBuilder(
        httpClient: HttpClientRetrofit,
        scheduler: Scheduler
    ): RetrofitBuilder {
        val endpoint = httpClient.requestFactoryHelper.getBaseUrl()
        val version = httpClient.requestFactoryHelper.getApiVersion()
        // A separate lenient Gson with the same type adapters as provideRetrofit; every service
        // from this builder shares it.
        val builder = GsonBuilder().setLenient()
        val gson = builder.registerTypeAdapters().create()
        // The URL text is assembled once and read with toString on each build, giving the same
        // "E/V/" form as provideRetrofit.
        val linkBuilder = StringBuilder()
        linkBuilder.append(endpoint).append("/").append(version).append("/")
        return object : RetrofitBuilder {
            private fun buildRetrofit(opt: RetrofitOpt?): Retrofit {
                val adapterFactory = Retrofit.Builder()
                    .addConverterFactory(
                        UnwrapConverterFactory(
                            ScalarsConverterFactory.create(),
                            gson
                        )
                    )
                    .addConverterFactory(UnwrapConverterFactory(GsonConverterFactory.create(gson), gson))
                    .addConverterFactory(QueryConverterFactory())
                // Custom factories land after the three standard ones, so they only see types
                // those decline; mixing converter and call adapter calls in any order is fine
                // because Retrofit keeps them in separate lists.
                opt?.getCustomConverterFactories()?.forEach { factory ->
                    adapterFactory.addConverterFactory(factory)
                }
                // Unlike the other two builders, this one calls buildClient for each service
                // instead of reusing the injected Retrofit's client.
                return adapterFactory
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
                    .baseUrl(linkBuilder.toString())
                    .client(httpClient.buildClient())
                    .build()
            }

            override fun <T : Any> createService(
                apiClass: Class<T>,
                opt: RetrofitOpt?
            ): T {
                return buildRetrofit(opt).create(apiClass)
            }
        }
    }

    /**
     * Each provider from here on turns the Retrofit from provideRetrofit into Retrofit's generated
     * implementation of one interface, so these services share its converters, Rx adapter and base
     * URL.
     */
    @Provides
    fun provideSettingsRepository(retrofit: Retrofit): SettingsRepository =
        retrofit.create(SettingsRepository::class.java)

    @Provides
    fun provideTrackedItemApi(retrofit: Retrofit): TrackedItemApi =
        retrofit.create(TrackedItemApi::class.java)

    @Provides
    fun provideEmsBookingApi(retrofit: Retrofit): EmsBookingApi =
        retrofit.create(EmsBookingApi::class.java)

    @Provides
    fun provideOpsBookingRepository(retrofit: Retrofit): OpsBookingRepository =
        retrofit.create(OpsBookingRepository::class.java)

    @Provides
    fun provideLoginRepository(retrofit: Retrofit): LoginRepository =
        retrofit.create(LoginRepository::class.java)

    @Provides
    fun provideDeviceRegistrationRepository(retrofit: Retrofit): DeviceRegistrationRepository =
        retrofit.create(DeviceRegistrationRepository::class.java)

    @Provides
    fun provideConfigurationRepository(retrofit: Retrofit): ConfigurationRepository =
        retrofit.create(ConfigurationRepository::class.java)

    @Provides
    fun provideSendEzpRepository(retrofit: Retrofit): SendEzpRepository =
        retrofit.create(SendEzpRepository::class.java)

    @Provides
    fun provideSendForeignRepository(retrofit: Retrofit): SendForeignRepository =
        retrofit.create(SendForeignRepository::class.java)

    @Provides
    fun provideOfficesApi(retrofit: Retrofit): OfficesApi =
        retrofit.create(OfficesApi::class.java)

    @Provides
    @JvmName("providePollsRequestApi")
    internal fun providePollsRequestApi(retrofit: Retrofit): PollsRequestApi =
        retrofit.create(PollsRequestApi::class.java)

    @Provides
    fun provideFeedbackRequestApi(retrofit: Retrofit): FeedbackRequestApi =
        retrofit.create(FeedbackRequestApi::class.java)

    @Provides
    fun providePepRequestApi(retrofit: Retrofit): PepRequestApi =
        retrofit.create(PepRequestApi::class.java)

    @Provides
    fun provideSbpSubscriptionApi(retrofit: Retrofit): SBPSubscriptionApi =
        retrofit.create(SBPSubscriptionApi::class.java)

    @Provides
    fun provideEmsGisCourierApi(retrofit: Retrofit): EmsGisCourierApi =
        retrofit.create(EmsGisCourierApi::class.java)

    @Provides
    fun provideCardsApi(retrofit: Retrofit): CardsApi =
        retrofit.create(CardsApi::class.java)

    @Provides
    fun provideParcelByPhoneRequestApi(retrofit: Retrofit): ParcelByPhoneRequestApi =
        retrofit.create(ParcelByPhoneRequestApi::class.java)

    @Provides
    fun provideQrCodeApi(retrofit: Retrofit): QrCodeApi =
        retrofit.create(QrCodeApi::class.java)

    @Provides
    fun provideConsolidatedDeliveriesApi(retrofit: Retrofit): ConsolidatedDeliveriesApi =
        retrofit.create(ConsolidatedDeliveriesApi::class.java)

    @Provides
    fun provideDeliveryRepository(retrofit: Retrofit):
        DeliveryRepository = retrofit.create(DeliveryRepository::class.java)

    @Provides
    fun provideArchiveApi(retrofit: Retrofit): ArchiveApi =
        retrofit.create(ArchiveApi::class.java)

    @Provides
    fun providePromosApi(retrofit: Retrofit): PromosApi =
        retrofit.create(PromosApi::class.java)

    @Provides
    fun provideAuthApi(retrofit: Retrofit): AuthApi =
        retrofit.create(AuthApi::class.java)
}
