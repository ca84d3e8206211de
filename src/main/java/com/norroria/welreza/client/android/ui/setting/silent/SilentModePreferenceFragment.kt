/*
 * Shows the silent mode switch and the silent time range as preferences, and acts as the
 * presenter's view. A custom data store sends the switch's reads and writes to this fragment
 * instead of shared preferences, so toggling it calls the presenter. A callback on the time
 * preference sends new start and end minutes to the presenter as well. The presenter answers by
 * calling the setters, which only cache values, and then refreshPreferences, which copies that
 * cache into the widgets.
 */
package com.norroria.welreza.client.android.ui.setting.silent

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.preference.ApiCheckerMvpPreferenceFragment
import com.norroria.welreza.client.android.ui.shared.preferences.BasePreferenceDataStore
import com.norroria.welreza.client.android.ui.shared.preferences.SilentModePreference

class SilentModePreferenceFragment : ApiCheckerMvpPreferenceFragment<SilentModePreferenceView, SilentModePreferencePresenter>(), SilentModePreferenceView {

    private lateinit var mEnableSilentModePreference: TwoStatePreference
    private lateinit var mSilentModePreference: SilentModePreference

    /**
     * Set as this screen's preference data store; see DataStore below for which keys it handles.
     */
    private val dataStore = DataStore()
    private val mSilentModeTimeChangedCallback = object : SilentModePreference.Callback {
        override fun onTimeChanged(startMinute: Int, endMinute: Int) {
            presenter.onSilentModeTimeChanged(startMinute, endMinute)
        }
    }

    @JvmField
    var isSilentModeChecked = false

    @JvmField
    var isTimeEnabled = false

    @JvmField
    var startMinutes = 0

    @JvmField
    var endMinutes = 0

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_silent_mode, getString(R.string.silent_mode_screen_key))
        preferenceManager.preferenceDataStore = dataStore
        // Both lookups are non-null asserted and cast, so the XML must declare these keys as a
        // TwoStatePreference and a SilentModePreference, or this throws.
        mEnableSilentModePreference = findPreferenceById<Preference>(R.string.silent_mode_enabled_key)!! as TwoStatePreference
        mSilentModePreference = findPreferenceById<Preference>(R.string.silent_mode_time_key)!! as SilentModePreference
        mSilentModePreference.setLayoutInflater(layoutInflater)
        mSilentModePreference.setCallback(mSilentModeTimeChangedCallback)
    }

    override fun onDelegateInit() {
        super.onDelegateInit()
        (resolveDependency(SilentModePreferenceComponent::class.java)!! as SilentModePreferenceComponent).inject(this)
    }

    override fun createPresenter(): SilentModePreferencePresenter {
        return (resolveDependency(SilentModePreferenceComponent::class.java)!! as SilentModePreferenceComponent)
            .providePresenter()
    }

    override fun setSilentModeChecked(isChecked: Boolean) {
        isSilentModeChecked = isChecked
    }

    override fun setTimeEnabled(isEnabled: Boolean) {
        isTimeEnabled = isEnabled
    }

    override fun setStartMinutes(startMinutes: Int) {
        this.startMinutes = startMinutes
    }

    override fun setEndMinutes(endMinutes: Int) {
        this.endMinutes = endMinutes
    }

    /**
     * Must run after the setters, which only store values; the time row ends up enabled only when
     * the presenter reports silent mode as on.
     */
    override fun refreshPreferences() {
        mEnableSilentModePreference.isChecked = isSilentModeChecked
        mSilentModePreference.isEnabled = isTimeEnabled
        mSilentModePreference.setStartMinute(startMinutes)
        mSilentModePreference.setEndMinute(endMinutes)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refills the cached fields from the saved bundle; the widgets change only when
        // refreshPreferences next runs.
        restoreState(savedInstanceState)
    }

    private inner class DataStore : BasePreferenceDataStore() {
        override fun getBoolean(key: String, defValue: Boolean): Boolean {
            // Answers the switch key from the cached flag and leaves any other key to the base
            // store.
            return if (key == mEnableSilentModePreference.key) {
                isSilentModeChecked
            } else super.getBoolean(key, defValue)
        }

        override fun putBoolean(key: String, value: Boolean) {
            // Only the switch key is forwarded, and the value is not cached here; the presenter
            // stores it and refreshes the view, which is what updates isSilentModeChecked.
            if (key == mEnableSilentModePreference.key) {
                presenter.onSilentModeToggled(value)
            }
        }
    }
}
