package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable
import ru.welreza.entities.sendpackage.Recipient

/**
 * Результат выбора адреса из подсказок
 * @param fromToAddressType [FromToAddressType] - тип адреса - адрес отправления или получения
 * @param address [SendParcelInfo.IndexAddress] - адрес, который был выбран из подсказок
 * @param recipient [Recipient] - опционально - информация о получателе, с которым
 * будет связан выбранный адрес
 * */
class AddressSuggestionResult (
    val fromToAddressType: FromToAddressType,
    val address: SendParcelInfo.IndexAddress,
    val recipient: Recipient?
) : Serializable {

    /**
     * Tells the receiver whether the chosen suggestion fills the sending or the receiving address.
     */
    enum class FromToAddressType{
        FROM,
        TO
    }
}
