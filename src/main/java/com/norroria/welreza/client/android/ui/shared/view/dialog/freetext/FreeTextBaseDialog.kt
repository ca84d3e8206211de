/*
 * Shows a message dialog that the user cannot cancel, with a date label supplied by the presenter.
 * dialogTitle and dialogMessage are lateinit and must be set before getTitle or onViewCreated
 * reads them, or Kotlin throws. In onViewCreated the presenter formats startTime and calls back
 * into showDate. isPositiveDismissible defers to the subclass handleBack, while the negative path
 * dismisses the dialog itself. Both injection and presenter creation depend on an
 * ActivityComponent.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog.freetext

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseMvpDialog
import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.ui.StubPm

/**
 * Базовый диалог для показа сообщений
 */
abstract class FreeTextBaseDialog : BaseMvpDialog<StubPm, FreeTextDialogView, FreeTextDialogPresenter>(),
    FreeTextDialogView {

    lateinit var dialogTitle: String
    lateinit var dialogMessage: String
    /**
     * Defaults to the instance creation time. setStartTime only affects the label if it is called
     * before onViewCreated, the one place startTime is read.
     */
    private var startTime: Long = System.currentTimeMillis()

    fun setStartTime(value: Long) {
        this.startTime = value
    }

    override fun getTitle(): CharSequence = dialogTitle

    override fun getContentLayoutRes() = R.layout.layout_dialog_free_text

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Нельзя случайно закрыть диалог
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Goes through the presenter, which formats the time and hands the label back via
        // showDate.
        presenter.updateDate(startTime)
        view.findViewById<TextView>(R.id.message).text = dialogMessage
    }

    override fun onDelegateInit() {
        super.onDelegateInit()
        resolveDependency(ActivityComponent::class.java)?.also {
            it.injectFreeTextDialog(this)
        }
    }

    override fun createPm() = StubPm()

    /**
     * Throws IllegalStateException when no ActivityComponent can be resolved.
     */
    override fun createPresenter() = resolveDependency(ActivityComponent::class.java)
        ?.getFreeTextDialogPresenter()
        ?: throw IllegalStateException("You must provide ActivityComponent to show FreeTextBaseDialog")

    override fun isPositiveDismissible() = handleBack()

    override fun isNegativeDismissible(): Boolean {
        // Закрываем диалог вручную
        dismiss()
        return false
    }

    override fun bindPm(pm: StubPm) {}

    abstract fun handleBack(): Boolean

    override fun showDate(dateLabel: String) {
        // If the view is already gone, the label update is skipped silently.
        view?.let { it.findViewById<TextView>(R.id.date).text = dateLabel }
    }
}
