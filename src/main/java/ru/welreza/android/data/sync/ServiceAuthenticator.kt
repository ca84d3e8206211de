/*
 * Minimal AbstractAccountAuthenticator for the account that periodic sync is attached to. No
 * credentials or tokens are handled. addAccount and confirmCredentials return null.
 * editProperties, getAuthToken, getAuthTokenLabel, updateCredentials and hasFeatures throw
 * UnsupportedOperationException. ServiceAuthenticatorService hands out its binder, and
 * SyncAdaptersHelper adds the account with AccountManager.addAccountExplicitly, which does not
 * call addAccount.
 */
package ru.welreza.android.data.sync

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.content.Context
import android.os.Bundle

/**
 * Аутентификатор-заглушка для аккаунта синхронизации, предоставляется сервисом [ServiceAuthenticatorService]
 */
class ServiceAuthenticator(context: Context) : AbstractAccountAuthenticator(context) {

    override fun editProperties(
        response: AccountAuthenticatorResponse, accountType: String
    ): Bundle? {
        throw UnsupportedOperationException()
    }

    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String,
        requiredFeatures: Array<out String>,
        options: Bundle
    ): Bundle? {
        // Returns null with no result Bundle, so nothing is created through this path.
        return null
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse, account: Account, options: Bundle
    ): Bundle? {
        // Returns null, so no credential check is performed for the sync account.
        return null
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse, account: Account, authTokenType: String,
        options: Bundle
    ): Bundle? {
        throw UnsupportedOperationException()
    }

    override fun getAuthTokenLabel(authTokenType: String): String? {
        throw UnsupportedOperationException()
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse, account: Account, authTokenType: String,
        options: Bundle
    ): Bundle? {
        throw UnsupportedOperationException()
    }

    override fun hasFeatures(
        response: AccountAuthenticatorResponse, account: Account, features: Array<out String>
    ): Bundle? {
        throw UnsupportedOperationException()
    }
}
