/*
 * Base screen fragment that ties a presentation model to a view binding. The binding exists only
 * between onCreateView and onDestroyView. A back press runs the model's default action. Helpers
 * let subclasses fire Unit or parameterised actions.
 */
package ru.welreza.core.rxpm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.base.PmSupportFragment
import ru.welreza.core.utils.ui.BackHandler

abstract class BaseScreen<PM : ScreenPresentationModel, VB : ViewBinding> :
    PmSupportFragment<PM>(), BackHandler {

    private var _binding: VB? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding: VB
        get() = _binding!!

    override fun onBindPresentationModel(pm: PM) = bindModel(pm)

    /** Subclasses bind in this one or in [bindPresentationModel]. */
    open fun bindModel(pm: PM) = bindPresentationModel(pm)

    /**
     * Empty by default, so a screen that overrides neither method binds nothing.
     */
    open fun bindPresentationModel(pm: PM) {}

    override fun handleBackPress(): Boolean {
        presentationModel.defaultAction.runAction()
        // Returning true marks the back press as handled, so it goes no further.
        return true
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from keeping the destroyed view alive.
        _binding = null
    }

    @JvmName("runUnitAction")
    protected fun PresentationModel.Action<Unit>.runAction() {
        consumer.accept(Unit)
    }


    @JvmName("runActionWithParam")
    protected fun <T> PresentationModel.Action<T>.runActionWith(param: T) {
        // Hands param straight to the action's consumer, as a user event carrying that value
        // would.
        consumer.accept(param)
    }
}
