package ru.welreza.payments.features.gosposhlina.zags.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding
import ru.welreza.payments.entities.gosposhlina.zags.Service

class ZagsRegionFragment: BaseFragment<PsFragmentFormBinding, ZagsRegionViewModel>() {

    override val layoutId = R.layout.ps_fragment_form
    override val viewModel: ZagsRegionViewModel by viewModels()
    private var serviceShown: Service? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // May be null if the layout lacks rv_form; the delayed calls then do nothing.
        val rv = this.view?.findViewById<RecyclerView>(R.id.rv_form)

        // The services list takes the form's place in the graph, so the service chosen there
        // lands in this screen's entry (where the form reads it): it opens the form again, once.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Service>("SERVICES_FRAGMENT_RESULT")?.observe(viewLifecycleOwner) {
                if (it !== serviceShown) {
                    serviceShown = it
                    viewModel.navigation().value = ZagsRegionFragmentDirections.toZagsPaymentFragment()
                }
            }

        viewLifecycleOwner.lifecycleScope.launch {
            // On each emission, nudge the list shortly afterwards
            viewModel.timeFlow.collect {
                // Each emission schedules its own call 100 ms later, so emissions arriving closer
                // together queue several calls.
                Handler(Looper.getMainLooper()).postDelayed({
                    scrollSlightly(rv)
                },100)
            }
        }
    }

    private fun scrollSlightly(view: RecyclerView?) {
        // A null list is skipped silently.
        view?.smoothScrollBy(0, -500)
    }
}
