package ru.ralveno.data.models.chat

/**
 * Тип сообщения чата
 */
enum class MessageType {
    //сообщение из чата
    MESSAGE,

    //отправить сообщение
    SEND,

    //история записей
    HISTORY,

    //завершение загрузки
    UPLOAD_COMPLETED,

    //результат отправки
    SEND_RESULT,

    //соединение
    CONNECTION,

    //начало набора текста
    TYPING_STARTED,

    //набор текста остановлен
    TYPING_STOPPED,

    STUB,

    //RoomProperties сообщение
    ROOM_PROPERTIES,
    /**
     * A type of UNKNOWN is a separate state from a null type in Info.
     */
    UNKNOWN
}
