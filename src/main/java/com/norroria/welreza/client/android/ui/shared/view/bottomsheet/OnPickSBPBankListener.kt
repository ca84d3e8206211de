/*
 * Callback interface for receiving the SbpBankItem that the user picks.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet

interface OnPickSBPBankListener {
    fun onBankPicked(bankItem: SbpBankItem)
}
