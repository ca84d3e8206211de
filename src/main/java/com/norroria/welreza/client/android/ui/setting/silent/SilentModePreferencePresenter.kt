/*
 * Reads the silent mode on/off flag and time range through domain use cases and writes changes
 * back through two others. After each change it rereads both values and pushes them into the view,
 * finishing with refreshPreferences. Attaching a view triggers the same refresh.
 */
package com.norroria.welreza.client.android.ui.setting.silent

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl
import ru.welreza.android.domain.usecase.setting.EnableSilentMode
import ru.welreza.android.domain.usecase.setting.GetSilentModeTime
import ru.welreza.android.domain.usecase.setting.IsSilentModeEnabled
import ru.welreza.android.domain.usecase.setting.SetNotificationSilentTime
import ru.welreza.android.domain.usecase.share.CheckApiVersion

class SilentModePreferencePresenter(
    private val mIsSilentModeEnabled: IsSilentModeEnabled,
    private val mEnableSilentMode: EnableSilentMode,
    private val mGetNotificationSilentModeTime: GetSilentModeTime,
    private val mSetNotificationSilentTime: SetNotificationSilentTime,
    checkApiVersion: CheckApiVersion
) : ApiCheckerPresenterImpl<SilentModePreferenceView>(checkApiVersion) {

    override fun attachView(view: SilentModePreferenceView) {
        super.attachView(view)
        refreshView()
    }

    fun onSilentModeToggled(silentModeToggled: Boolean) {
        withView {
            // Writes the new flag, then rereads the stored state instead of echoing the argument,
            // so the view shows what was saved.
            mEnableSilentMode.createUseCase(silentModeToggled).execute()
            refreshView()
        }
    }

    fun onSilentModeTimeChanged(startSilentTime: Int, endSilentTime: Int) {
        withView {
            // Start and end are the minute values passed in from the time preference callback.
            val time: SetNotificationSilentTime.Args = SetNotificationSilentTime.Args.of(startSilentTime, endSilentTime)
            mSetNotificationSilentTime.createUseCase(time).execute()
            refreshView()
        }
    }

    private fun refreshView() {
        withView {
            val isSilentModeEnabled = mIsSilentModeEnabled.execute()
            val timePair: GetSilentModeTime.Result = mGetNotificationSilentModeTime.execute()

            it.setSilentModeChecked(isSilentModeEnabled!!)
            // The time range is editable only while silent mode is on.
            it.setTimeEnabled(isSilentModeEnabled)
            it.setStartMinutes(timePair.first)
            it.setEndMinutes(timePair.second)
            it.refreshPreferences()
        }
    }
}
