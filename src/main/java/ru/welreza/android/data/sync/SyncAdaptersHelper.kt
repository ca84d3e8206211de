/*
 * Registers the sync account and schedules periodic, automatic sync for the settings and Firebase
 * provider authorities. The account name and type come from string resources. The Account is built
 * once, lazily, and reused. Sync is configured only when addAccountExplicitly actually adds the
 * account, so later calls leave existing schedules alone.
 */
package ru.welreza.android.data.sync

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import ru.welreza.android.data.R
import ru.welreza.android.logger.Logger

@Singleton
class SyncAdaptersHelper(private val context: Context) {

    private companion object {
        private val accountAddedMessage: String
            get() = "Sync account added"
        private val accountExistsMessage: String
            get() = "Sync account exists or not added"

        /**
         * Declared as an extension inside the companion object so that it can read the helper's
         * private context.
         */
        private fun SyncAdaptersHelper.createAccount(): Account = Account(
            context.getString(R.string.service_account_name),
            context.getString(R.string.service_account_type)
        )
    }

    private val account: Lazy<Account> = lazy { createAccount() }

    private fun getAccount(): Account = account.value

    fun registerSyncAccount() {
        val manager = context.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager
        // addAccountExplicitly returns false when the account already exists, so the periodic
        // syncs are set up only on first registration.
        if (manager.addAccountExplicitly(getAccount(), null, null)) {
            Logger.debug("SyncUnit") { accountAddedMessage }
            // Makes the account syncable for the authority, adds a periodic sync, and turns on
            // automatic sync for it.
            configureSync("ru.welreza.settings.provider", settingsSyncHours)
            // The Firebase provider is scheduled with splashSyncHours.
            configureSync("ru.welreza.firebase.provider", splashSyncHours)
        }
        else {
            Logger.debug("SyncUnit") { accountExistsMessage }
        }
    }

    private fun configureSync(provider: String, syncHours: Long) {
        ContentResolver.setIsSyncable(getAccount(), provider, 1)
        // addPeriodicSync takes seconds, so 24 hours becomes 86,400 seconds. The empty Bundle
        // means no sync extras.
        ContentResolver.addPeriodicSync(getAccount(), provider, Bundle(), TimeUnit.HOURS.toSeconds(syncHours))
        ContentResolver.setSyncAutomatically(getAccount(), provider, true)
    }
}
