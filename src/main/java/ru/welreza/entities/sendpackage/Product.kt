package ru.welreza.entities.sendpackage

/**
 * There is no SerializedName here, so Gson matches the exact constant names.
 */
enum class Product {
    PARCEL,  // Посылка
    PARCEL_FIRST_CLASS,  // Посылка 1 класса
    LOCAL_EMS,  // EMS
    SMALL_PACKET,  // Мелкий пакет
    FOREIGN_PARCEL,  // Исходящая посылка на экспорт
    FOREIGN_EMS // Исходящая отправка EMS
    ;
}
