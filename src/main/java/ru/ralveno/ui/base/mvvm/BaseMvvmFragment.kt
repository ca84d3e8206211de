/*
 * Base fragment for screens backed by a BaseViewModel. On view creation it subscribes to the view
 * model's loading state and tints the status bar when the subclass implements
 * StatusBarColorProvider. On resume it starts the view-model session unless the subclass turns
 * that off, and on view-state restore it hands the saved bundle to the dialog manager. Loading
 * states drive a loading dialog through the lazily created DialogFragmentManager, while error
 * states open a confirm dialog.
 */
package ru.ralveno.ui.base.mvvm

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import statusbar.StatusBarColorProvider
import loading.LoadingState
import org.koin.java.KoinJavaComponent
import ru.ralveno.applogger.common.IAppLogger
import ru.ralveno.sdk.R
import ru.ralveno.ui.base.fragment.DialogFragmentManager
import ru.ralveno.ui.dialogs.ConfirmActionDialog

/**
 * Базовый класс фрагмента для работы с MV-VM-UI-State-Event.
 */
abstract class BaseMvvmFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

 /**
  * Called during onViewCreated and on every resume.
  */
 abstract fun getViewModel(): BaseViewModel

    /**
     * Built from the current activity on first use, which can happen in onViewStateRestored or in
     * the loading observer.
     */
    val dialogManager: DialogFragmentManager by lazy {
        DialogFragmentManager.create(activity)
    }

    /**
     * Koin resolves the logger only when the value is first read.
     */
    val appLogger: Lazy<IAppLogger> = KoinJavaComponent.inject(IAppLogger::class.java)

    /**
     * Subclasses override this with false to skip startSession on resume.
     */
    open val isEnabledScreenSessionCheck: Boolean = true

    private fun colorStatusBar(
        view: View,
        activity: Activity?,
        @ColorInt color: Int
    ) {
        activity?.let {
            // The light status bar flag and statusBarColor are only set on API 23 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    // A dark color clears the light flag so the icons turn light, and a light
                    // color sets it so they turn dark.
                    view.systemUiVisibility = if (color.isColorDark()) {
                        view.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    } else {
                        view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    val window = it.window
                    window.statusBarColor = color
                } catch (e: Exception) {
                    Log.e(
                        javaClass.simpleName,
                        "Failed to set status bar color to #$color",
                        e
                    )
                }
            }
        }
    }

    /**
     * Does nothing unless this fragment implements StatusBarColorProvider, and a missing color
     * resource is logged instead of thrown.
     */
    fun coloringStatusBar(view: View) {
        if (this is StatusBarColorProvider) {
            try {
                colorStatusBar(
                    view = view,
                    activity = activity,
                    color = ContextCompat.getColor(
                        requireContext(),
                        statusBarColorRes()
                    )
                )
            } catch (e: Exception) {
                Log.e(javaClass.simpleName, "Res not found", e)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (isEnabledScreenSessionCheck) {
            // Runs on every resume, not only the first.
            getViewModel().startSession()
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeLoadingState()
        coloringStatusBar(view)
    }

    @CallSuper
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // The bundle is null on first creation, so state is restored only when recreating, and
        // before super.
        if (savedInstanceState != null) {
            dialogManager.restoreState(savedInstanceState)
        }

        super.onViewStateRestored(savedInstanceState)
    }

    private fun Int.isColorDark() =
        1 - (0.299 * Color.red(this) + 0.587 * Color.green(this) + 0.114 * Color.blue(this)) / 255 >= 0.5

    /**
     * A null LiveData is ignored, and because the observer is bound to viewLifecycleOwner this can
     * be called only after the view exists.
     */
    fun <T> observe(data: LiveData<T>?, func: (T) -> Unit) {
        data?.observe(viewLifecycleOwner) {
            func(it)
        }
    }

    open fun subscribeLoadingState() {
        observe(getViewModel().baseLoadingViewState) {
            val show = it is LoadingState.Show

            when (it) {
                is LoadingState.Show -> {
                    dialogManager.showLoading()
                }

                is LoadingState.Hide -> {
                    dialogManager.hideLoading()
                }

                is LoadingState.Error -> {
                    // todo разделить какие ошибки обрабатывать на экране а какие 401, 404, 500 и тд
                    val errorMsg =
                        it.message ?: getString(R.string.alert_http_422_unprocessable_entity)
                    // Falls back to the HTTP 422 text when the error has no message, and shows the
                    // dialog in the child fragment manager tagged with its class name.
                    ConfirmActionDialog.newInstance(
                        textTopic = getString(R.string.sdl__title_alert_error),
                        messageText = errorMsg,
                        buttonOkText = getString(R.string.sdl__button_close)
                    ).show(childFragmentManager, ConfirmActionDialog::class.java.simpleName)
                }

                // Idle and Other do nothing in this branch; the loading dialog is hidden by the
                // step below.
                LoadingState.Idle -> {

                }

                LoadingState.Other -> {

                }
            }

            // Runs after the branch above for every state: Show calls showLoading a second time,
            // and Error, Idle and Other all end with hideLoading.
            when (show) {
                true -> dialogManager.showLoading()
                else -> dialogManager.hideLoading()
            }
        }
    }
}
