package ru.welreza.android.domain.helper

/**
 * Информация о приложении
 */
interface AppInfo {

    /**
     * Код версии приложения
     *
     * @return код версии приложения
     */
    val versionCode: Int

    /**
     * Номер билда приложения
     *
     * @return номер билда
     */
    val buildNumber: Int

    /**
     * Облачный или локальный билд
     *
     * @return является ли разработческим
     */
    val isDebugBuild: Boolean

    /**
     * Платофрма приложения
     *
     * @return платформа
     */
    val platformName: String

    /**
     * These three are not documented like the members above. Callers should rely only on their
     * types.
     */
    val isTablet: Boolean

    val deviceModel: String

    val installerName: String

    /**
     * The empty companion lets extension functions be declared as AppInfo.Companion members.
     */
    companion object
}
