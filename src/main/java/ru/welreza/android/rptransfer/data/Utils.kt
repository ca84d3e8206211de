package ru.welreza.android.rptransfer.data

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ru.welreza.android.protocols.http.RetrofitOpt

// Общие экземпляры Gson и настроек Retrofit для подключения к api
internal val gson: Gson by lazy { Gson() }

/**
 * Retrofit picks the first converter that accepts a type, so scalars must precede Gson, which
 * accepts almost anything.
 */
internal val retrofitOpt: RetrofitOpt = RetrofitOpt(
    listOf(
        ScalarsConverterFactory.create(),
        GsonConverterFactory.create(gson)
    )
)
