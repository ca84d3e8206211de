package ru.welreza.storage.entity.chat.type

/**
 * Chat message kinds with ids 0 to 6. Keep ids unique within this class when adding a kind.
 */
sealed class MessageTypeStorage(
    id: Int
) : StorageType(id) {

    /**
     * Инициализация диалога
     */
    object Init : MessageTypeStorage(0)

    /**
     * Текстовое сообщение
     */
    object Message : MessageTypeStorage(1)

    /**
     * Завершение диалога
     */
    object FinishDialog : MessageTypeStorage(2)

    /**
     * Обновление оценки
     */
    object UpdateScore : MessageTypeStorage(3)

    /**
     * Сигнал о прочтении сообщения
     */
    object ReadConfirmation : MessageTypeStorage(4)

    /**
     * Сигнал о подключении к диалогу с оператором
     */
    object ConnectedOperator : MessageTypeStorage(5)

    /**
     * Сигнал о неподдерживаемом типе сообщения
     */
    object Unsupported : MessageTypeStorage(6)
}
