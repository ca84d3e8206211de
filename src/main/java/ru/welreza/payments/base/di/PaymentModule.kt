/*
 * Dagger module that turns three objects received at construction into bindings: the application
 * context, a Retrofit builder and the external auth protocol. A shared RetrofitOpt with scalar and
 * Gson converters is passed to the builder to create each network service interface. None of the
 * provides methods is scoped.
 */
package ru.welreza.payments.base.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ru.welreza.android.protocols.auth.ExternalAuthProtocol
import ru.welreza.android.protocols.http.RetrofitBuilder
import ru.welreza.android.protocols.http.RetrofitOpt
import ru.welreza.payments.data.network.AdvicesService
import ru.welreza.payments.data.network.ChargesService
import ru.welreza.payments.data.network.HistoryService
import ru.welreza.payments.data.network.PaymentCardService
import ru.welreza.payments.data.network.TaxService
import ru.welreza.payments.data.network.TransferService
import ru.welreza.payments.data.network.ZagsService
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.AppContextProviderImp

/**
 * The constructor takes parameters, so an instance of this module has to be handed to the
 * component when it is built.
 */
@Module
class PaymentModule(
    appContext: Context,
    private val retrofitBuilder: RetrofitBuilder,
    private val externalAuth: ExternalAuthProtocol
) {
    private val context = appContext

    /**
     * An unscoped provider, so a new default Gson is created each time one is injected.
     */
    @Provides
    fun provideGson(): Gson = GsonBuilder().create()

    /**
     * Returns the same protocol instance that was passed in, on every request.
     */
    @Provides
    fun getExternalAuth() = externalAuth

    /**
     * Order matters: Retrofit asks converter factories in list order. Scalars therefore handles
     * String and primitive bodies before Gson gets a chance.
     */
    @Provides
    fun provideRetrofitOpt(
        gson: Gson
    ): RetrofitOpt = RetrofitOpt(listOf<Converter.Factory>(ScalarsConverterFactory.create(), GsonConverterFactory.create(gson)))

    /**
     * Wraps the stored context in a new AppContextProviderImp on each request.
     */
    @Provides
    fun provideAppContextProvider(): AppContextProvider {
        return AppContextProviderImp(context)
    }

    /**
     * All seven service providers follow this pattern: a service interface class plus the injected
     * RetrofitOpt, passed to retrofitBuilder.createService.
     */
    @Provides
    fun providePaymentCardService(retrofitOpt: RetrofitOpt): PaymentCardService =
        retrofitBuilder.createService(PaymentCardService::class.java, retrofitOpt)

    @Provides
    fun provideZagsService(retrofitOpt: RetrofitOpt): ZagsService =
        retrofitBuilder.createService(ZagsService::class.java, retrofitOpt)

    @Provides
    fun provideHistoryService(retrofitOpt: RetrofitOpt): HistoryService =
        retrofitBuilder.createService(HistoryService::class.java, retrofitOpt)

    @Provides
    fun provideChargesService(retrofitOpt: RetrofitOpt): ChargesService =
        retrofitBuilder.createService(ChargesService::class.java, retrofitOpt)

    @Provides
    fun provideAdvicesService(retrofitOpt: RetrofitOpt): AdvicesService =
        retrofitBuilder.createService(AdvicesService::class.java, retrofitOpt)

    @Provides
    fun provideTaxService(retrofitOpt: RetrofitOpt): TaxService =
        retrofitBuilder.createService(TaxService::class.java, retrofitOpt)

    @Provides
    fun provideTransferService(retrofitOpt: RetrofitOpt): TransferService =
        retrofitBuilder.createService(TransferService::class.java, retrofitOpt)
}
