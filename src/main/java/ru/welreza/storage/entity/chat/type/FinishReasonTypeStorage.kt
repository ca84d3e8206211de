package ru.welreza.storage.entity.chat.type

/**
 * Reasons a dialog ended, with ids 0 to 3. Id 0 means the dialog is not finished.
 */
sealed class FinishReasonTypeStorage(
    id: Int
) : StorageType(id) {

    /**
     * Не завершён
     */
    object NotFinished : FinishReasonTypeStorage(0)

    /**
     * Закрыт по времени долгого ожидания
     */
    object FinishedTimeout : FinishReasonTypeStorage(1)

    /**
     * Закрыт клиентом
     */
    object ClosedByClient : FinishReasonTypeStorage(2)

    /**
     * Закрыто со стороны оператора
     */
    object ClosedByOperator : FinishReasonTypeStorage(3)
}
