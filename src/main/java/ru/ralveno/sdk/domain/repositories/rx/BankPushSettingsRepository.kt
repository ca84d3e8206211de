package ru.ralveno.sdk.domain.repositories.rx

import io.reactivex.Single
import ru.ralveno.sdk.data.models.network.push.PushDevice

/**
 * Every member returns a Single, so each call gives a subscriber exactly one value or one error.
 */
interface BankPushSettingsRepository {

    /**
     * Самопроверка.
     *
     * @return [Boolean] - результат проверки.
     */
    fun selfCheck(): Single<Boolean>

    /**
     * Обновление информации о [PushDevice]
     *
     * @param pushDevice - данные устройства для обновления.
     * @return успешность обновления.
     */
    fun updatePushDeviceInfo(pushDevice: PushDevice): Single<Boolean>

    /**
     * Список [PushDevice].
     */
    fun getPushDevices(): Single<List<PushDevice>>
}
