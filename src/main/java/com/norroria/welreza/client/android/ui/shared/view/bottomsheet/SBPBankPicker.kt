/*
 * Shows a bottom sheet listing banks as radio rows, lets the user pick one, and passes the pick to
 * a listener on confirm. The caller supplies the bank subset through newInstance. onCreateDialog
 * builds one row per bank, onClick tracks the tapped row, and the process button reports
 * pickedBank through getListener. The list and the choice live only in fields, so
 * onSaveInstanceState writes both to the bundle and onCreateDialog reads them back when the sheet
 * is recreated.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.DialogSbpBankPickerBinding
import java.io.Serializable
import ru.welreza.mobileapp.widget.RadioButtonRightTickView
import ru.welreza.mobileapp.widget.RadioButtonView

class SBPBankPicker : BaseBottomSheetDialogFragment(), View.OnClickListener {
    companion object {
        private const val KEY_SAVE_ITEMS_SBP_BANKS = "KEY_SAVE_ITEMS_SBP_BANKS"
        private const val KEY_SAVE_PICKED_SBP_BANK = "KEY_SAVE_PICKED_SBP_BANK"

        /**
         * Fixed catalogue of banks. onClick matches taps against this list, not against sbpBanks,
         * so a bank shown in the sheet must also appear here to become selectable.
         */
        private val SUPPORT_SBP_BANK_LIST = listOf(
            SbpBankItem(
                R.string.sbp_title_sberbankmobile,
                R.drawable.ic_sbp_sber,
                "ru.sberbankmobile",
                "100000000111"
            ),
            SbpBankItem(R.string.sbp_title_tinkoff, R.drawable.ic_sbp_tinkoff, "com.idamob.tinkoff.android", "100000000004"),
            SbpBankItem(R.string.sbp_title_vtb24, R.drawable.ic_sbp_vtb, "ru.vtb24.mobilebanking.android", "100000000005"),
            SbpBankItem(
                R.string.sbp_title_alfabank,
                R.drawable.ic_sbp_alfa_bank,
                "ru.alfabank.mobile.android",
                "100000000008"
            ),
            SbpBankItem(R.string.sbp_title_openbank, R.drawable.ic_sbp_otkr_bank, "com.openbank", "100000000015"),
            SbpBankItem(
                R.string.sbp_title_gazprombank,
                R.drawable.ic_sbp_gazprom_bank,
                "ru.gazprombank.android.mobilebank.app",
                "100000000001"
            ),
            SbpBankItem(
                R.string.sbp_title_promsbank,
                R.drawable.ic_sbp_psb,
                "logo.com.mbanking",
                "100000000010"
            ),
            SbpBankItem(
                R.string.sbp_title_sovcomcard,
                R.drawable.ic_sbp_sovkom_bank,
                "ru.sovcomcard.halva.v1",
                "100000000013"
            ),
            SbpBankItem(R.string.sbp_title_rshb, R.drawable.ic_sbp_rshb, "ru.rshb.dbo", "100000000020"),
            SbpBankItem(R.string.sbp_title_mkb, R.drawable.ic_sbp_mkb, "ru.mkb.mobile", "100000000025"),
            SbpBankItem(
                R.string.sbp_title_skbbank,
                R.drawable.ic_sbp_sinara_bank,
                "ru.skbbank.ib",
                "100000000003"
            ),
            SbpBankItem(
                R.string.sbp_title_gebank,
                R.drawable.ic_sbp_gazenergo_bank,
                "ru.gebank.ib",
                "100000000043"
            ),
            SbpBankItem(
                R.string.sbp_title_elplat,
                R.drawable.ic_sbp_elplat_bank,
                "ru.elplat.elplat2",
                "100000000086"
            ),
            SbpBankItem(
                R.string.sbp_title_rncbbeta,
                R.drawable.ic_sbp_rnkb,
                "com.bifit.rncbbeta",
                "100000000011"
            ),
            SbpBankItem(
                R.string.sbp_title_expobank,
                R.drawable.ic_sbp_expo_bank,
                "ru.ftc.faktura.expobank",
                "100000000044"
            ),
            SbpBankItem(
                R.string.sbp_title_letobank,
                R.drawable.ic_sbp_pochta_bank,
                "ru.letobank.Prometheus",
                "100000000016"
            )
        )

        val supportedBanks: List<SbpBankItem>
            get() = SUPPORT_SBP_BANK_LIST

        /**
         * The list goes into a field rather than the arguments bundle, so after recreation it
         * comes back only from what onSaveInstanceState stored.
         */
        fun newInstance(allowedSbpBankList: List<SbpBankItem>): SBPBankPicker =
            SBPBankPicker().apply {
                sbpBanks = allowedSbpBankList
                arguments = Bundle()
            }
    }

    private var sbpBanks: List<SbpBankItem>? = null
    private var pickedBank: SbpBankItem? = null

    /**
     * Picks the catalogue bank whose resolved title text equals the tapped row's title. If two
     * banks shared a title, the later one in the list would win, and a click from a view that is
     * not a RadioButtonView changes nothing.
     */
    override fun onClick(v: View?) {
        (v as? RadioButtonView)?.let { radioButtonView ->
            SUPPORT_SBP_BANK_LIST.forEach {
                if (getString(it.titleResId) == radioButtonView.getTitle()) {
                    pickedBank = it
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) {
            // Restored values replace whatever newInstance set, and the casts rely on the bundle
            // holding what onSaveInstanceState wrote.
            sbpBanks = savedInstanceState.getSerializable(KEY_SAVE_ITEMS_SBP_BANKS) as List<SbpBankItem>?
            pickedBank = savedInstanceState.getSerializable(KEY_SAVE_PICKED_SBP_BANK) as SbpBankItem?
        }

        val dialog = super.onCreateDialog(savedInstanceState)
        val binding = DialogSbpBankPickerBinding.inflate(dialog.layoutInflater)

        dialog.setContentView(wrapContentView(binding.root))

        // If neither newInstance nor the saved state supplied a list, the sheet is dismissed at
        // once and no rows or button handler are set up.
        if (sbpBanks == null) {
            dialog.dismiss()
            return dialog
        }

        // With an empty list no row sets pickedBank, so the process button then does nothing.
        sbpBanks!!.forEachIndexed { index, bank ->
            with(binding) {
                with(RadioButtonRightTickView(dialog.context)) {
                    // Each row gets its own generated id because the rows are created in code
                    // rather than declared in the layout.
                    id = View.generateViewId()
                    setDrawableStart(bank.iconResId)
                    setTitle(bank.titleResId)
                    setOnClickListener(this@SBPBankPicker)
                    // Если уже был выбран банк, ставим ему checked
                    if (pickedBank != null) isChecked = (pickedBank == bank)
                    // иначе, выбираем первый банк
                    else if (index == 0) {
                        pickedBank = bank
                        isChecked = true
                    }

                    radioGroupSbp.addView(this)
                }
            }
        }

        // Confirm reports the current pick and closes the sheet. With no pick the tap is ignored
        // and the sheet stays open, and with no listener found the sheet still closes.
        binding.buttonProcess.setOnClickListener { view ->
            pickedBank?.let { currentBank ->
                val targetInPickBank = this.getListener()
                targetInPickBank?.onBankPicked(currentBank)
                dialog.dismiss()
            }
        }

        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Both fields go under the keys that onCreateDialog reads on recreation, since neither is
        // kept in the arguments.
        outState.putSerializable(KEY_SAVE_ITEMS_SBP_BANKS, sbpBanks as Serializable)
        outState.putSerializable(KEY_SAVE_PICKED_SBP_BANK, pickedBank as Serializable?)
        super.onSaveInstanceState(outState)
    }

    /**
     * Checks candidates in a fixed order (target fragment, then parent fragment, then hosting
     * activity) and returns the first that implements OnPickSBPBankListener, or null when none
     * does.
     */
    private fun getListener(): OnPickSBPBankListener? {
        return when {
            targetFragment is OnPickSBPBankListener -> targetFragment as OnPickSBPBankListener
            parentFragment is OnPickSBPBankListener -> parentFragment as OnPickSBPBankListener
            activity is OnPickSBPBankListener -> activity as OnPickSBPBankListener
            else -> null
        }
    }
}
