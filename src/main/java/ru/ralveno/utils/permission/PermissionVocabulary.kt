/*
 * Maps short permission names to user-facing text for the PermissionActivity rationale dialog. The
 * dialog looks up an entry by the text after the last dot of a full permission name, so constant
 * names must match that suffix exactly. A permission with no constant here is silently left out of
 * the dialog.
 */
package ru.ralveno.utils.permission

enum class PermissionVocabulary(val desc: String) {
    ACCEPT_HANDOVER("Доступ к продолжению вызовов"),
    ACCESS_BACKGROUND_LOCATION("Доступ к местоположению в бэкграунде"),
    ACCESS_COARSE_LOCATION("Доступ к местоположению"),
    /**
     * Several entries share the same text, so the dialog can show one line twice when both
     * location permissions need a rationale.
     */
    ACCESS_FINE_LOCATION("Доступ к местоположению"),
    ACCESS_MEDIA_LOCATION("Доступ к местоположению в медиаресурсах"),
    ACTIVITY_RECOGNITION("Доступ к распознованию физической активности"),
    ADD_VOICEMAIL("Доступ к голосовй почте"),
    ANSWER_PHONE_CALLS("Доступ к ответу на телефонные звонки"),
    BLUETOOTH_ADVERTISE("Доступ к Bluetooth"),
    BLUETOOTH_CONNECT("Доступ к Bluetooth"),
    BLUETOOTH_SCAN("Доступ к Bluetooth"),
    BODY_SENSORS("Доступ к датчикам"),
    CALL_PHONE("Совершение звонков"),
    CAMERA("Доступ к камере"),
    GET_ACCOUNTS("Доступ к списку учетных записей"),
    PROCESS_OUTGOING_CALLS("Доступ к управлению входящими звонками"),
    READ_CALENDAR("Доступ к календарю"),
    READ_CALL_LOG("Доступ к журналу вызовов"),
    READ_CONTACTS("Доступ к контактам"),
    READ_EXTERNAL_STORAGE("Доступ к внешнему хранилищу"),
    READ_PHONE_NUMBERS("Доступ к чтению телефонных номеров"),
    READ_PHONE_STATE("Доступ к состоянию телефона"),
    READ_SMS("Чтение SMS"),
    RECEIVE_MMS("Получение MMS"),
    RECEIVE_SMS("Получение SMS"),
    /**
     * Empty text, so this entry adds only a blank line to the dialog.
     */
    RECEIVE_WAP_PUSH(""),
    RECORD_AUDIO("Доступ к микрофону"),
    SEND_SMS("Отправку SMS"),
    USE_SIP("Использование SIP"),
    UWB_RANGING("Использование UWB"),
    WRITE_CALENDAR("Доступ к календарю"),
    WRITE_CALL_LOG("Доступ к журналу вызовов"),
    WRITE_CONTACTS("Доступ к контактам"),
    WRITE_EXTERNAL_STORAGE("Доступ к внешнему хранилищу")
}
