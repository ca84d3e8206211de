/*
 * Exposes the profile repository interface over the auth, promo and card APIs, mostly by returning
 * the API call unchanged, so each method behaves like the call it forwards to rather than as its
 * name suggests. Three calls that return a user info entity hand it to the account service on
 * success. They set the device token from its access token only when the service reports the
 * update. Tariff levels are cached in one in-memory subject owned by the repository.
 * observeProfile uses that subject as the local source of a network-bound resource, which asks for
 * a fetch while the cached list is null or empty.
 */
package ru.welreza.android.data.repository

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import ru.welreza.android.data.manager.AccountService
import ru.welreza.android.data.provider.api.AuthApi
import ru.welreza.android.data.provider.api.CardsApi
import ru.welreza.android.data.provider.api.PromosApi
import ru.welreza.android.domain.appsign.AppSignVersionDetector
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.core.rx.NetworkBoundResource
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.entities.NetworkData
import ru.welreza.entities.sendpackage.CreditCardsBindingStartResult
import ru.welreza.entities.sendpackage.CreditCardsBindingState
import ru.welreza.entities.sendpackage.CreditCardsNetwork
import ru.welreza.entities.sendpackage.PromoCoupon
import ru.welreza.entities.ud.BonusProfileEntity
import ru.welreza.entities.ud.C2CProfTariffEntity
import ru.welreza.entities.ud.UserInfoEntity

class ProfileRepositoryImpl(
    private val authApi: AuthApi,
    private val promosApi: PromosApi,
    private val cardsApi: CardsApi,
    private val accountService: AccountService,
    private val appSignVersionDetector: AppSignVersionDetector,
    private val appSchedulers: AppSchedulers
) : ProfileRepository{
    /**
     * Starts with an empty list, so the first observer of observeProfile sees empty data and a
     * fetch is requested; the cache lives as long as this repository instance and is shared by all
     * observers.
     */
    private val tariffsSubject: Subject<List<C2CProfTariffEntity>> =
        BehaviorSubject.createDefault(emptyList())

    override fun getUserInfo(): Single<UserInfoEntity> {
        // doOnSuccess runs before the value reaches the subscriber, so the account service is
        // updated first.
        return authApi.getUserInfo()
            .doOnSuccess(::storeUserInfo)
    }

    override fun createProfile(
        rpoId: String,
        receiptNumber: String,
        kktNumber: String,
        terminalId: String,
        kktFnNumber: String,
        date: String,
    ): Single<*> {
        // Forwards the receipt fields to the promo coupon request; the result type stays open as
        // Single<*>.
        return promosApi.obtainPromoCoupon(
            rpoId = rpoId,
            receiptNumber = receiptNumber,
            kktNumber = kktNumber,
            terminalId = terminalId,
            kktFnNumber = kktFnNumber,
            date = date,
        )
    }

    override fun getEmailSubscription(): Single<CreditCardsNetwork> {
        // Returns the list of saved bank cards from the cards API.
        return cardsApi.listSavedCards()
    }

    override fun getPhoneInfo(): Single<*> {
        // Calls the bonus-disable endpoint.
        return authApi.disableBonus()
    }

    override fun getAddressInfo(): Single<CreditCardsBindingStartResult> {
        // Starts a card binding and returns its start result.
        return cardsApi.startCardBinding()
    }

    override fun deleteProfile(cardUid: String): Completable {
        return cardsApi.deleteSavedCard(cardUid)
    }

    override fun getSettings(): Single<UserInfoEntity> {
        // Enables bonuses and stores the returned user info through the same steps as getUserInfo.
        return authApi.enableBonus()
            .doOnSuccess(::storeUserInfoOnGet)
    }

    override fun getProfileByCode(orderId: String): Single<CreditCardsBindingState> {
        // Returns the binding state for the given order id.
        return cardsApi.getCardBindingState(orderId)
    }

    override fun getNotificationSettings(): Single<BonusProfileEntity> {
        return authApi.getBonusProfile()
    }

    override fun getPage(page: Int, pageSize: Int): Single<*> {
        // The paging arguments are not forwarded; the API's default values are used.
        return authApi.getUserBonusHistory()
    }

    override fun getAvatar(): Single<List<PromoCoupon>> {
        return promosApi.listPromos()
    }

    override fun observeProfile(): Observable<List<C2CProfTariffEntity>> {
        return object : NetworkBoundResource<List<C2CProfTariffEntity>, List<C2CProfTariffEntity>>(
            appSchedulers
        ){
            override fun shouldFetch(data: List<C2CProfTariffEntity>?): Boolean {
                // For example, the initial empty list gives true, and a saved non-empty list gives
                // false.
                return data.isNullOrEmpty()
            }

            override fun saveCallResult(networkItem: List<C2CProfTariffEntity>) {
                // Pushing into the subject makes loadFromDb emit the fresh list.
                tariffsSubject.onNext(networkItem)
            }

            override fun createCall(): Single<List<C2CProfTariffEntity>> {
                return authApi.getC2cProfLevels()
            }

            override fun loadFromDb(): Flowable<List<C2CProfTariffEntity>> {
                // LATEST keeps only the newest list when downstream is slower than the emissions.
                return tariffsSubject.toFlowable(BackpressureStrategy.LATEST)
            }

        }.observe()
            .toObservable()
            .filter {
                // Loading states and states without data are dropped, so subscribers get bare
                // lists; a non-loading state that carries data passes whatever its status.
                it.status != NetworkData.Status.LOADING && it.data != null
            }
            .map { it.data }
    }

    override fun changeUserInfo(
        firstName: String?,
        lastName: String?,
        middleName: String?,
        email: String?,
        phone: String?,
        emailSubscriptionEvent: UserInfoEntity.EmailSubscriptionEvent?,
        address: String?
    ): Single<UserInfoEntity> {
        // The hash version is read from the detector on every call, as the request is built.
        return authApi.changeUserInfo(
            firstName = firstName,
            middleName =  middleName,
            lastName =  lastName,
            email =  email,
            phone =  phone,
            subscriptionEvent =  emailSubscriptionEvent,
            address =  address,
            hashVersion = appSignVersionDetector.detectVersion()
        )
            .doOnSuccess ( ::saveEmailSubscription )
    }

    override fun changePassword(
        code: String,
        phone: String,
        confirmId: String
    ): Completable {
        // Confirms the phone with the given code and confirmation id; no password is sent.
        return authApi.confirmPhone(
            code = code,
            phone = phone,
            confirmId = confirmId,
        )
    }

    private fun storeUserInfo(userInfoEntity: UserInfoEntity) {
        // The device token is replaced only when updateUserInfo returns true; a false result
        // leaves the token untouched.
        if (accountService.updateUserInfo(userInfoEntity)) {
            accountService.setDeviceToken(userInfoEntity.accessToken)
        }
    }

    private fun storeUserInfoOnGet(userInfoEntity: UserInfoEntity) {
        // Same steps as storeUserInfo, applied after the bonus-enable call.
        if (accountService.updateUserInfo(userInfoEntity)) {
            accountService.setDeviceToken(userInfoEntity.accessToken)
        }
    }

    private fun saveEmailSubscription(userInfoEntity: UserInfoEntity) {
        // Same steps as storeUserInfo, applied after a user info change.
        if (accountService.updateUserInfo(userInfoEntity)) {
            accountService.setDeviceToken(userInfoEntity.accessToken)
        }
    }

}
