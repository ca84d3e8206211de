package ru.ralveno.data.models.chat

/**
 * Kind of content a Message carries, unlike MessageType, which tags the whole event in Info.
 */
enum class MessageDataType {
    //Текст
    TEXT,

    //Изображение
    IMAGE,

    //Документ
    FILE,

    //Аудио (Голосовое)
    AUDIO,

    //Ссылка, кнопка и пр. (список выбора)
    BUTTON,

    //Сообщение или предупреждение от системы
    ALERT,

    //Информационное сообщение
    INFO,

    PENSION_SERVICE
}
