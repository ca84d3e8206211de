/*
 * Drives saving and sharing of a payment check for subclasses that supply the binding and a
 * PaymentDoneViewModel. When isSavedLocally becomes true, the fragment checks the write-storage
 * permission and, once it is granted, hands the save back to the view model; a refusal shows a
 * snackbar. When shareResult carries a file path, the file becomes a content URI that is offered
 * to other apps through a chooser.
 */
package ru.welreza.payments.features.payment.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding

import java.io.File

import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.base.ui.SimpleDialog
import ru.welreza.payments.base.ui.SimpleDialogParams
import ru.welreza.payments.tools.SnackbarParams
import ru.welreza.payments.tools.showSnackbar

abstract class PaymentDoneFragment<Binding : ViewDataBinding, WM : PaymentDoneViewModel> :
    BaseFragment<Binding, WM>() {

    /**
     * Registering in a field initializer meets the Activity Result rule that launchers be
     * registered before the fragment is created. The callback feeds the user's answer into
     * onWritePermissionGranted.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> onWritePermissionGranted(granted) }

    private fun checkWritePermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext().applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onWritePermissionGranted(true)
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionRationale()
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun showPermissionRationale() {
        SimpleDialog.show(
            this,
            SimpleDialogParams(
                title = getString(R.string.ps_write_file_permission_title),
                text = getString(R.string.ps_write_file_permission_text),
                okBtnTitle = getString(R.string.ps_ok_button),
                cancelBtnTitle = getString(R.string.ps_cancel_button),
                onCancelClick = { onWritePermissionGranted(false) },
                onOkClick = {
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                },
            )
        )
    }

    private fun onWritePermissionGranted(isGranted: Boolean) {
        if (isGranted) {
            viewModel.onSaveCheck(this, true)
        } else {
            requireView().showSnackbar(SnackbarParams(R.string.ps_error_get_download_dir))
        }
    }

    private fun sharePdf(path: String) {
        val file = File(path)
        // The authority is the package name followed by .payments.provider. A file outside that
        // provider's configured roots makes getUriForFile throw IllegalArgumentException, which is
        // turned into the sharing error snackbar.
        val uri = try {
            FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".payments.provider",
                file
            )
        } catch (_: IllegalArgumentException) {
            requireView().showSnackbar(SnackbarParams(R.string.ps_error_sharing))
            return
        }
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "application/pdf"
        // Only read access to the URI is granted to the app the user picks, and the chooser gets a
        // null title.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(Intent.createChooser(shareIntent, null))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Tied to the view lifecycle, so the observers detach when the view is destroyed. A null
        // share result is ignored.
        // A save request already handled by an earlier view is not repeated.
        var skipSticky = viewModel.isSavedLocally.value == true
        viewModel.isSavedLocally.observe(viewLifecycleOwner) { isSavedLocally ->
            if (skipSticky) {
                skipSticky = false
                return@observe
            }
            // Only true starts the permission check; false does nothing.
            if (isSavedLocally!!) checkWritePermission()
        }
        viewModel.shareResult.observe(viewLifecycleOwner) { shareResult ->
            shareResult?.let { sharePdf(it) }
        }
        return view
    }
}
