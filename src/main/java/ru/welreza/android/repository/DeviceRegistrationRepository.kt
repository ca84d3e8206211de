/*
 * Retrofit endpoints for device sign-in, attestation and device updates. The sign-in and attest
 * calls send typed request objects as @Body, serialized by the registered converter.
 * updateUserDevice is form-encoded instead. prepareSignIn and completeSignIn share the same
 * request and response types.
 */
package ru.welreza.android.repository

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.welreza.entities.deviceregistration.AttestRegisteredDeviceRequest
import ru.welreza.entities.deviceregistration.DeviceRegistrationPushRequest
import ru.welreza.entities.deviceregistration.DeviceRegistrationPushRequestForRegistered
import ru.welreza.entities.deviceregistration.DeviceRegistrationRequest
import ru.welreza.entities.deviceregistration.DeviceRegistrationResponse
import ru.welreza.entities.deviceregistration.Nonce
import ru.welreza.entities.deviceregistration.PushProviderType

interface DeviceRegistrationRepository {

    @POST("auth.signin/prepare")
    fun prepareSignIn(@Body request: DeviceRegistrationRequest): Single<DeviceRegistrationResponse>

    @POST("attest/device")
    fun attestDevice(@Body request: AttestRegisteredDeviceRequest): Completable

    /**
     * Returns a Nonce, like pushSignIn, but takes the request type meant for already registered
     * devices.
     */
    @POST("attest/push")
    fun attestPush(@Body request: DeviceRegistrationPushRequestForRegistered): Single<Nonce>

    @POST("auth.signin/complete")
    fun completeSignIn(@Body request: DeviceRegistrationRequest): Single<DeviceRegistrationResponse>

    @POST("auth.signin/push")
    fun pushSignIn(@Body request: DeviceRegistrationPushRequest): Single<Nonce>

    /**
     * deviceModel and deviceManufacturer are nullable and are left out of the form when null; the
     * other fields are always sent.
     */
    @FormUrlEncoded
    @POST("user.device.update")
    fun updateUserDevice(
        @Field("deviceOsVersion") deviceOsVersion: String,
        @Field("appVersion") appVersion: String,
        @Field("deviceModel") deviceModel: String?,
        @Field("deviceManufacturer") deviceManufacturer: String?,
        @Field("provider") provider: PushProviderType
    ): Completable
}
