/*
 * Fragment screen that shows the three theme options and binds them to ThemePm. Each option's
 * click sends its mode to intentAction. The state binding checks the view that matches
 * currentTheme, and it hides the system option with its divider when showSystemTheme is false.
 */
package com.norroria.welreza.client.android.ui.setting.colortheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.databinding.ThemeScreenBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import ru.welreza.android.domain.model.darkmode.ThemeMode
import ru.welreza.core.ui.applyInsetsPadding

class ThemeScreen : Screen<ThemePm, ThemeScreenBinding>() {

    override fun createBinding(inflater: LayoutInflater, vgContainer: ViewGroup?) =
        ThemeScreenBinding.inflate(inflater)

    override fun createPresentationModel(): ThemePm = presentationComponent.themePm()

    override fun getAnalyticsId() = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the top inset is applied as padding to the root view.
        binding.root.applyInsetsPadding(top = true)
    }

    override fun bindPresentationModel(pm: ThemePm) {
        with(binding) {
            lightThemeView.setOnClickListener { runActionWith(pm.intentAction, ThemeMode.LIGHT) }
            darkThemeView.setOnClickListener { runActionWith(pm.intentAction, ThemeMode.DARK) }
            systemThemeView.setOnClickListener { runActionWith(pm.intentAction, ThemeMode.SYSTEM) }
        }

        bindState(pm.state) {
            // This block only sets the view for the current mode to checked and does not touch the
            // other two.
            when (it.currentTheme) {
                ThemeMode.LIGHT -> binding.lightThemeView.isChecked = true
                ThemeMode.DARK -> binding.darkThemeView.isChecked = true
                ThemeMode.SYSTEM -> binding.systemThemeView.isChecked = true
            }

            // Both views follow showSystemTheme together, so the divider disappears whenever the
            // system option does.
            binding.systemThemeView.isVisible = it.showSystemTheme
            binding.darkThemeDivider.isVisible = it.showSystemTheme
        }
    }

    companion object {
        /**
         * Holds the fully qualified class name of the screen.
         */
        val tag: String = ThemeScreen::class.java.name
    }
}
