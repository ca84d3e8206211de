/*
 * Base fragment screen that passes results between screens through argument bundles rather than
 * callbacks. passResultToTarget writes the request code, result code and data into the target
 * fragment's arguments. When the target next resumes, deliverPendingResult hands them to
 * deliverResult. obtainRouter reads the router from a HasRouter context.
 */
package com.norroria.welreza.client.android.ui.base

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import ru.welreza.core.rxpm.ScreenPresentationModel

abstract class BaseNavScreen<PM : ScreenPresentationModel, VB : ViewBinding> :
    Screen<PM, VB>(), OnBackPressedListener {

    /**
     * Ensures the arguments are non-null, so requireArguments on a BaseNavScreen target does not
     * throw.
     */
    init {
        if (arguments == null) {
            arguments = Bundle()
        }
    }

    override fun onResume() {
        super.onResume()
        deliverPendingResult()
    }

    /**
     * By default results are ignored.
     */
    protected open fun deliverResult(requestCode: Int, resultCode: Int, data: Bundle?) {}

    protected fun obtainRouter(): Router {
        val router = (context as? HasRouter)?.router
        // Throws if the context is missing or does not implement HasRouter.
        return router!!
    }

    fun passResultToTarget(resultCode: Int, data: Bundle?) {
        // If there is no target, or it is not a BaseNavScreen, the result is dropped.
        val target = targetFragment as? BaseNavScreen<*, *>
        if (target != null) {
            val arguments = target.requireArguments()
            arguments.putInt(KEY_REQUEST_CODE, targetRequestCode)
            arguments.putInt(KEY_RESULT_CODE, resultCode)
            arguments.putBundle(KEY_RESULT_DATA, data)
        }
    }

    // Results are stored in the target screen's arguments and delivered once it resumes.
    private fun deliverPendingResult() {
        val args = arguments
        // A pending result is marked by the presence of the request code key.
        if (args?.containsKey(KEY_REQUEST_CODE) == true) {
            deliverResult(
                args.getInt(KEY_REQUEST_CODE),
                args.getInt(KEY_RESULT_CODE),
                args.getBundle(KEY_RESULT_DATA)
            )
            // Removing the keys stops a later onResume from delivering the same result again.
            args.remove(KEY_REQUEST_CODE)
            args.remove(KEY_RESULT_CODE)
            args.remove(KEY_RESULT_DATA)
        }
    }

    companion object {

        private const val KEY_REQUEST_CODE = "__nav_request_code"
        private const val KEY_RESULT_CODE = "__nav_result_code"
        private const val KEY_RESULT_DATA = "__nav_result_data"
    }
}
