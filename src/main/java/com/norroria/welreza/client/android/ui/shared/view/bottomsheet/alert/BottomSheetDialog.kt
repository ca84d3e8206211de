/*
 * Shows a bottom-sheet alert whose icon, texts and buttons come from a serializable config that
 * newInstance stores in the fragment arguments along with an integer result id. onCreateDialog
 * inflates the layout, wraps it through the base class and passes it to bindConfig, which reads
 * the lazily loaded config. Button clicks and cancels report the stored result id to a listener.
 * That listener is the target fragment, parent fragment or activity, checked in that order, so one
 * host can tell several alerts apart by id.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.norroria.welreza.client.android.base.lottie.applyTint
import com.norroria.welreza.client.android.base.view.images.DrawableColorRes
import com.norroria.welreza.client.android.databinding.BottomSheetDialogBinding
import com.norroria.welreza.client.android.ui.shared.view.TextSource
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.BaseBottomSheetDialogFragment
import java.io.Serializable
import ru.welreza.android.utils.extensions.getColor
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible
import ru.welreza.android.utils.extensions.setImageResourceWithTint
import ru.welreza.android.utils.extensions.setTextOrHide

/**
 * В целом это "универсальный" алерт, используемый во всякого рода информационных/предупредительных/интерактивных сообщениях
 */
class BottomSheetDialog: BaseBottomSheetDialogFragment() {

    /**
     * Passed unchanged to every listener callback, so a host that opens several alerts can tell
     * which one answered.
     */
    private val resultId by lazy {
        requireArguments().getInt(KEY_RESULT_ID)
    }

    private val config by lazy {
        // The cast throws if KEY_DATA is missing or holds another type, so the arguments must come
        // from newInstance before the dialog is created.
        requireArguments().getSerializable(KEY_DATA) as BottomSheetDialogConfig
    }

    /**
     * Each optional config field decides whether its view shows. For example, a notice template
     * has no icon and no secondary text, so both image views and the secondary button are hidden,
     * while the title, description and OK main button stay.
     */
    private fun bindConfig(dialogBinding: BottomSheetDialogBinding, config: BottomSheetDialogConfig) {
        with(dialogBinding) {
            if (config.icon != null) {
                // Animated icons load the resource into the Lottie view, tint it only when a color
                // is given, and start it at once. Static icons use the plain image view instead,
                // so the two image views are never visible together.
                if (config.icon.isAnimated) {
                    ivIcon.makeGone()
                    lottieImageView.makeVisible()
                    lottieImageView.setAnimation(config.icon.drawableRes)
                    config.icon.colorRes?.let {
                        lottieImageView.applyTint(
                            lottieImageView.getColor(it)
                        )
                    }
                    lottieImageView.playAnimation()
                } else {
                    lottieImageView.makeGone()
                    ivIcon.setImageResourceWithTint(config.icon.drawableRes, config.icon.colorRes)
                    ivIcon.makeVisible()
                }
            } else {
                ivIcon.makeGone()
                lottieImageView.makeGone()
            }
            titleText.setTextOrHide(config.title?.resolveText(requireContext()))
            descriptionText.setTextOrHide(config.description?.resolveText(requireContext()))
            subDescriptionText.setTextOrHide(config.subDescription?.resolveText(requireContext()))
            with(mainButton) {
                if (config.mainButtonText != null) {
                    setText(config.mainButtonText.resolveText(requireContext()))
                    makeVisible()
                    // The listener is looked up at click time, not at bind time. The dialog is
                    // dismissed whether or not a listener was found.
                    setOnClickListener {
                        findMainButtonListener()?.onMainButtonClicked(resultId)
                        dismiss()
                    }
                } else {
                    makeGone()
                }
            }
            with(secondaryButton) {
                if (config.secondaryButtonText != null) {
                    setText(config.secondaryButtonText.resolveText(requireContext()))
                    makeVisible()
                    setOnClickListener {
                        findSecondaryButtonListener()?.onSecondaryButtonClicked(resultId)
                        dismiss()
                    }
                } else {
                    makeGone()
                }
            }
        }
    }

