/*
 * Turns each screen resume into a load of the cached user and publishes that user's EZP addresses
 * as settingsState. It also relays a chosen address from selectAction to selectedCommand.
 */
package com.norroria.welreza.client.android.ui.sendezp.addressfrom

import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.model.ud.AddressInfo
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.core.rxpm.ScreenPresentationModel

class SelectEzpAddressPm(
    private val cachedUser: GetCachedUser
) : ScreenPresentationModel() {

    val dialogControl = dialogControl<String, Unit>()

    val resumeAction = PresentationModel.Action<Unit>()
    val settingsState = PresentationModel.State<List<AddressInfo>>()


    val selectAction = PresentationModel.Action<AddressInfo>()
    val selectedCommand = PresentationModel.Command<AddressInfo>()

    override fun performCreate() {
        super.performCreate()

        // Each error is shown, and retry then resubscribes, so the chain keeps serving later
        // resumes after a failure.
        resumeAction.observable
            .flatMap { cachedUser.createObservable() }
            .doOnError(::showError)
            .retry()
            .subscribe {
                // filterIsInstance keeps only the AddressInfo elements of the address collection.
                settingsState.consumer.accept(it.ezpSettings?.addresses?.filterIsInstance<AddressInfo>())
            }.untilDestroy()

        selectAction.observable.subscribe(consumerOf(selectedCommand)).untilDestroy()
    }

    private fun showError(error: Throwable) {
        handleCommonErrorWithDefaults(error)
    }
}
