/*
 * Holds the presentation logic for entering a package's three dimensions and returning them as a
 * Size. Any change to the three input controls is merged into one stream, which reparses all three
 * into sizeState. sizeState is an Optional that is present only when every value is a positive
 * integer, and both applyEnabledState and resultCommand read it. restoreAction, subscribed in
 * onCreate, pushes an earlier Size back into the inputs, which then feed sizeState again. Opening,
 * apply taps and the apply button becoming enabled go to analytics, while defaultAction maps
 * straight to cancelCommand.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.packagesize

import io.reactivex.Observable
import me.soldavio.rxpm.widget.inputControl
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.sendpackage.send.wayselect.Size
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import kotlin.jvm.optionals.getOrNull

class PackageSizePm(private val analytics: AnalyticsManager) : ScreenPresentationModel() {

    /* Inputs */

    override val defaultAction = Action<Unit>()
    /**
     * Each control holds raw text only; parseSize reads all three whenever any one of them
     * changes.
     */
    val widthInput = inputControl()
    val heightInput = inputControl()
    val depthInput = inputControl()

    /* States */

    private val sizeState = Observable.merge(
        widthInput.text.observable,
        heightInput.text.observable,
        depthInput.text.observable,
    )
        .map { parseSize() }
        .toState { it }

    /* Ui signals */

    val restoreAction = Action<java.util.Optional<Size>>()
    /**
     * Both consumers, resultCommand and the analytics tap report, pass it through throttleUi
     * before acting.
     */
    val applyAction = Action<Unit>()
    val openAction = Action<Unit>()

    /* View states */

    val applyEnabledState = sizeState.observable.toState { it.isPresent }

    /* Commands */

    val resultCommand = applyAction.observable.throttleUi()
        .filter { sizeState.valueOrNull?.getOrNull() != null }
        .toCommand { sizeState.value.get() } // Get state actual value at the moment
    /**
     * Emits once per reported opening; the screen answers by hiding the soft keyboard.
     */
    val hideKeyboardCommand = openAction.observable.toCommand()
    val cancelCommand = defaultAction.observable.toCommand()

    override fun onCreate() {
        super.onCreate()
        // An empty Optional leaves the inputs as they are; the ?: Unit keeps the lambda's result
        // Unit in both branches.
        restoreAction.observable.subscribeFunction {
            it.getOrNull()?.let { size ->
                widthInput.text.pushState(size.width.toString())
                heightInput.text.pushState(size.height.toString())
                depthInput.text.pushState(size.depth.toString())
            } ?: Unit
        }
        bindActions()
    }

    private fun bindActions() {
        // analytics
        openAction.observable.subscribeFunction {
            analytics.reportTimedEvent(
                EVENT_CATEGORY,
                EVENT_COMPLETE_NAME_SELF,
                EVENT_ACTION_OPEN_SCREEN,
            )
        }
        applyAction.observable.throttleUi().subscribeFunction {
            analytics.reportTimedEvent(
                EVENT_CATEGORY,
                EVENT_COMPLETE_NAME_APPLY_BUTTON,
                EVENT_ACTION_TAP,
            )
        }
        // Only transitions to enabled are reported: the states true, true, false, true give two
        // events.
        applyEnabledState.observable
            .distinctUntilChanged()
            .filter { it }
            .subscribeFunction {
                analytics.reportTimedEvent(
                    EVENT_CATEGORY,
                    EVENT_COMPLETE_NAME_APPLY_BUTTON,
                    EVENT_ACTION_ENABLED,
                )
            }
    }

    private fun parseSize(): java.util.Optional<Size> {
        // Blank, non-numeric or out-of-range text such as "12a" becomes 0 through toIntOrNull,
        // which then fails the positivity check below.
        val width = widthInput.text.valueOrNull?.toIntOrNull() ?: 0
        val height = heightInput.text.valueOrNull?.toIntOrNull() ?: 0
        val depth = depthInput.text.valueOrNull?.toIntOrNull() ?: 0

        // Width 30, height 20, depth 0 gives an empty Optional and a disabled apply button; 30,
        // 20, 10 gives Size(30, 20, 10).
        return if (width > 0 && height > 0 && depth > 0) {
            java.util.Optional.ofNullable(Size(width, height, depth))
        } else {
            java.util.Optional.empty()
        }
    }

    /**
     * Labels are passed verbatim to reportTimedEvent as the category, target and action.
     */
    companion object {
        private const val EVENT_CATEGORY = "Экран \"Габариты\""
        private const val EVENT_ACTION_OPEN_SCREEN = "открытие_экрана"
        private const val EVENT_ACTION_TAP = "тап"
        private const val EVENT_ACTION_ENABLED = "доступна"

        private const val EVENT_COMPLETE_NAME_SELF = "self"
        private const val EVENT_COMPLETE_NAME_APPLY_BUTTON = "кнопка \"Сохранить\""
    }
}
