/*
 * Nests singleton marker objects. Header, Divider and Dialog carry no data, while the screen
 * objects extend Screen with a readable screen name, and the C2B screens sit under their own
 * namespace.
 */
package ru.welreza.android.rptransfer.ui.utils

internal object Tags {

    object Header

    object Divider

    object Dialog

    object TransferMainScreen : Screen("Главный экран переводов")

    internal object C2B {
        object TransferStatusScreen : Screen("Статус перевода")

        object SenderAddressScreen : Screen("Адрес отправителя")

        object RecipientSearchScreen : Screen("Выберите получателя")

        object RecipientInfoScreen : Screen("Данные получателя")

        object TransferBlankScreen : Screen("Бланк перевода")

        object SenderInfoScreen : Screen("Данные отправителя")
    }
}
