package ru.ralveno.sdk.data.network

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.ralveno.sdk.core.ServerConfig

/** Retrofit over the SDK's HTTP client, against the server that ServerConfig names when first asked. */
class RetrofitHolder(private val httpClient: HttpClient) : IRetrofitHolder {

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(ServerConfig.url)
            .client(httpClient.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    override fun getRetrofit(): Retrofit = retrofit
}
