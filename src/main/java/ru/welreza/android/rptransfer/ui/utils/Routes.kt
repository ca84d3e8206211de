/*
 * Defines the app's navigation destinations as singleton objects of one sealed class, grouped into
 * C2B and C2C flows plus a few top-level screens. Each object passes a base path and a readable
 * title to the constructor. route yields the base path unless an object overrides it with a
 * placeholder pattern, which buildPattern builds once. A caller navigates with buildPath, passing
 * concrete values in the pattern's placeholder order. getAllRoutes returns a fixed list of these
 * objects for code that walks the destinations.
 */
package ru.welreza.android.rptransfer.ui.utils

import kotlinx.collections.immutable.persistentListOf

/**
 * Each route is a singleton. basePath is its navigation key and title is its readable name.
 * route may add argument placeholders, which buildPath() then fills.
 */
internal sealed class Routes(private val basePath: String, private val title: String) {

    /**
     * Overrides nothing and takes no arguments, so its route is just "transfer_main".
     */
    data object TransferMain : Routes(
        basePath = "transfer_main",
        title = "Главный экран"
    )

    data object DebugNavScreen : Routes(
        basePath = "debug_nav_screen",
        title = "Дебаг экран"
    )

    /**
     * Holds no state of its own and only namespaces the C2B route objects, which are referred to
     * as C2B.RecipientSearch and so on.
     */
    @Suppress("ClassNaming")
    object C2B {

        @Suppress("MaxLineLength")
        data object RecipientSearch : Routes(
            basePath = "c2b_recipient_search",
            title = "C2B Поиск получателя"
        )

        @Suppress("MaxLineLength")
        data object RecipientChoose : Routes(
            basePath = "c2b_recipient_choose",
            title = "C2B Выбор получателя"
        ) {
            /**
             * This works in the object body because the superclass constructor has already stored
             * basePath. The result, "c2b_recipient_choose/{arg_inn}/{arg_bik}", is computed once,
             * and the route getter returns that same string each time.
             */
            private val arguments = buildPattern("arg_inn", "arg_bik")
            override val route: String
                get() = arguments
        }

        data object RecipientInfo : Routes(
            basePath = "c2b_recipient_choose",
            title = "C2B Информация о получателе"
        )

        data object TransferInfo : Routes(
            basePath = "c2b_transfer_info",
            title = "C2B Информация о переводе"
        )

        data object EsiaAuthInfo : Routes(
            basePath = "c2b_esia_auth_info",
            title = "C2B ЕСИА Авторизация"
        )

        data object EsiaLoading : Routes(
            basePath = "c2b_esia_loading",
            title = "C2B ЕСИА Загрузка данных"
        )

        data object SenderInfo : Routes(
            basePath = "c2b_sender_info",
            title = "C2B Информация об отправителе"
        ) {
            /**
             * Gives the route "c2b_sender_info/{ARG_EMAIL}/{ARG_PHONE}", so buildPath for it takes
             * the email value first and the phone value second.
             */
            private val arguments =
                buildPattern("ARG_EMAIL", "ARG_PHONE")
            override val route: String
                get() = arguments
        }

        data object SenderAddress : Routes(
            basePath = "c2b_sender_address",
            title = "C2B Адрес отправителя"
        )

        data object TransferBlank : Routes(
            basePath = "c2b_transfer_blank",
            title = "C2B Бланк перевода"
        )

        data object TransferStatus : Routes(
            basePath = "c2b_transfer_status",
            title = "C2B Статус перевода"
        ) {
            private val arguments =
                buildPattern("ARG_TRANSFER_ID")
            override val route: String
                get() = arguments
        }

        data object Payment : Routes(
            basePath = "c2b_payment",
            title = "C2B Платеж"
        )
    }

    @Suppress("ClassNaming")
    object C2C {

        data object RecipientInfo : Routes(
            basePath = "c2c_recipient_choose",
            title = "c2c Информация о получателе"
        )

        data object RecipientInfoAdditional : Routes(
            basePath = "c2c_recipient_choose_additional",
            title = "c2c Информация о получателе"
        )

