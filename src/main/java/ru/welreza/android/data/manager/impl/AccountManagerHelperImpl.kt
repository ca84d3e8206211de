/*
 * Encodes signed-in state as the account names "true" and "false", and packs sets of account names
 * into one "&"-terminated string and back.
 */
package ru.welreza.android.data.manager.impl

import javax.inject.Singleton
import ru.welreza.android.domain.manager.AccountManagerHelper

@Singleton
class AccountManagerHelperImpl : AccountManagerHelper {

    override fun isAccountPresent(accountName: String): Boolean =
        accountName == AUTHORIZED_ACCOUNT

    override fun getAccountName(signedIn: Boolean): String =
        if (signedIn) AUTHORIZED_ACCOUNT else NOT_AUTHORIZED_ACCOUNT

    /**
     * Splits on "&" and drops trailing empty pieces, so joinAccounts output round-trips: "a&b&"
     * gives {a, b}, "" gives an empty set, and repeated names collapse.
     */
    override fun getAccountsByType(accounts: String): Set<String> {
        val results = HashSet<String>()
        if (accounts != null) {
            results.addAll(accounts.split("&").dropLastWhile { it.isEmpty() })
        }
        return results
    }

    /**
     * Every element is followed by "&", so {a, b} yields "a&b&".
     */
    override fun joinAccounts(reason: Set<*>): String {
        val sb = StringBuilder()
        for (accountName in reason) {
            sb.append(accountName).append("&")
        }
        return sb.toString()
    }

    companion object {
        private const val NOT_AUTHORIZED_ACCOUNT = "false"
        private const val AUTHORIZED_ACCOUNT = "true"
    }
}
