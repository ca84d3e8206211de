/*
 * Combines the latest user info, a discount flag held in a State and a fetched settings flag into
 * one footnote-visibility value. combineLatest emits nothing until every source has produced a
 * value. distinctUntilChanged drops repeated results before the value is exposed as a State.
 */
package com.norroria.welreza.client.android.ui.c2cprof

import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.entities.ud.BonusLevelId
import ru.welreza.entities.ud.BonusProgramState

internal class CourierC2CProfPm(
    userInfoObservable: Observable<UserInfo>,
    isRpoWithC2CProfDiscount: Boolean,
    settingsRepository: SettingsRepository
) : SugaredPresentationModel() {

    data class C2CProfUiData(val isDiscountFootnoteVisible: Boolean)

    private val rpoWithC2CProfDiscountState = State(isRpoWithC2CProfDiscount)
    private val rpoWithC2CProfDiscountObservable = rpoWithC2CProfDiscountState.observable

    /**
     * The fetched settings become an observable, so the combined value waits for this fetch to
     * deliver.
     */
    private val settingsObservable: Observable<Boolean> = settingsRepository.fetchSettings()
        .toObservable()
        .map { settings -> settings.isC2CProfEnabled }

    /**
     * The footnote shows only when all four conditions hold. A null bonusProgram makes both
     * safe-call checks yield null, which differs from DISABLED and BRONZE, so a user without a
     * bonus program passes them.
     */
    private val uiDataState: State<C2CProfUiData> = Observable
        .combineLatest(
            userInfoObservable,
            rpoWithC2CProfDiscountObservable,
            settingsObservable
        ) { userInfo, isRpoWithC2CProfDiscount, isC2CProfEnabled ->
            C2CProfUiData(
                isDiscountFootnoteVisible = isC2CProfEnabled &&
                        userInfo.bonusProgram?.state != BonusProgramState.DISABLED &&
                        userInfo.bonusProgram?.loyalty?.levelId != BonusLevelId.BRONZE &&
                        isRpoWithC2CProfDiscount
            )
        }
        .distinctUntilChanged()
        .toState { it }

    val uiData: State<C2CProfUiData>
        get() = uiDataState
}
