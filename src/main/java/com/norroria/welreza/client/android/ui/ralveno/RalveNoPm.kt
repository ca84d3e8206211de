/*
 * Presentation model for the RalveNo widget built on RxPM. Two boolean states track whether the
 * widget is expanded and enabled, Actions receive user input, and Commands carry alerts, dialogs,
 * settings navigation and widget show or hide events to the view. A dialog control and a check
 * control are also exposed for binding.
 */
package com.norroria.welreza.client.android.ui.ralveno

import me.soldavio.rxpm.SugaredPresentationModel
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.checkControl
import me.soldavio.rxpm.widget.dialogControl

import ru.welreza.entities.settings.Settings

class RalveNoPm : SugaredPresentationModel() {

    /**
     * Both states start false, matching defaultWidgetData.
     */
    val isWidgetExpandedState = State(false)
    val isWidgetEnabledState = State(false)

    val openSettingsAction = Action<Unit>()
    val retryAction = Action<Unit>()

    fun onSettingsChanged(settings: Settings) {

    }

    val showAlertCommand = Command<AlertData>()

    /**
     * Fields are mutable, so an alert can be edited after it is created.
     */
    data class AlertData(
        var title: String,
        var message: String,
        var positiveButtonText: String
    )

    /**
     * Navigation command carries a String payload to the view.
     */
    val navigateSettingsCommand = Command<String>()

    /**
     * Builds a new object on every read: disabled, collapsed and with an empty service list.
     */
    val defaultWidgetData: RalveNoWidgetData
        get() = RalveNoWidgetData(
            isWidgetEnabled = false,
            isWidgetExpanded = false,
            widgetServices = emptyList<Any>()
        )

    val closeAction = Action<Unit>()
    val widgetClickAction = Action<Unit>()
    val enableAction = Action<Unit>()
    val disableAction = Action<Unit>()
    val confirmAction = Action<Unit>()
    val dismissAlertAction = Action<Unit>()

    val showWidgetCommand = Command<Unit>()
    val hideWidgetCommand = Command<Unit>()

    val showDialogCommand = Command<Unit>()

    /**
     * The dialog control displays AlertData and returns Unit as its result.
     */
    val dialogControl: DialogControl<AlertData, Unit> = dialogControl()
    /**
     * The check control starts unchecked, like the two states.
     */
    val widgetCheckControl = checkControl(false)

}
