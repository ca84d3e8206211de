/*
 * Lists five tab constants, each carrying a fixed string title key.
 */
package ru.welreza.android.domain.preferences.appconfig

enum class Tabs(val title: String) {
    TAB_TRACKING_ITEMS("tracking_items_tab"),
    TAB_SHIPMENT("shipment_tab"),
    TAB_POST_OFFICES("post_offices_tab"),
    TAB_COURIER("courier_tab"),
    TAB_MORE("more_tab");
}
