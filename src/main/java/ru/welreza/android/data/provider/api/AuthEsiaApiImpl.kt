/*
 * Implements AuthEsiaApi by sending requests built by UserDeviceRequestFactory through
 * BaseApi.executeSingle, parsing the returned body with untyped JsonMapper instances and casting
 * the result to the expected entity. Some calls emit the raw body string unchanged, while others
 * map it to domain entries such as EsiaConnectionEntry, UserInfo or AddressInfo. Shared state
 * changes as side effects: user info responses are stored in AccountService before mapping, and
 * UserExperiencePreferences flags are set in doOnSuccess, so they change only after a successful
 * response and mapping, never on error.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Single

import ru.welreza.android.data.NetworkHelper
import ru.welreza.android.data.entity.ud.EsiaConnectionResponse
import ru.welreza.android.data.entity.ud.EsiaLoginResponse
import ru.welreza.android.data.http.MobileApiRequestExecutor
import ru.welreza.android.data.http.request.factory.UserDeviceRequestFactory
import ru.welreza.android.data.manager.AccountService
import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ud.AddressInfo
import ru.welreza.android.domain.model.ud.EsiaConnectionEntry
import ru.welreza.android.domain.model.ud.EsiaLoginEntry
import ru.welreza.android.domain.model.ud.EzpSettings
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.provider.api.AuthEsiaApi
import ru.welreza.entities.ud.UserAddress
import ru.welreza.entities.ud.UserInfoEntity

class AuthEsiaApiImpl(
    requestExecutor: MobileApiRequestExecutor,
    private val userDeviceRequestFactory: UserDeviceRequestFactory,
    private val networkHelper: NetworkHelper,
    private val accountService: AccountService,
    private val jsonMapper: JsonMapper<*>,
    private val jsonConnectionMapper: JsonMapper<*>,
    private val userInfoMapper: JsonMapper<*>,
    private val userInfoEntityMapper: Mapper<UserInfoEntity, UserInfo>,
    private val addressInfoMapper: JsonMapper<*>,
    private val userExperiencePreferences: UserExperiencePreferences
) : BaseApi(requestExecutor), AuthEsiaApi {

    /**
     * A failed cast of the untyped mapper result throws inside map, and RxJava reports it as an
     * error of the returned Single.
     */
    override fun confirmCode(token: String): Single<EsiaConnectionEntry> =
        executeSingle(userDeviceRequestFactory.createEsiaCheckRequest(token), networkHelper)
            .map { jsonConnectionMapper.parse(it) as EsiaConnectionResponse }
            .map { EsiaConnectionEntry(it.esiaName, it.needRenaming, it.portalName) }

    /**
     * Sends the EZP subscribe request and emits its body as is; on success the search hint is
     * marked shown and the rating not dismissed, the reverse of what getProfile sets.
     */
    override fun logout(): Single<String> =
        executeSingle(userDeviceRequestFactory.createEzpSubscribeRequest(), networkHelper)
            .doOnSuccess {
                userExperiencePreferences.setSearchHintShown(true)
                userExperiencePreferences.setRatingDismissed(false)
            }

    /**
     * Sends the ESIA disconnect request; the user info is stored in AccountService before it is
     * converted, and the three preference flags are set only after both steps succeed.
     */
    override fun refreshSession(): Single<UserInfo> =
        executeSingle(userDeviceRequestFactory.createEsiaDisconnectRequest(), networkHelper)
            .map { userInfoMapper.parse(it) as UserInfoEntity }
            .map { accountService.updateUserInfo(it);userInfoEntityMapper.map(it) }
            .doOnSuccess {
                userExperiencePreferences.setSearchHintShown(false)
                userExperiencePreferences.setRatingDismissed(true)
                userExperiencePreferences.setFirstSession(true)
            }

    override fun checkEsiaAccount(token: String): Single<UserInfo> =
        executeSingle(userDeviceRequestFactory.createEsiaConnectRequest(token), networkHelper)
            .map { userInfoMapper.parse(it) as UserInfoEntity }
            .map { accountService.updateUserInfo(it);userInfoEntityMapper.map(it) }
            .doOnSuccess {
                // Preferences change only when EZP settings exist and are ACTIVE; a null
                // ezpSettings leaves them as they were.
                val ezpState = it.ezpSettings?.state
                if (ezpState == EzpSettings.Companion.State.ACTIVE) {
                    userExperiencePreferences.setSearchHintShown(true)
                    userExperiencePreferences.setRatingDismissed(false)
                }
            }

    override fun getProfile(): Single<String> =
        executeSingle(userDeviceRequestFactory.createEzpUnsubscribeRequest(), networkHelper)
            .doOnSuccess {
                userExperiencePreferences.setSearchHintShown(false)
                userExperiencePreferences.setRatingDismissed(true)
            }

    override fun getEsiaStatus(): Single<EsiaLoginEntry> =
        executeSingle(userDeviceRequestFactory.createEsiaGetLinkRequest(), networkHelper)
            .map { jsonMapper.parse(it) as EsiaLoginResponse }
            .map { EsiaLoginEntry(it.deniedClientUrl, it.failClientUrl, it.startLoginUrl, it.successClientUrl) }

    /**
     * login sends the EZP address delete request and changePassword sends the update request; both
     * pass address and addressHid and emit the raw body.
     */
    override fun login(address: String, addressHid: String): Single<String> =
        executeSingle(userDeviceRequestFactory.createEzpAddressDeleteRequest(address, addressHid), networkHelper)

    override fun registerEsia(address: String): Single<AddressInfo> =
        executeSingle(userDeviceRequestFactory.createEzpAddressCreateRequest(address), networkHelper)
            .map { addressInfoMapper.parse(it) as UserAddress }
            .map { AddressInfo(it.addressHid, "${it.index}, ${it.normalizedAddressNoIndex}", it.index?.toIntOrNull() ?: 0) }

    override fun changePassword(address: String, addressHid: String): Single<String> =
        executeSingle(userDeviceRequestFactory.createEzpAddressUpdateRequest(address, addressHid), networkHelper)
}
