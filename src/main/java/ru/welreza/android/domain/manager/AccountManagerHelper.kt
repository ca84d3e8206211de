/*
 * Account lookups keyed by a type string; accounts come back as an untyped Set<*>, and
 * joinAccounts turns such a set into one String.
 */
package ru.welreza.android.domain.manager

interface AccountManagerHelper {
    fun isAccountPresent(accountType: String): Boolean
    fun getAccountName(isNetLoginFeatureSwitchOn: Boolean): String?
    fun joinAccounts(accounts: Set<*>): String
    fun getAccountsByType(accountType: String): Set<*>
}
