package ru.welreza.android.domain.safety.devicelock

/**
 * Интерфейс, который детектирует возможность проверки различных типов мер безопасности
 */
interface DeviceLockFeaturesDetector {

    /**
     * @return true - если пользователь установил на устройстве пин, пароль или графический ключ
     */
    fun hasScreenLock(): Boolean


    /**
     * @return true - если на каментом сенсоре зарегистрированы "пальцы"
     */
    fun hasBiometricLock(): Boolean
}
