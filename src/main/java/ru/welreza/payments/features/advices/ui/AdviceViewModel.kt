/*
 * Shows one advice chosen by id. setStartParams stores the id and loads every advice from the
 * repository, and showAdvice then builds form fields for the matching entry. Those fields are a
 * title, an image, a description and an optional link cell, followed by a closing button. The link
 * cell navigates to a web view, and the button navigates back.
 */
package ru.welreza.payments.features.advices.ui

import androidx.lifecycle.MutableLiveData
import ru.welreza.payments.PaymentContract
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.base.ui.ImageFieldValue
import ru.welreza.payments.base.ui.TextFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.advices.AdviceData
import ru.welreza.payments.features.advices.domain.AdvicesRepository
import ru.welreza.payments.tools.SnackbarParams

class AdviceViewModel(
    private val repository: AdvicesRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    /**
     * Set only by setStartParams before the load starts, so showAdvice can read it once the result
     * arrives.
     */
    private var adviceId: String? = null

    private fun closeAdvice() {
        navigateBack().value = true
    }

    private fun onLinkClick(link: Any?) {
        // A null link produces no direction, so nothing navigates. The cast holds for cells built
        // in showAdvice, because their data is the link String.
        val navDirection =
            link?.let { AdviceFragmentDirections.actionOpenAdviceWebView(it as String) }
        navDirection?.let { navigation().value = it }
    }

    @Suppress("MaxLineLength")
    private fun showAdvice(advices: List<AdviceData>) {
        // When the list is empty or no id matches, advice stays null, all content fields are
        // skipped and only the button below is added.
        val advice = advices.firstOrNull { it.id == adviceId }

        val resources = context.resources
        if (advice != null) {
            // The image URL is BASE_URL with advice.img appended as it is, with no separator
            // inserted between the two parts.
            addFields(
                listOf(
                    TextFieldValue(
                        text = advice.title,
                        textAppearance = ru.welreza.mobileapp.design.R.style.TextView_WelreZa_Title2Primary,
                        textColorRes = ru.welreza.mobileapp.design.R.color.grayscale_carbon,
                        horizontalMarginRes = ru.welreza.payments.R.dimen.ps_horizontal_margin,
                        verticalMarginRes = ru.welreza.payments.R.dimen.ps_dimen_16dp
                    ),
                    ImageFieldValue(
                        loadUrl = MutableLiveData(
                            PaymentContract.BuildConfig.getBASE_URL() + advice.img
                        )
                    ),
                    TextFieldValue(
                        text = advice.desc,
                        textColorRes = ru.welreza.mobileapp.design.R.color.grayscale_carbon,
                        horizontalMarginRes = ru.welreza.payments.R.dimen.ps_horizontal_margin,
                        verticalMarginRes = ru.welreza.payments.R.dimen.ps_dimen_16dp
                    )
                )
            )
            // A null link adds no cell. Otherwise the same link text is both the shown title and
            // the click data handed to onLinkClick.
            advice.link?.let { link ->
                addField(
                    CellFieldValue(
                        title = link,
                        titleColorRes = ru.welreza.mobileapp.design.R.color.common_xenon,
                        data = link,
                        action = { onLinkClick(it) }
                    )
                )
            }
        }
        // Added whether or not the advice was found, and always after the content fields, so the
        // screen can be closed in either case.
        addField(
            ButtonFieldValue(
                text = MutableLiveData(resources.getString(ru.welreza.payments.R.string.ps_understand)),
                horizontalMarginRes = ru.welreza.payments.R.dimen.ps_horizontal_margin,
                action = { closeAdvice() }
            ),
            false
        )
    }

    fun setStartParams(adviceId: String) {
        this.adviceId = adviceId
        // The first lambda loads the list, the second renders the result, and the third reports a
        // failure as a snackbar with the service-unavailable text.
        processNetworkCall(
            { repository.getAdvices() },
            {
                // The result arrives untyped, so it is cast to the list of advices before
                // rendering.
                @Suppress("UNCHECKED_CAST")
                showAdvice(it as List<AdviceData>)
            },
            { snackbar().value = SnackbarParams(ru.welreza.payments.R.string.ps_error_service_unavailable) })
    }
}
