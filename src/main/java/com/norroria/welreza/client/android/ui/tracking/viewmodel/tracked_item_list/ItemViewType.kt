package com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list

/**
 * Kinds of rows in the tracked items list; TrackedItemAdapter uses the ordinals as view types.
 */
enum class ItemViewType {
    SIMPLE_RPO,
    CONSOLIDATED,
    STORIES,
    QR,
    TRACK_LIST_ACTIONS_SUGGESTION,
    REGISTERED_MAIL_SUGGESTION,
    REGISTERED_MAIL_CONFIRMED,
    ADD_EMAIL_SUGGESTION,
    NEED_REGISTER_SUGGESTION,
    REGISTER_SUGGESTION_1,
    REGISTER_SUGGESTION_2,
    REGISTER_SUGGESTION_3,
    EMPTY_SEARCH,
    EMPTY_WITH_FILTER,
    INCORRECT_BARCODE,
    WELCOME,
    ADVERTING
}
