/*
 * The presentation model for the comment editor. commentState keeps the text the screen opened
 * with, while commentInput holds the edited text seeded from it. A throttled save tap emits the
 * current input through resultCommand. Back compares the input with commentState and either closes
 * at once or asks through exitDialog. Analytics reports the screen opening once, guarded by saved
 * state, and reports every throttled save tap.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.additional.comment

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData

import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import me.soldavio.rxpm.widget.inputControl

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel

class CommentPm(
    initialCommentText: String,
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider
) : ScreenPresentationModel() {

    /**
     * Kept across rebinds so the open event is reported once, not on every performCreate call.
     */
    private val isFirstScreenOpeningState by savedState(true)

    // Внутреннее состояние — последний сохранённый текст
    private val commentState = PresentationModel.State(initialCommentText)

    // Действия
    val closeCommand = PresentationModel.Command<Unit>()
    /**
     * Each save tap feeds both resultCommand and the analytics in performCreate, each throttled separately.
     */
    val saveAction = PresentationModel.Action<Unit>()

    // Поле ввода
    val commentInput = inputControl(commentState.value)

    // Диалог выхода
    val exitDialog: DialogControl<AlertData, Boolean> = dialogControl()

    // Результат
    val resultCommand = saveAction.observable
        .throttleUi()
        .toCommand {
            // The input is read at the moment of the tap, so the result is the edited text rather
            // than commentState.
            commentInput.text.value
        }

    // Назад: сразу закрыть, если текст не менялся, иначе спросить подтверждение
    override val defaultAction = handledBy(PresentationModel.Action<Unit>()) { observable ->
        observable
            .throttleUi()
            .subscribe { handleBackAction() }
    }


    override fun performCreate() {
        super.performCreate()

        // Отслеживание открытия экрана — только при первом открытии
        if (isFirstScreenOpeningState.value) {
            analyticsManager.reportTimedEvent(
                SCREEN_NAME,
                EVENT_TARGET_SELF,
                ACTION_SCREEN_OPEN
            )

            // Cleared after reporting so later performCreate calls skip the open event.
            acceptValue(isFirstScreenOpeningState, false)
        }
        // untilDestroy disposes the tap tracking together with the model.
        untilDestroy(saveAction.observable.throttleUi(), ::trackSaveTap)
    }


    private fun handleBackAction() {
        // A comment opened as "abc" and still "abc" closes at once; "abcd" shows the dialog.
        if (commentState.value == commentInput.text.value) {
            acceptUnit(closeCommand)
        } else {
            // An empty starting comment picks the not_saved message; any other picks the
            // not_changed one.
            val messageRes = if (commentState.value.isEmpty()) {
                R.string.comment_exit_dialog_not_saved_message
            } else {
                R.string.comment_exit_dialog_not_changed_message
            }
            // A true answer closes the editor. A false one, from the negative button or cancel,
            // keeps the editor open with its text.
            untilDestroy(
                exitDialog.showForResult(
                    AlertData(
                        stringProvider.getString(R.string.comment_exit_dialog_title),
                        stringProvider.getString(messageRes),
                        stringProvider.getString(R.string.comment_exit_dialog_positive_button_text),
                        stringProvider.getString(R.string.cancel)
                    )
                )
            ) { confirmed: Boolean ->
                if (confirmed) {
                    acceptUnit(closeCommand)
                }
            }
        }
    }


    /**
     * The Unit parameter lets ::trackSaveTap be passed as the consumer in performCreate.
     */
    private fun trackSaveTap(Unit: Unit) {
        analyticsManager.reportTimedEvent(
            SCREEN_NAME_YUZEV,
            CLICK_SAVE,
            ACTION_TAP
        )
    }

    /**
     * SCREEN_NAME and SCREEN_NAME_YUZEV hold the same text, so the open and save events report
     * under one screen name.
     */
    companion object {
        private const val SCREEN_NAME = "Экран комментария к ЮЗЭУВ"
        private const val SCREEN_NAME_YUZEV = "Экран комментария к ЮЗЭУВ"
        private const val EVENT_TARGET_SELF = "self"
        private const val ACTION_SCREEN_OPEN = "открытие_экрана"
        private const val CLICK_SAVE = "кнопка \"Сохранить\""
        private const val ACTION_TAP = "тап"
    }

}
