/*
 * Shows the screen where the user types an SMS code to finish a QR connection, and passes the
 * user's input and taps to QrInputSmsPM. The screen must be created through newInstance, which
 * stores the launch type in the arguments for createPresentationModel to read back.
 * createPresentationModel builds the model from services supplied by presentationComponent. On
 * first creation, onCreate starts the model's auth flow. bindPresentationModel then ties the
 * model's states and commands to the views, and when the model reports a connection, the parent
 * fragment is told the screen is done.
 */
package com.norroria.welreza.client.android.ui.qr.inputsms

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import ru.welreza.android.domain.safety.QrConnectLaunchType
import ru.welreza.android.utils.extensions.setVisibleOrInvisible
import ru.welreza.feature.qrAuth.databinding.FragmentQrInputSmsBinding

class QrInputSmsScreen : Screen<QrInputSmsPM, FragmentQrInputSmsBinding>() {
    private val layoutId = 0

    companion object {
        const val ARG_LAUNCH_TYPE = "ARG_LAUNCH_TYPE"

        /**
         * Stores the launch type under ARG_LAUNCH_TYPE. createPresentationModel reads it with
         * requireArguments and a cast, so an instance built without this factory fails there.
         */
        fun newInstance(qrConnectLaunchType: QrConnectLaunchType): Fragment {
            val fragment: Fragment = QrInputSmsScreen()
            val bundle = Bundle()
            bundle.putSerializable(ARG_LAUNCH_TYPE, qrConnectLaunchType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getAnalyticsId(): Int = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
        // при повороте экрана нет необходимости запускать сервис повторно
        if (savedInstanceState == null) {
            runAction(presentationModel.authStartAction)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so auto error reset is switched back on even after the
        // wrong-code state turned it off.
        configureInputView()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentQrInputSmsBinding.inflate(inflater, container, false)

    override fun createPresentationModel(): QrInputSmsPM {
        return QrInputSmsPM(
            dskppRegistrationService = presentationComponent.dskppRegistrationService(),
            smsCodeReceiver = presentationComponent.smsCodeReceiver(),
            retryController = presentationComponent.retryController(),
            stringProvider = presentationComponent.stringProvider(),
            analyticsManager = presentationComponent.analyticsManager(),
            qrConnectLaunchType = requireArguments().getSerializable(ARG_LAUNCH_TYPE) as QrConnectLaunchType,
        )
    }

    override fun bindPresentationModel(pm: QrInputSmsPM) {
        // The parent fragment must implement QrInputSmsScreenListener, or this cast throws when
        // the model reports a connection.
        bindCommand(pm.connectedCommand) {
            (requireParentFragment() as QrInputSmsScreenListener).onInputSmsClosed()
        }
        bindState(pm.showWrongConfirmCodeErrorState) { isError ->
            with(binding.inputSmsTextInputLayout) {
                if (isError) {
                    setErrorText(R.string.qr_wrong_code_and_try_more)
                    // Auto reset stays off so the wrong-code message remains until the state turns
                    // false or the screen resumes.
                    setAutoErrorReset(false)
                } else {
                    setErrorText(null)
                }
            }
        }
        bindInputControl(pm.inputControl, binding.inputSmsTextInputLayout.inputView)
        // When the state emits true, the input layout becomes invisible but keeps its space, and
        // progressBar is shown in its place.
        bindState(pm.sendEnabledState) { isLoading ->
            binding.inputSmsTextInputLayout.setVisibleOrInvisible(!isLoading)
            binding.progressBar.setVisibleOrInvisible(isLoading)
        }

        // A tap only reaches the model while resendAvailableState has left the view enabled.
        binding.counterView.setOnClickListener { runAction(pm.resendClicks) }
        bindState(pm.resendTextState) { retryMessage ->
            binding.counterView.text = retryMessage
        }
        bindState(pm.resendAvailableState) { isCounterEnabled ->
            binding.counterView.isEnabled = isCounterEnabled
        }

        // This state and sendEnabledState both set the input layout's visibility, so whichever
        // emitted last decides whether it shows.
        bindState(pm.contentState) { uiState ->
            when (uiState) {
                is QrInputSmsPM.ProgressStateUi -> {
                    binding.confirmSmsDescription.visibility = View.GONE
                    binding.inputSmsTextInputLayout.visibility = View.GONE
                    binding.counterView.visibility = View.GONE
                    binding.progressBarRegistrationWithoutSms.visibility = View.VISIBLE
                }

                is QrInputSmsPM.ContentStateUi -> {
                    binding.confirmSmsDescription.visibility = View.VISIBLE
                    binding.inputSmsTextInputLayout.visibility = View.VISIBLE
                    binding.counterView.visibility = View.VISIBLE
                    binding.progressBarRegistrationWithoutSms.visibility = View.GONE
                }
            }
        }
    }

    // настраиваем чертову вьюху ввода кода
    private fun configureInputView() {
        binding.inputSmsTextInputLayout.setAutoErrorReset(true)
        binding.inputSmsTextInputLayout.inputView.apply {
            // TYPE_CLASS_PHONE brings up a phone-style digit keypad, and IME_ACTION_DONE puts a
            // Done key on the keyboard.
            inputType = InputType.TYPE_CLASS_PHONE
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    /**
     * Implemented by the parent fragment and called once, when connectedCommand fires.
     */
    interface QrInputSmsScreenListener {
        fun onInputSmsClosed()
    }
}
