package ru.welreza.android.domain.model.sendpackage

/**
* Услуга «Вложение»
*
* @param enabled     Включена ли услуга
* @param encloseData [EncloseListData] Класс данных, содержащий информацию о список вложений
**/
class EncloseService(
    enabled: Boolean = false,
    val encloseData: EncloseListData = EncloseListData()
) : AdditionalService(enabled)
