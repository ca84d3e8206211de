/*
 * Service that creates a ServiceAuthenticator in onCreate and returns its binder from onBind to
 * the account system.
 */
package ru.welreza.android.data.sync

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Сервис, предоставляющий аутентификатор
 */
class ServiceAuthenticatorService : Service() {

    private lateinit var authenticator: ServiceAuthenticator

    override fun onBind(intent: Intent?): IBinder {
        return authenticator.iBinder
    }

    override fun onCreate() {
        authenticator = ServiceAuthenticator(this)
    }
}
