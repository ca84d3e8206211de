/*
 * Dialog that shows the fragment_about_snils layout and closes when buttonClose is tapped. The tap
 * goes through onDebounceClick. The layout is inflated with attachToRoot false, so attaching it is
 * left to the fragment machinery.
 */
package ru.ralveno.ui.fragmentflow.inputflowfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import base.BaseDialogFragment
import extensions.onDebounceClick
import ru.ralveno.sdk.R

class AboutSnilsDialog : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about_snils, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView can be used here because onCreateView has already returned the inflated
        // layout.
        val view: ImageView = requireView().findViewById(R.id.buttonClose)
        view.onDebounceClick {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
