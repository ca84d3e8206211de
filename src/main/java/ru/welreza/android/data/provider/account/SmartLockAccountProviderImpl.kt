/*
 * Implements the domain SmartLockAccountProvider on top of the Play services Credentials API. It
 * holds one API client and hands it to the credential managers injected here. signIn runs the
 * disable manager's operation against that client and exposes only its completion or error as a
 * Completable.
 */
package ru.welreza.android.data.provider.account

import android.content.Context
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.common.api.GoogleApiClient
import io.reactivex.Completable
import javax.inject.Singleton
import ru.welreza.android.data.provider.account.manager.DeleteCredentialManager
import ru.welreza.android.data.provider.account.manager.DisableCredentialManager
import ru.welreza.android.data.provider.account.manager.RequestCredentialManager
import ru.welreza.android.data.provider.account.manager.SaveCredentialManager
import ru.welreza.android.domain.provider.SmartLockAccountProvider

@Singleton
class SmartLockAccountProviderImpl(
    context: Context,
    private val requestManager: RequestCredentialManager,
    @Suppress("UnusedPrivateMember") private val saveManager: SaveCredentialManager,
    @Suppress("UnusedPrivateMember") private val deleteManager: DeleteCredentialManager,
    private val disableManager: DisableCredentialManager
) : SmartLockAccountProvider {
    /**
     * Built once per provider instance. forceEnableSaveDialog asks the Credentials API to show its
     * save prompt. The managers connect and disconnect this client themselves, so it is not
     * connected here.
     */
    private val googleClient = GoogleApiClient.Builder(context)
        .addApi(
            Auth.CREDENTIALS_API,
            CredentialsOptions.Builder()
                .forceEnableSaveDialog()
                .build()
        )
        .build()

    private val credentialRequest: CredentialRequest = CredentialRequest.Builder()
        .setPasswordLoginSupported(true)
        .build()

    override fun signIn(): Completable {
        // ignoreElements drops any Result items, so callers see only completion or the manager's
        // CredentialException.
        return disableManager.execute(googleClient).ignoreElements()
    }
}
