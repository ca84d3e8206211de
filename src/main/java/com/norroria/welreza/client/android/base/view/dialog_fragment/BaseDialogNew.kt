/*
 * Dialog fragment base that inflates a view binding, lets subclasses fill it, and wraps the
 * binding's root in an AlertDialog with an optional message and optional positive and negative
 * buttons. The binding exists from onCreateDialog until onDestroyView, and getBinding is valid
 * only in that window.
 */
package com.norroria.welreza.client.android.base.view.dialog_fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

abstract class BaseDialogNew<VB: ViewBinding>: AppCompatDialogFragment(), BaseDialogNewLifecycle<VB> {

    abstract fun getTitle(): String?

    abstract fun getPositiveButtonInfo(): DialogButtonInfo

    abstract fun getNegativeButtonInfo(): DialogButtonInfo

    abstract override fun inflateBinding(layoutInflater: LayoutInflater): VB

    open fun onViewBindingCreated(binding: VB, savedInstanceState: Bundle?) = Unit

    private var binding: VB? = null

    fun getBinding(): VB {
        // Throws before onCreateDialog or after onDestroyView, when binding is null.
        return binding!!
    }

    override fun showWithTarget(fm: FragmentManager, tag: String?, targetFragment: Fragment) {
        // Request code 0; the target fragment is recorded on this dialog before it is shown.
        setTargetFragment(targetFragment, 0)
        show(fm, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = inflateBinding(layoutInflater)
        onViewBindingCreated(getBinding(), savedInstanceState)
        val dialog = AlertDialog.Builder(requireActivity())
            .setView(getBinding().root)
            .apply {
                // The title is shown as the dialog message; null leaves no message.
                getTitle()?.let { setMessage(it) }
                // A null titleId leaves the button out; the handler is read once and then called
                // with the dialog and the clicked button id.
                getPositiveButtonInfo().titleId?.let {
                    val onClick = getPositiveButtonInfo().onClick
                    setPositiveButton(it) { di, i ->
                        onClick.invoke(di, i)
                    }
                }
                getNegativeButtonInfo().titleId?.let {
                    val onClick = getNegativeButtonInfo().onClick
                    setNegativeButton(it) { di, i ->
                        onClick.invoke(di, i)
                    }
                }
            }
            .create()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so its views are not held after the view is destroyed.
        binding = null
    }

    data class DialogButtonInfo(
        val titleId: Int? = null,
        val onClick: (DialogInterface, Int) -> Unit = { _, _ -> }
    )
}
