/*
 * Hosts the package size form as a Screen driven by PackageSizePm and hands the entered Size back
 * to the calling activity. contractFor packs an optional starting Size into the arguments. On a
 * fresh creation the screen marks that size as pending and reports the opening, and the first bind
 * pushes the size through restoreAction once the inputs are bound. A valid apply sets RESULT_OK
 * with the Size as an intent extra and finishes the activity. The toolbar navigation sets
 * RESULT_CANCELED instead, and getResultSize reads the extra back for the caller.
 */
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
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.databinding.FragmentPackageSizeBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import java.util.Optional
import ru.welreza.android.domain.sendpackage.send.wayselect.Size
import ru.welreza.core.ui.applyInsetsMargins

class PackageSizeScreen : Screen<PackageSizePm, FragmentPackageSizeBinding>() {
    override fun getAnalyticsId() = 0

    /**
     * Null when there are no arguments, the key is absent or the stored value is not a Size; it is
     * resolved once, on first access.
     */
    private val argSize: Size? by lazy { arguments?.getSerializable(ARG_SIZE) as? Size }

    /**
     * Set only on a fresh creation and cleared on the first bind, so a later bind cannot overwrite
     * what the user typed with the argument.
     */
    private var isArgSizePending = false

    override fun providePresentationModel() = PackageSizePm(presentationComponent.analyticsManager())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the screen was recreated, so neither the opening event nor the
        // argument restore runs again.
        if (savedInstanceState == null) {
            isArgSizePending = true
            runAction(presentationModel.openAction)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FragmentPackageSizeBinding.inflate(inflater, parent, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyInsetsMargins(horizontal = true, bottom = false)
        binding.header.applyInsetsMargins(top = true)

        // Restricts the keyboard to digits; an empty field is still parsed as 0 and keeps apply
        // disabled.
        binding.lengthInput.inputView.inputType = InputType.TYPE_CLASS_NUMBER
        binding.widthInput.inputView.inputType = InputType.TYPE_CLASS_NUMBER
        binding.heightInput.inputView.inputType = InputType.TYPE_CLASS_NUMBER
    }

    override fun onBindPresentationModel(pm: PackageSizePm) {
        binding.toolbar.setNavigationOnClickListener {
            runAction(pm.defaultAction)
        }
        // The model's width, height and depth controls are bound to the views named lengthInput,
        // widthInput and heightInput, in that order.
        pm.widthInput.bindTo(binding.lengthInput.inputView)
        pm.heightInput.bindTo(binding.widthInput.inputView)
        pm.depthInput.bindTo(binding.heightInput.inputView)

        binding.applyButton.clicks().bindTo { runAction(pm.applyAction) }

        // The button stays disabled until all three fields hold positive integers.
        pm.applyEnabledState.bindStateTo {
            binding.applyButton.isEnabled = it
        }

        // The size is read from sizeState at the moment apply passes the model's filter, and
        // buildResultIntent wraps it as a serializable extra.
        pm.resultCommand.bindTo { size ->
            activity?.setResult(Activity.RESULT_OK, buildResultIntent(size))
            activity?.finish()
        }

        pm.hideKeyboardCommand.bindTo {
            // Gets the insets controller for the activity window, with the length field as its
            // view, and hides the IME type to dismiss the keyboard.
            WindowCompat.getInsetsController(requireActivity().window, binding.lengthInput.inputView)
                .hide(WindowInsetsCompat.Type.ime())
        }

        pm.cancelCommand.bindTo {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }

        // Runs on the first bind of a real opening, after the inputs are bound, so the argument
        // size is pushed into the fields once.
        if (isArgSizePending) {
            isArgSizePending = false
            // A null argument becomes an empty Optional, which the model ignores.
            pm.restoreAction.accept(Optional.ofNullable(argSize))
        }
    }

    /**
     * A null size gives a null intent, so the result carries no data.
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
         * A null size is stored under the key as a null value, which argSize later reads back as
         * null.
         */
        fun contractFor(size: Size?) = ScreenContract(
            PackageSizeScreen::class.java,
            Bundle().apply {
                putSerializable(ARG_SIZE, size)
            }
        )

        /**
         * Returns null for null data, a missing extra or a value that is not a Size.
         */
        fun getResultSize(data: Intent?): Size? {
            val size = data?.getSerializableExtra(RESULT_PARAM_PACKAGE_SIZE)
            return size as? Size
        }
    }
}
