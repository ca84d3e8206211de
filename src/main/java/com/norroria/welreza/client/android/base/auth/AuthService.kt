package com.norroria.welreza.client.android.base.auth

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import javax.inject.Inject
import ru.welreza.android.data.auth.Authenticator

/**
 * Hands the app's account [Authenticator] to the system's account manager.
 */
class AuthService : Service() {

    @Inject
    lateinit var authenticator: Authenticator

    override fun onCreate() {
        super.onCreate()
        // onCreate runs before onBind, so the authenticator is injected when onBind reads it.
        application.getPresentationComponent().injectAuthService(this)
    }

    override fun onBind(intent: Intent?): IBinder = authenticator.iBinder
}
