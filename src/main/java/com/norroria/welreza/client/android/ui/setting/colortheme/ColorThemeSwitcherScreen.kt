/*
 * Builds the theme choices from a string array resource and marks the entry whose mode name equals
 * the stored theme mode. It shows them through `ColorThemeChoiceAdapter`, which is given the same
 * `themeItems` list that this screen fills and which the adapter mutates on tap. `loadThemes` must
 * run before the adapter is attached. A tap forwards the chosen item to the presentation model's
 * `changeTheme` consumer, and each emission of `themeUpdates` redraws every row from the flags
 * that were changed in place.
 */
package com.norroria.welreza.client.android.ui.setting.colortheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import decoration.SpacingItemDecoration
import compat.VersionCheck
import ru.welreza.android.domain.model.darkmode.ThemeMode
import databinding.ColorThemeSwitcherBinding

class ColorThemeSwitcherScreen : Screen<ColorThemeSwitcherPresentationModel, ColorThemeSwitcherBinding>() {

    companion object {

        val TAG: String = ColorThemeSwitcherScreen::class.java.name
    }

    /**
     * The adapter keeps a reference to this list rather than a copy of it, so `clear` and `add`
     * here change what the adapter shows.
     */
    private val themeItems = mutableListOf<ColorThemeChoiceAdapter.ThemeListItem>()

    @get:StringRes
    override val titleRes: Int = R.string.ym_location_setting_choice_theme

    override fun createPresentationModel(): ColorThemeSwitcherPresentationModel = ColorThemeSwitcherPresentationModel(
        settings = component().settings()
    )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ColorThemeSwitcherBinding {
        return ColorThemeSwitcherBinding.inflate(inflater)
    }

    /**
     * Each array entry is matched against the localized title strings, so every entry in
     * `design_color_themes` must equal one of the four strings below. Each item stores the
     * `ThemeMode` enum name as its code.
     */
    private fun loadThemes() {
        // Clearing the list first prevents duplicate rows when the presentation model is bound
        // again.
        themeItems.clear()
        resources.getStringArray(R.array.design_color_themes).forEach { themeTitle ->

            when (themeTitle) {
                getString(R.string.design_color_theme_light) -> {

                    themeItems.add(
                        ColorThemeChoiceAdapter.ThemeListItem(
                            themeTitle,
                            getString(R.string.design_color_theme_light_description),
                            ThemeMode.LIGHT.name,
                            ThemeMode.LIGHT.name == component().settings().themeMode()
                        )
                    )
                }
                getString(R.string.design_color_theme_dark) -> {

                    themeItems.add(
                        ColorThemeChoiceAdapter.ThemeListItem(
                            themeTitle,
                            getString(R.string.design_color_theme_dark_description),
                            ThemeMode.DARK.name,
                            ThemeMode.DARK.name == component().settings().themeMode()
                        )
                    )
                }
                getString(R.string.design_color_theme_battery_save) -> {

                    themeItems.add(
                        ColorThemeChoiceAdapter.ThemeListItem(
                            themeTitle,
                            getString(R.string.design_color_theme_battery_save_description),
                            ThemeMode.BATTERY.name,
                            ThemeMode.BATTERY.name == component().settings().themeMode()
                        )
                    )
                }
                getString(R.string.design_color_theme_system) -> {
                    // The system option is left out when `VersionCheck.isSupported()` is false, so
                    // the list can be one entry shorter than the array.
                    if (VersionCheck.isSupported()) {
                        themeItems.add(
                            ColorThemeChoiceAdapter.ThemeListItem(
                                themeTitle,
                                getString(R.string.design_color_theme_system_description),
                                ThemeMode.SYSTEM.name,
                                ThemeMode.SYSTEM.name == component().settings().themeMode()
                            )
                        )
                    }
                }
                else -> {
                    // Any array entry that matches none of the titles stops the screen with an
                    // exception instead of being skipped.
                    throw IllegalArgumentException("not supported color theme title: $themeTitle")
                }
            }
        }
    }

    override fun bindPresentationModel(pm: ColorThemeSwitcherPresentationModel) {

        loadThemes()
        binding.themeRecycler.adapter = ColorThemeChoiceAdapter(themeItems) {
            presentationModel.changeTheme().consumer.accept(it)
        }

        // A full refresh is used because the selection flags change inside the existing items, so
        // there is no list difference to dispatch.
        pm.themeUpdates().observe {
            binding.themeRecycler.adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This adds spacing from the `big_margin` dimension, truncated from float pixels to `Int`,
        // as the decoration's second argument.
        binding.themeRecycler.addItemDecoration(
            SpacingItemDecoration(0, resources.getDimension(R.dimen.big_margin).toInt(), 0, 0)
        )
    }
}
