package com.norroria.welreza.client.android.base.view.dialog_fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norroria.welreza.client.android.databinding.DialogOnlyMessageBinding

/*
* Класс позволяет без написания дополнительного класса только указать текст сообщения и кнопки
* Вызорв диалога SingleButtonInfoDialog.showInfo(targetFragment = fragment>, infoMessage = infoMessage, buttonTitle = buttonTitle)
* Нажатие на кнопку закрывает диалог с возможностью вернуть событие в какой то фрагмент.
* В этом случае фрагмент, в который передаём событие нажатия кнопки, должен быть реализацией интерфейса SingleButtonInfoDialog.SingleButtonInfoDialogListener,
* метод onConfirm() которого и будет вызван.
 * */

class SingleButtonInfoDialog : AppCompatDialogFragment(), BaseDialogNewLifecycle<DialogOnlyMessageBinding> {

    companion object {
        private const val ARG_FOR_MESSAGE = "ARG_FOR_MESSAGE"
        private const val ARG_FOR_BUTTON_TITLE = "ARG_FOR_BUTTON_TITLE"

        private val className: String = SingleButtonInfoDialog::class.java.name

        @JvmStatic
        fun showInfo(
            targetFragment: Fragment,
            infoMessage: String,
            buttonTitle: String
        ) {
            // The dialog goes into the target's parent manager, so the tag lookup and the later
            // show use the same manager the target lives in.
            val fm = targetFragment.parentFragmentManager
            // A dialog already under this tag is reused as is: it keeps its original arguments,
            // and the new infoMessage and buttonTitle are used only when a new instance is
            // created. One that is still shown is left as it is (showing it again throws).
            val notAddedDialog: SingleButtonInfoDialog? =
                fm.findFragmentByTag(className) as? SingleButtonInfoDialog
            if (notAddedDialog?.isAdded == true) return
            val dialogFragment = notAddedDialog ?: SingleButtonInfoDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_FOR_MESSAGE, infoMessage)
                    putString(ARG_FOR_BUTTON_TITLE, buttonTitle)
                }
            }
            dialogFragment.showWithTarget(
                fm = fm,
                tag = className,
                targetFragment = targetFragment
            )
        }
    }

    interface SingleButtonInfoDialogListener {
        fun onConfirm()
    }

    private var binding: DialogOnlyMessageBinding? = null
    override fun populateViews(binding: DialogOnlyMessageBinding, savedInstanceState: Bundle?) {
        // Both arguments must be present or this throws. A key holding null still passes the check
        // and then reads as "".
        if (!requireArguments().containsKey(ARG_FOR_MESSAGE)) {
            throw IllegalStateException("Required argument ARG_FOR_MESSAGE does not exists")
        }
        if (!requireArguments().containsKey(ARG_FOR_BUTTON_TITLE)) {
            throw IllegalStateException("Required argument ARG_FOR_BUTTON_TITLE does not exists")
        }
        // This must run before onCreateDialog reads buttonTitle for the positive button, since
        // reading the lateinit field earlier throws.
        buttonTitle = requireArguments().getString(ARG_FOR_BUTTON_TITLE, "")
        binding.message.text = requireArguments().getString(ARG_FOR_MESSAGE, "")
    }

    override fun showWithTarget(fm: FragmentManager, tag: String?, targetFragment: Fragment) {
        // The target fragment is how the button event gets back to the caller. The request code is
        // not read here.
        setTargetFragment(targetFragment, 0)
        show(fm, tag)
    }

    private lateinit var buttonTitle: String

    private var confirmed = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = inflateBinding(layoutInflater)
        populateViews(getBinding(), savedInstanceState)
        confirmed = false

        // The listener is the first of the target fragment, the parent fragment or the activity
        // that implements SingleButtonInfoDialogListener. If none does, the tap only closes the
        // dialog.
        return AlertDialog.Builder(requireActivity())
            .setView(getBinding().root)
            .setPositiveButton(buttonTitle) { _, _ ->
                val listener: SingleButtonInfoDialogListener? =
                    if (SingleButtonInfoDialogListener::class.java.isInstance(targetFragment)) {
                        targetFragment as SingleButtonInfoDialogListener
                    } else if (SingleButtonInfoDialogListener::class.java.isInstance(parentFragment)) {
                        parentFragment as SingleButtonInfoDialogListener
                    } else if (SingleButtonInfoDialogListener::class.java.isInstance(activity)) {
                        activity as SingleButtonInfoDialogListener
                    } else {
                        null
                    }
                confirmed = true
                listener?.onConfirm()
            }
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * onConfirm is also called on a dismissal not made by the button, using the same lookup order as the button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val listener: SingleButtonInfoDialogListener? =
            if (SingleButtonInfoDialogListener::class.java.isInstance(targetFragment)) {
                targetFragment as SingleButtonInfoDialogListener
            } else if (SingleButtonInfoDialogListener::class.java.isInstance(parentFragment)) {
                parentFragment as SingleButtonInfoDialogListener
            } else if (SingleButtonInfoDialogListener::class.java.isInstance(activity)) {
                activity as SingleButtonInfoDialogListener
            } else {
                null
            }
        if (!confirmed) listener?.onConfirm()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogOnlyMessageBinding {
        return DialogOnlyMessageBinding.inflate(layoutInflater)
    }

    /**
     * Non-null only between onCreateDialog and onDestroyView. Outside that window this throws.
     */
    fun getBinding(): DialogOnlyMessageBinding {
        return binding!!
    }
}
