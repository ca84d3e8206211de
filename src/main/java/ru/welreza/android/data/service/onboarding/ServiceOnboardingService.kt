package ru.welreza.android.data.service.onboarding

import io.reactivex.Single

interface ServiceOnboardingService {

    /** Возвращает true, если пользователю нужен онбординг подключения услуг. */
    fun isOnboardingRequired(): Single<Boolean>

    fun checkOnboardingEligibility(): Single<Boolean>
}
