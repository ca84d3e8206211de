package ru.welreza.android.domain.helper;

/**
 * Вспомогательный интерфейс для работы с подключением к сети интернет
 */
@Deprecated
public interface ConnectivityHelper {
    /**
     * Проверка, подключено ли устройство к сети интернет
     *
     * @return результат проверки
     */
    boolean isConnected();
}
