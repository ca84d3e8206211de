/*
 * Starts PaymentActivity when first created and pops itself off the parent's back stack once any
 * result returns, ignoring the result's content.
 */
package ru.welreza.payments.base.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class PaymentFragment : Fragment() {

    companion object

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment is created.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback(::onPaymentResult)
    )

    private fun onPaymentResult(result: ActivityResult) {
        parentFragmentManager.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped on re-creation so a restored fragment does not launch a second activity.
        if (savedInstanceState == null) {
            val intent = Intent(requireContext(), PaymentActivity::class.java)
            launcher.launch(intent)
        }
    }
}
