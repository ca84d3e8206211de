/*
 * Shows the techbreak notice once per model lifetime. Each signal from onFirstOpenObservable
 * starts a fresh techbreakRepository.getInfo request, and loading states are skipped. The first
 * finished result ends the stream, whatever its content. If that result carries data, its title
 * and description are shown through dialogControl.
 */
package com.norroria.welreza.client.android.ui.main

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.TechbreakRepository
import ru.welreza.entities.NetworkData

class TechbreakDialogPm(
    private val techbreakRepository: TechbreakRepository,
    private val onFirstOpenObservable: Observable<Unit>,
    private val stringProvider: StringProvider,
) : SugaredPresentationModel() {
    val dialogControl = dialogControl<AlertData, Unit>()
    override fun performCreate() {
        super.performCreate()
        untilDestroy(
            onFirstOpenObservable.switchMap {
                // switchMap drops a request still in flight when a new signal arrives, so only the
                // latest request's result is considered.
                techbreakRepository.getInfo().toObservable()
            }
                .filter { dataMb ->
                    // ждем завершения загрузки
                    dataMb.status != NetworkData.Status.LOADING
                }.take(1) // больше это событие не нужно
                .filter { dataMb ->
                    dataMb.data != null
                }
        ) { dataMb ->
            val alertData = AlertData(
                title = dataMb.data!!.title,
                message = dataMb.data!!.description,
                positiveButtonText = stringProvider.getString(R.string.clear)
            )
            // The dialog result type is Unit, so the view only reports a dismissal. The single
            // positive button uses R.string.clear.
            dialogControl.show(alertData)
        }
    }
}

/**
 * Attaches the new model to the caller, so it shares the parent's lifecycle.
 */
fun PresentationModel.createTechbreakDialogPm(
    techbreakRepository: TechbreakRepository,
    onFirstOpenObservable: Observable<Unit>,
    stringProvider: StringProvider,
) = TechbreakDialogPm(
    techbreakRepository,
    onFirstOpenObservable,
    stringProvider
).apply { attachToParent(this@createTechbreakDialogPm) }
