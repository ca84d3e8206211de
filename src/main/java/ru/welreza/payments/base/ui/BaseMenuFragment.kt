/*
 * Adds an options menu to BaseFragment's screens. A provider on the activity inflates menuResId
 * and forwards item clicks to the view model, and the menu is rebuilt whenever the view model's
 * menuVisible changes.
 */
package ru.welreza.payments.base.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import ru.welreza.payments.R

abstract class BaseMenuFragment<Binding : ViewDataBinding, WM : BaseMenuViewModel> : BaseFragment<Binding, WM>() {

    protected abstract val menuResId: Int?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val menuHost: MenuHost = requireActivity()

        // Bound to the view's lifecycle: the provider is active only while the view is resumed and
        // is removed when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Only an explicit false hides the menu; null counts as visible, and a null
                // menuResId inflates nothing.
                if (viewModel.menuVisible().value != false) {
                    menuResId?.let { menuId -> requireActivity().menuInflater.inflate(menuId, menu) }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    // Only menu_item1 is reported as handled; any other selection is passed
                    // on.
                    R.id.menu_item1 -> {
                        viewModel.onMenuItem1Selected()
                        true
                    }

                    else -> {
                        return false
                    }
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // Each change, including the first delivery, invalidates the menu so that onCreateMenu
        // runs again.
        viewModel.menuVisible().observe(viewLifecycleOwner) { menuHost.invalidateMenu() }
    }
}
