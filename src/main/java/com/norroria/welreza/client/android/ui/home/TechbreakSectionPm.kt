/*
 * Turns refresh signals into the display state of the techbreak section. Each refresh starts a new
 * repository info request. Results that are still loading are dropped, and the rest become UiData.
 */
package com.norroria.welreza.client.android.ui.home

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.repository.TechbreakRepository
import ru.welreza.entities.NetworkData

class TechbreakSectionPm(
    techbreakRepository: TechbreakRepository,
    onRefreshObservable: Observable<Unit>
) : SugaredPresentationModel() {

    data class UiData(
        val isVisible: Boolean,
        val title: String?,
        val description: String?
    )

    private val refreshAction = onRefreshObservable.toAction()

    private val techbreakState = refreshAction.observable
        .switchMap {
            techbreakRepository.getInfo().toObservable()
        }.repeat()
        .toState { it }

    val uiState: PresentationModel.State<UiData> = techbreakState.observable
        .filter {
            // Skipping loading states keeps the last shown content on screen while a reload is in
            // flight.
            it.status != NetworkData.Status.LOADING
        }.toState {
            UiData(
                isVisible = it.data != null,
                title = it.data?.title,
                description = it.data?.description
            )
        }

    override fun performCreate() {
        super.performCreate()

        // Starts the first load on creation without waiting for an outside refresh.
        refreshAction.acceptUnit()
    }
}
