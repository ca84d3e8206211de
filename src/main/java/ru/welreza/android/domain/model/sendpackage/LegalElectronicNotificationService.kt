package ru.welreza.android.domain.model.sendpackage

/**
* Юридически значимые электронные нотификации
*
* @param enabled Включена
* @param comment Комментарий
* */
class LegalElectronicNotificationService(
    enabled: Boolean = false,
    val comment: String = ""
) : AdditionalService(enabled)
