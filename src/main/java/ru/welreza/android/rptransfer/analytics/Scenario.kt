/*
 * Lists the transfer scenarios, each with the string sent as the Scenario parameter of analytics
 * events.
 */
package ru.welreza.android.rptransfer.analytics

enum class Scenario(val value: String) {
    INTERNATIONAL("International"),
    BASE("Base"),
    COMPANY("Company"),
}
