/*
 * Declares no navigation actions, only an empty companion.
 */
package ru.welreza.payments.features.payment.ui

class SelectCardDialogFragmentDirections {
    companion object
}
