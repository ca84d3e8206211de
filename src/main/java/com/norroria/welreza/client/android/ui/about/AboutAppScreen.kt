/*
 * Shows the about-app list and turns presentation-model commands into intents, dialogs and a
 * MediaStore entry. The model's screenState feeds one lazily built SectionAdapter: its header
 * draws the whole state, and its rows are AboutAppItem objects drawn by three type-specific
 * delegates. Taps on agreement and link rows go back to the model through itemClickAction.
 * Commands from the model open URLs, agreements or PDFs, or show error dialogs. When no installed
 * app can open a PDF link, Android Q and later instead get a new Downloads entry, whose URI is
 * handed to downloadAction.
 */
package com.norroria.welreza.client.android.ui.about

import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentAboutAppBinding
import com.norroria.welreza.client.android.ui.auth.signup.agreement.SignUpAgreementActivity
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter
import ru.welreza.android.domain.model.aboutapp.AboutAppItem

class AboutAppScreen : Screen<AboutAppPm, FragmentAboutAppBinding>() {
    /**
     * getAnalyticsId reports this value, and it never changes.
     */
    private val layoutId = 0

    /**
     * Built lazily once per screen instance, so the adapter outlives view recreation. The click
     * lambdas call presentationModel only when a row is tapped.
     */
    private val sectionAdapter by lazy {
        // Agreement and link rows pass the tapped item to itemClickAction; text rows handle no
        // clicks. The header delegate draws the AboutAppStateUi itself rather than an item.
        SectionAdapter<AboutAppPm.AboutAppStateUi, AboutAppItem, Unit>(
                AgreementViewHolderDelegate {
                    runActionWith(presentationModel.itemClickAction, it)
                },
                LinkViewHolderDelegate {
                    runActionWith(presentationModel.itemClickAction, it)
                },
                TextViewHolderDelegate()
        ).apply {
            headerDelegate = HeaderHolderDelegate()
        }
    }

    override fun getAnalyticsId(): Int {
        return layoutId
    }

    override fun providePresentationModel(): AboutAppPm = presentationComponent.aboutAppPm()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestInsetsUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The opening event is sent only on a fresh start; after a configuration change or a
        // restore the bundle is non-null, so it is not sent again.
        if (savedInstanceState == null) {
            runAction(presentationModel.openScreenAction)
        }

        binding.aboutAppRecycler.run {
            // A new layout manager is made each time the view is created, while the same adapter
            // instance is attached again.
            layoutManager = LinearLayoutManager(this@AboutAppScreen.context)
            adapter = sectionAdapter
        }

        // The navigation icon sends refreshAction instead of closing the screen; the screen closes
        // when refreshCommand arrives and the host activity is finished.
        binding.toolbar.setNavigationOnClickListener {
            runAction(presentationModel.refreshAction)
        }
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): FragmentAboutAppBinding {
        return FragmentAboutAppBinding.inflate(inflater)
    }

    override fun bindModel(pm: AboutAppPm) {
        bindState(pm.screenState) { ui ->
            sectionAdapter.run {
                // An empty list is passed as null rather than as an empty list, so items = []
                // gives setChildren(null).
                setChildren(ui.items.ifEmpty { null })
                // The header receives the whole state, and HeaderHolderDelegate reads appVersion
                // from it.
                setHeader(ui)
            }
        }
        bindCommand(pm.showUnavailableCommand) {
            ErrorDialog.showTitledErrorRes(
                    requireActivity(),
                    R.string.error_main_error_title,
                    R.string.error_network
            )
        }
        bindCommand(pm.openUrlCommand) {
            AppUtils.openUrl(requireActivity(), it)
        }
        bindCommand(pm.downloadFileCommand) { fileUrl ->
            IntentFactory.newOpenPdfLinkIntent(fileUrl).also {
                // First choice is to open the link in an app that can resolve the PDF intent. If
                // none can, Android Q and later create a Downloads entry, and older versions only
                // show a warning.
                if (AppUtils.isIntentResolvable(requireActivity(), it)) {
                    startActivity(it)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    savePdfToDownloads()
                } else {
                    ErrorDialog.showErrorMessageRes(requireActivity(), R.string.warning_no_app_to_open_pdf)
                }
            }
        }
        bindCommand(pm.showAgreementCommand) { type ->
            requireActivity().startActivity(
                    SignUpAgreementActivity.createIntent(
                            requireContext(),
                            type
                    )
            )
        }
        // The read-permission flag lets the viewer app open a content URI that it could not read
        // on its own.
        bindCommand(pm.openFileCommand) { uri ->
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            if (AppUtils.isIntentResolvable(requireActivity(), intent)) {
                startActivity(intent)
            } else {
                ErrorDialog.showErrorMessageRes(requireActivity(), R.string.warning_no_app_to_open_pdf)
            }
        }
        bindCommand(pm.refreshCommand) {
            // If the fragment is no longer attached to an activity, activity is null and nothing
            // happens.
            activity?.finish()
        }
    }

    /**
     * Inserts an entry named "about_app.pdf" under Downloads through MediaStore and hands its URI
     * to downloadAction; no bytes are written here. RELATIVE_PATH needs API 29, which is why the
     * caller checks for Q first. If the context is gone or insert returns null, no action is sent.
     */
    private fun savePdfToDownloads() {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "about_app.pdf")
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }

        val resolver = context?.contentResolver
        val uri = resolver?.insert(MediaStore.Files.getContentUri("external"), contentValues)

        uri?.let { runActionWith(presentationModel.downloadAction, it) }
    }

    companion object {
        /**
         * The navigation contract is built from the screen class alone.
         */
        fun getContract(): ScreenContract {
            return ScreenContract(AboutAppScreen::class.java)
        }
    }
}
