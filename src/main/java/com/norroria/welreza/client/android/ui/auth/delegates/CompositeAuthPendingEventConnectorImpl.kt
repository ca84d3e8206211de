package com.norroria.welreza.client.android.ui.auth.delegates

/**
 * Делегат для считывание событий авторизации.
 */
class CompositeAuthPendingEventConnectorImpl :
    CompositeAuthPendingEventConnector
