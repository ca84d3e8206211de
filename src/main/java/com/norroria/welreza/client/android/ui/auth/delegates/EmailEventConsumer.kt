package com.norroria.welreza.client.android.ui.auth.delegates

/**
 * Обработчик событий авторизации через email.
 */
interface EmailEventConsumer {
}
