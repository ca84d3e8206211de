package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.packagesize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.jakewharton.rxbinding3.view.RxView
import com.norroria.welreza.client.android.databinding.FragmentPackageSizeBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import java.util.Optional
import ru.welreza.android.domain.sendpackage.send.wayselect.Size
import ru.welreza.core.ui.applyInsetsMargins

class PackageSizeScreen : Screen<PackageSizePm, FragmentPackageSizeBinding>() {
    override fun getAnalyticsId() = 0

    private val argSize: Size? by lazy { arguments?.getSerializable(ARG_SIZE) as? Size }

    override fun providePresentationModel() = PackageSizePm(presentationComponent.analyticsManager())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, so the open-screen event and keyboard hiding happen once per real
        // opening.
        if (savedInstanceState == null) {
            runAction(presentationModel.openAction)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FragmentPackageSizeBinding.inflate(inflater, parent, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        vb.root.applyInsetsMargins(left = true, right = true, bottom = false)
        vb.header.applyInsetsMargins(top = true)

        vb.lengthInput.inputView.inputType = InputType.TYPE_CLASS_NUMBER
        vb.widthInput.inputView.inputType = InputType.TYPE_CLASS_NUMBER
        vb.heightInput.inputView.inputType = InputType.TYPE_CLASS_NUMBER
    }

    override fun onBindPresentationModel(pm: PackageSizePm) {
        vb.toolbar.setNavigationOnClickListener {
            runAction(pm.defaultAction)
        }
        // The view model's width, height and depth inputs fill Size(width, height, depth). They
        // are bound to the layout's length, width and height fields respectively, so reordering
        // these lines changes which field becomes which dimension.
        pm.widthInput.bindTo(vb.lengthInput.inputView)
        pm.heightInput.bindTo(vb.widthInput.inputView)
        pm.depthInput.bindTo(vb.heightInput.inputView)

        RxView.a(vb.applyButton).observeEvents { runAction(pm.applyAction) }

        pm.applyEnabledState.observeState {
            vb.applyButton.isEnabled = it
        }

        pm.resultCommand.observe { size ->
            activity?.setResult(Activity.RESULT_OK, buildResultIntent(size))
            activity?.finish()
        }

        pm.hideKeyboardCommand.observe {
            WindowCompat.getInsetsController(requireActivity().window, vb.lengthInput.inputView)
                .e(WindowInsetsCompat.Type.c())
        }

        pm.cancelCommand.observe {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }

        // Runs on every bind, after the inputs are bound, so the argument size is pushed back into
        // the fields each time.
        pm.restoreAction.accept(Optional.ofNullable(argSize))
    }

    /**
     * A null size gives a null Intent, and setResult then carries no data.
     */
    private fun buildResultIntent(size: Size?): Intent? = size?.let {
        Intent().apply {
            putExtra(RESULT_PARAM_PACKAGE_SIZE, it)
        }
    }

    companion object {
        private const val ARG_SIZE = "arg_package_size"
        private const val RESULT_PARAM_PACKAGE_SIZE = "result_package_size"

        /**
         * A null size stores null, so the screen opens with empty fields.
         */
        fun contractFor(size: Size?) = ScreenContract(
            PackageSizeScreen::class.java,
            Bundle().apply {
                putSerializable(ARG_SIZE, size)
            }
        )

        /**
         * Returns null when data is null or the extra is missing or not a Size.
         */
        fun getResultSize(data: Intent?): Size? {
            val size = data?.getSerializableExtra(RESULT_PARAM_PACKAGE_SIZE)
            return size as? Size
        }
    }
}
