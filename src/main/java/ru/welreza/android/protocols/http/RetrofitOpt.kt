package ru.welreza.android.protocols.http

import retrofit2.Converter

/**
 * Options for [RetrofitBuilder.createService]: the converter factories that one service adds.
 */
class RetrofitOpt(private val customConverterFactories: List<Converter.Factory>) {

    fun getCustomConverterFactories(): List<Converter.Factory> = customConverterFactories
}
