package com.norroria.welreza.client.android.ui.auth.delegates

/** Коннектор для [CompositeAuthEventConsumer] */
interface CompositeAuthPendingEventConnector
