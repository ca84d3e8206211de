/*
 * Lets a view model start activities for a result: intents it posts to launchIntents are launched,
 * and each returned data intent goes back to its handleResultIntent.
 */
package ru.welreza.payments.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding

abstract class BaseStartActivityFragment<Binding : ViewDataBinding, WM : BaseStartActivityViewModel>
    : BaseMenuFragment<Binding, WM>() {

    /**
     * Registered as a field initializer, before the fragment is created, which the activity result
     * API requires.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(this@BaseStartActivityFragment, it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The last posted intent is launched again whenever a new view begins observing.
        viewModel.launchIntents.observe(viewLifecycleOwner) {
            launcher.launch(it)
        }
        return view
    }

    private fun handleActivityResult(
        fragment: BaseStartActivityFragment<*, *>,
        result: ActivityResult
    ) {
        (fragment.viewModel as BaseStartActivityViewModel).handleResultIntent(result.data)
    }
}