        data object TransferInfo : Routes(
            basePath = "c2c_transfer_info",
            title = "c2c Информация о переводе"
        )

        data object EsiaAuthInfo : Routes(
            basePath = "c2c_esia_auth_info",
            title = "c2c ЕСИА Авторизация"
        )

        data object EsiaLoading : Routes(
            basePath = "c2c_esia_loading",
            title = "c2c ЕСИА Загрузка данных"
        )

        data object SenderInfo : Routes(
            basePath = "c2c_sender_info",
            title = "c2c Информация об отправителе"
        ) {
            private val arguments =
                buildPattern("ARG_EMAIL", "ARG_PHONE")
            override val route: String
                get() = arguments
        }

        data object SenderAddress : Routes(
            basePath = "c2c_sender_address",
            title = "c2c Адрес отправителя"
        )

        data object TransferBlank : Routes(
            basePath = "c2c_transfer_blank",
            title = "c2c Бланк перевода"
        )

        data object TransferStatus : Routes(
            basePath = "c2c_transfer_status",
            title = "c2c Статус перевода"
        ) {
            /**
             * Two placeholders give the route
             * "c2c_transfer_status/{ARG_TRANSFER_ID}/{ARG_APPROVE_ID}", while the C2B status route
             * has only the transfer id.
             */
            private val arguments =
                buildPattern("ARG_TRANSFER_ID", "ARG_APPROVE_ID")

            override val route: String
                get() = arguments
        }

        data object Payment : Routes(
            basePath = "c2c_payment",
            title = "c2c Платеж"
        )
    }

    /**
     * Sits at the top level rather than in a flow group and takes no arguments, so its route is
     * "unistream_web_view".
     */
    data object UnistreamWebView : Routes(
        basePath = "unistream_web_view",
        title = "Unistream WebView"
    )

    /**
     * Имя маршрута
     */
    open val route: String get() = basePath

    /**
     * Шаблон пути с аргументами для роута
     * @return String путь маршрута с аргументами
     */
    protected fun buildPattern(vararg args: String): String {
        // Starts from basePath and adds one "/{name}" segment per argument, in the given order.
        // With no arguments the pattern equals basePath.
        return buildString {
            append(basePath)
            args.forEach { append("/{$it}") }
        }
    }

    /**
     * Полный путь для роута, сконвертированный из шаблонного
     * @param argVals Аргументы пути, в которые должны быть конкретно указаны для
     * соответствующих ключей
     * @return String Конкретный путь с подставленными значениями аргументов
     */
    fun buildPath(vararg argVals: String): String {
        // Mirrors buildPattern but appends raw values instead of braced names, so
        // RecipientChoose.buildPath("123", "456") gives "c2b_recipient_choose/123/456". Values are
        // added unchanged, and their count is not checked against the pattern, so the caller must
        // keep them in placeholder order.
        return buildString {
            append(basePath)
            argVals.forEach { append("/${it}") }
        }
    }

    /**
     * Returns the readable name passed to the constructor. Different objects can share a title, as
     * both C2C recipient info objects do.
     */
    fun getTitle(): String {
        return title
    }

    internal companion object {
        /**
         * Returns a persistent list of 19 route objects. DebugNavScreen, UnistreamWebView,
         * C2C.RecipientInfoAdditional and both EsiaLoading objects are not in it, so code
         * iterating it never sees them.
         */
        @Suppress("LongMethod")
        fun getAllRoutes() = persistentListOf(
            TransferMain,
            C2B.RecipientSearch,
            C2B.RecipientChoose,
            C2B.RecipientInfo,
            C2B.TransferInfo,
            C2B.EsiaAuthInfo,
            C2B.SenderInfo,
            C2B.SenderAddress,
            C2B.TransferBlank,
            C2B.Payment,
            C2B.TransferStatus,
            C2C.RecipientInfo,
            C2C.TransferInfo,
            C2C.EsiaAuthInfo,
            C2C.SenderInfo,
            C2C.SenderAddress,
            C2C.TransferBlank,
            C2C.Payment,
            C2C.TransferStatus
        )
    }
}
