package com.norroria.welreza.client.android.ui.auth.delegates

/**
 * Обработчик событий авторизации:
 * - через ПЭП
 * - через email
 */
interface CompositeAuthEventConsumer : AuthEventConsumer, PepEventConsumer, EmailEventConsumer
