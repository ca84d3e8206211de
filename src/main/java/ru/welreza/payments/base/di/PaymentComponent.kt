/*
 * Dagger component, scoped by PaymentScope, that is assembled from the payment, common UI and
 * repository modules. It injects the three base fragment and dialog types and exposes the history
 * repository.
 */
package ru.welreza.payments.base.di

import dagger.Component
import ru.welreza.payments.base.ui.BaseBottomDialogFragment
import ru.welreza.payments.base.ui.BaseDialogFragment
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.features.history.domain.HistoryRepository

@PaymentScope
@Component(
    modules = [
        PaymentModule::class,
        CommonUiModule::class,
        RepositoryModule::class
    ]
)
interface PaymentComponent {

    /**
     * Each inject method fills the injectable members declared on the given base class.
     */
    fun injectFragment(targetFragment: BaseFragment<*, *>)

    fun injectDialog(targetFragment: BaseDialogFragment<*, *>)

    fun injectBottomDialog(targetFragment: BaseBottomDialogFragment<*, *>)

    /** The payment history and its filter, which the history screen hands its view model. */
    fun historyRepository(): HistoryRepository
}