    /**
     * The first of target fragment, parent fragment and activity that implements the interface
     * wins, and null drops the event. The two button lookups below follow the same order.
     */
    private fun findCancelListener(): OnBottomSheetDialogCancelListener? {
        return when {
            targetFragment is OnBottomSheetDialogCancelListener -> targetFragment as OnBottomSheetDialogCancelListener
            parentFragment is OnBottomSheetDialogCancelListener -> parentFragment as OnBottomSheetDialogCancelListener
            activity is OnBottomSheetDialogCancelListener -> activity as OnBottomSheetDialogCancelListener
            else -> null
        }
    }

    private fun findMainButtonListener(): OnBottomSheetDialogMainButtonClickListener? {
        return when {
            targetFragment is OnBottomSheetDialogMainButtonClickListener -> targetFragment as OnBottomSheetDialogMainButtonClickListener
            parentFragment is OnBottomSheetDialogMainButtonClickListener -> parentFragment as OnBottomSheetDialogMainButtonClickListener
            activity is OnBottomSheetDialogMainButtonClickListener -> activity as OnBottomSheetDialogMainButtonClickListener
            else -> null
        }
    }

    private fun findSecondaryButtonListener(): OnBottomSheetDialogSecondaryButtonClickListener? {
        return when {
            targetFragment is OnBottomSheetDialogSecondaryButtonClickListener -> targetFragment as OnBottomSheetDialogSecondaryButtonClickListener
            parentFragment is OnBottomSheetDialogSecondaryButtonClickListener -> parentFragment as OnBottomSheetDialogSecondaryButtonClickListener
            activity is OnBottomSheetDialogSecondaryButtonClickListener -> activity as OnBottomSheetDialogSecondaryButtonClickListener
            else -> null
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Button clicks close the dialog through dismiss, not cancel, so they do not also report a
        // cancel here.
        findCancelListener()?.onBottomSheetCancelled(resultId)
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The content view is set on the dialog from the base class rather than returned from
        // onCreateView. bindConfig runs right after it, which is when the arguments are first
        // read.
        val dialog = super.onCreateDialog(savedInstanceState)
        val dialogBinding = BottomSheetDialogBinding.inflate(dialog.layoutInflater)
        val rootView = dialogBinding.root
        dialog.setContentView(wrapContentView(rootView))
        bindConfig(dialogBinding, config)
        return dialog
    }

    companion object {
        const val KEY_RESULT_ID = "KEY_RESULT_ID"
        const val KEY_DATA = "KEY_DATA"

        const val NO_RESULT_ID = -1

        /**
         * The fragment framework keeps the arguments Bundle across recreation, so the lazy
         * properties can read config and result id again after a restore.
         */
        @JvmStatic
        fun newInstance(
            config: BottomSheetDialogConfig,
            resultId: Int
        ): BottomSheetDialog {
            return BottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DATA, config)
                    putInt(KEY_RESULT_ID, resultId)
                }
            }
        }

        fun newInstanceFromTemplate(
            template: BottomSheetDialogTemplate,
            resultId: Int
        ): BottomSheetDialog = newInstance(template.config, resultId)

        /**
         * It is stored with putSerializable, so its field values must also be serializable when
         * the arguments are written out.
         */
        class BottomSheetDialogConfig(
            val icon: DrawableColorRes? = null,
            val title: TextSource? = null,
            val description: TextSource? = null,
            val subDescription: TextSource? = null,
            val mainButtonText: TextSource? = null,
            val secondaryButtonText: TextSource? = null
        ): Serializable
    }

    /**
     * A host implements only the callbacks it needs; a missing one just means that event is not
     * reported.
     */
    interface OnBottomSheetDialogCancelListener {
        fun onBottomSheetCancelled(resultId: Int)
    }

    interface OnBottomSheetDialogMainButtonClickListener {
        fun onMainButtonClicked(resultId: Int)
    }

    interface OnBottomSheetDialogSecondaryButtonClickListener {
        fun onSecondaryButtonClicked(resultId: Int)
    }

}
