package ru.ralveno.sdk.data.network

import retrofit2.Retrofit

/** Hands out the Retrofit that the bank SDK's services are created from. */
interface IRetrofitHolder {
    fun getRetrofit(): Retrofit
}
