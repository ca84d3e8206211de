/*
 * Enumerates the event categories, each paired with a fixed camelCase string key.
 */
package ru.ralveno.applogger.api.model

enum class EventCategory(val key: String) {
    CATALOG("catalog"),
    DOCUMENTS("documents"),
    PAYMENT_ASSISTANT("paymentAssistant"),
    CHAT_WIDGET("chatWidget"),
    PRODUCT_WIDGET("productWidget"),
    CHAT_HEADS("chatHeads")
}
