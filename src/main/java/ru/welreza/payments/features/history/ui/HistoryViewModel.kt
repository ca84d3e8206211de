package ru.welreza.payments.features.history.ui

import ru.welreza.payments.base.domain.PaymentStartParamsRepository
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.entities.AppContextProvider

/**
 * The payment history screen's view model. Declared nowhere but its factory, and no screen of the
 * tree shows it: written from its factory (what it is built from) alone.
 */
class HistoryViewModel(
    private val paymentStartParamsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider)
