/*
 * Two flags: one for auto-adding the name, one for auto-adding FIO and address.
 */
package ru.welreza.android.domain.model.ud

data class AutoAddState(val isAutoAddName: Boolean, val isAutoAddFioAndAddress: Boolean)
