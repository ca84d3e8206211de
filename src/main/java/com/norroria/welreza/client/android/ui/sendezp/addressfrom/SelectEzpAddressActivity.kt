/*
 * Lets the user pick one of the addresses stored in their EZP settings and returns it to the
 * caller. A tap goes from the adapter to the presentation model's selectAction, which echoes it
 * back as selectedCommand. Only then does the activity put the address in the result intent and
 * finish with RESULT_OK. Each onResume asks the model to reload, so edits made in the settings
 * screen show up on return, and back finishes with RESULT_CANCELED.
 */
package com.norroria.welreza.client.android.ui.sendezp.addressfrom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityEzpAddressSelectBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.setting.UserSettingsActivity
import ru.welreza.android.domain.model.ud.AddressInfo

class SelectEzpAddressActivity : ActivityScreen<SelectEzpAddressPm, ActivityEzpAddressSelectBinding>() {

    private val onItemSelected: (AddressInfo) -> Unit = { presentationModel.selectAction.consumer.accept(it) }
    private val onEditSettings: () -> Unit = { startActivity(UserSettingsActivity.createIntent(this)) }

    /**
     * Built at construction, but the lambdas touch presentationModel only when a row is clicked.
     */
    private val addressAdapter = EzpAddressAdapter(onItemSelected, onEditSettings)

    override fun createPresentationModel(): SelectEzpAddressPm =
        SelectEzpAddressPm(
            presentationComponent.getCachedUser()
        )

    /**
     * No intent is attached, so on cancel the caller receives no address.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)

        binding.addressList.apply {
            layoutManager = LinearLayoutManager(this@SelectEzpAddressActivity)
            adapter = addressAdapter
        }
    }

    /**
     * Fires on every resume, including the return from UserSettingsActivity, so the list is
     * fetched again each time.
     */
    override fun onResume() {
        super.onResume()
        presentationModel.resumeAction.consumer.accept(Unit)
    }

    override fun bindPresentationModel(pm: SelectEzpAddressPm) {
        bindObservable(binding.back.clicks()) { onBackPressed() }

        bindObservable(pm.settingsState.observable) {
            addressAdapter.updateItems(it)
        }

        // The OK button has an empty handler, so it only dismisses the error dialog.
        bindDialog(pm.dialogControl) { msg, _ ->
            AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.send_package_error_ok)) { _, _ -> }
                .create()
        }

        bindCommand(pm.selectedCommand) {
            val intent = Intent().apply {
                putExtra("address_hid_extra", it)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityEzpAddressSelectBinding =
        ActivityEzpAddressSelectBinding.inflate(inflater)

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SelectEzpAddressActivity::class.java)
        }
    }
}
