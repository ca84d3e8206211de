package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable

/**
* Дополнительная услуга
* */
open class AdditionalService(val enabled: Boolean = false) : Serializable
