package ru.welreza.android.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.welreza.entities.sendpackage.CreditCardsBindingStartResult
import ru.welreza.entities.sendpackage.CreditCardsBindingState
import ru.welreza.entities.sendpackage.CreditCardsNetwork
import ru.welreza.entities.sendpackage.PromoCoupon
import ru.welreza.entities.ud.BonusProfileEntity
import ru.welreza.entities.ud.C2CProfTariffEntity
import ru.welreza.entities.ud.UserInfoEntity

interface ProfileRepository {
    /**
     * Get user info.
     */
    fun getUserInfo(): Single<UserInfoEntity>

    /**
     * Get user settings.
     */
    fun getSettings(): Single<UserInfoEntity>

    /**
     * Get user notification settings.
     */
    fun getNotificationSettings(): Single<BonusProfileEntity>

    /**
     * Observes user profile.
     */
    fun observeProfile(): Observable<List<C2CProfTariffEntity>>

    /**
     * Get profile by [profileCode].
     */
    fun getProfileByCode(profileCode: String): Single<CreditCardsBindingState>

    /**
     * Get page of profiles.
     */
    fun getPage(page: Int, pageSize: Int): Single<*>

    /**
     * Create user profile.
     */
    fun createProfile(
        rpoId: String,
        receiptNumber: String,
        kktNumber: String,
        terminalId: String,
        kktFnNumber: String,
        date: String
    ): Single<*>

    /**
     * Change user info.
     */
    fun changeUserInfo(
        firstName: String? = null,
        lastName: String? = null,
        middleName: String? = null,
        email: String? = null,
        phone: String? = null,
        emailSubscriptionEvent: UserInfoEntity.EmailSubscriptionEvent? = null,
        address: String? = null
    ): Single<UserInfoEntity>

    /**
     * Change user password.
     */
    fun changePassword(password: String, password2: String, password3: String): Completable

    /**
     * Get user avatar.
     */
    fun getAvatar(): Single<List<PromoCoupon>>

    /**
     * Get phone data.
     */
    fun getPhoneInfo(): Single<*>

    /**
     * Get address data.
     */
    fun getAddressInfo(): Single<CreditCardsBindingStartResult>

    /**
     * Get email subscription data.
     */
    fun getEmailSubscription(): Single<CreditCardsNetwork>

    /**
     * Delete profile by profile code.
     */
    fun deleteProfile(profileCode: String): Completable
}
