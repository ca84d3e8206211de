/*
 * Runs a form screen that collects a tracking barcode, a name, an address and document details,
 * then submits them for a download. The presenter drives it through BlankGeneratorView calls, and
 * user edits go back to the presenter unless updatingText marks the write as programmatic. At most
 * one input is "active" at a time. While it is, the other rows are hidden, the suggestion list is
 * shown and a navigation interceptor makes back collapse the input. Activation is immediate
 * (activateInput) or animated (animateInputFocus, finished by animatorListener). deactivateInput
 * reverses it through a LayoutTransition whose end listener detaches itself and shows the
 * keyboard. Setup runs in order: onAttach stores the activity, onViewCreated binds listeners,
 * onAfterViewBind adds the toolbar view, the adapter callback and the transition; onDestroyView
 * undoes the hooks.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.IntProperty
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner
import com.norroria.welreza.client.android.base.view.fragment.BaseMvpFragment
import com.norroria.welreza.client.android.databinding.FragmentBlankGeneratorBinding
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.shared.LayoutTransitionListenerAdapter
import com.norroria.welreza.client.android.ui.shared.NavigationInterceptor
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.ChooseDayMonthYearBottomSheet
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.simplewithinitial.SimpleWithInitialSelectionBottomSheet
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.DocumentsViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.SearchViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.SuggestionViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.DocAutoFillViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.NameAutoFillViewModel
import javax.inject.Inject
import me.soldavio.rxpm.accept
import org.joda.time.LocalDate
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.AnimatorUtils
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.PermissionUtils
import ru.welreza.android.utils.ToastFactory
import ru.welreza.android.utils.UiUtils
import ru.welreza.android.utils.extensions.ContextExtensions
import ru.welreza.android.utils.extensions.addAfterTextChangedListener
import ru.welreza.android.utils.extensions.addOnTextChangedListener
import ru.welreza.android.utils.extensions.dpToPx
import ru.welreza.android.utils.extensions.getColor
import ru.welreza.entities.sendpackage.AddressPart
import ru.welreza.mobileapp.widget.InputView

/**
 * Besides the presenter view contract, it receives the bottom sheet callbacks: onItemSelected and
 * onCancelled from the document picker, and onDateSelected from the date sheet.
 */
class BlankGeneratorFragment : BaseMvpFragment<BlankGeneratorView, BlankGeneratorPresenter, BlankGeneratorPm, FragmentBlankGeneratorBinding>(), BlankGeneratorView, SimpleWithInitialSelectionBottomSheet.SimpleWithInitialSelectionBottomSheetListener, ChooseDayMonthYearBottomSheet.ChooseDayMonthYearBottomSheetListener {
    /**
     * Set in onAttach and cleared in onDetach. Used to add or remove the navigation interceptor
     * and to reach the toolbar; while null, setNavigationInterceptor does nothing.
     */
    private var baseActivity: BaseActivity? = null
    /**
     * A non-null value means hasActiveInput() is true. activateInput and animateInputFocus set it;
     * only deactivateInput clears it.
     */
    private var activeInput: InputView? = null
    /**
     * Created in onAfterViewBind only when the activity has a toolbar. It is hidden while an input
     * is active and removed from the toolbar in onDestroyView.
     */
    private var infoView: AppCompatTextView? = null
    // Type of the input that is currently expanded, -1 when none
    @JvmField
    var selectedDocumentIndex = -1
    /**
     * The document currently shown in the picker, set by showDocuments. Its title is passed as the
     * initial selection when the picker sheet opens, so it must be set before the picker is
     * tapped.
     */
    @JvmField
    var documentsViewModel: DocumentsViewModel? = null
    /**
     * Holds the last setPostalCodeEnabled argument: true after either activation path, false after
     * deactivateInput. isPostalCodeValid returns it.
     */
    @JvmField
    var postalCodeValid = false
    // Set while text is inserted programmatically so that listeners ignore it
    @JvmField
    var updatingText = false
    /**
     * The last value passed to showSuggestions. getSelectedSuggestion dereferences it with !!, so
     * it must be set first.
     */
    @JvmField
    var suggestionViewModel: SuggestionViewModel? = null
    /**
     * Injected in onDelegateInit. Its callback is attached in onAfterViewBind and detached in
     * onDestroyView.
     */
    @Inject
    @JvmField
    var suggestionsAdapter: SuggestionsAdapter? = null
    /**
     * Pushed to the adapter as the search type by setDocumentType and again before each activation
     * in setSuggestionsForInput.
     */
    @JvmField
    var selectedDocumentType = 0
    /**
     * Filled by setDocuments with the available document entries. Its order defines both the names
     * in the picker sheet and the index used by onItemSelected.
     */
    @JvmField
    var addressSuggestions: ArrayList<DocumentsViewModel>? = null
    @Inject
    @JvmField
    var permissionUtils: PermissionUtils? = null

    /**
     * Registered with the activity while an input is active. A back press and a back-stack pop
     * both go to handleBack, so the first back collapses the input instead of leaving the screen.
     */
    private val navigationInterceptor = object : NavigationInterceptor {
        override fun onBackPressed(): Boolean {
            return handleBack()
        }

        override fun popFragmentBackStack(): Boolean {
            return handleBack()
        }
    }

    /**
     * Returns true (consumed) after collapsing an active input. With no active input it
     * unregisters the interceptor and returns false, so the activity goes on with its normal
     * navigation.
     */
    private fun handleBack(): Boolean {
        return when {
            hasActiveInput() -> {
                deactivateInput()
                true
            }
            else -> {
                baseActivity!!.removeInterceptor(navigationInterceptor)
                false
            }
        }
    }

    /**
     * Same collapse as handleBack, but it never touches the interceptor. It serves the keyboard
     * editor action, where true consumes the action and false leaves default IME handling.
     */
    private fun handleBackNoNav(): Boolean {
        return when {
            hasActiveInput() -> {
                deactivateInput()
                true
            }
            else -> false
        }
    }

    override fun hasActiveInput() = activeInput != null

    /**
     * Assigned to binding.content only inside deactivateInput, so only the reappearing rows
     * animate. The end listener set in onAfterViewBind detaches it again.
     */
    private val layoutTransition = LayoutTransition()

    /**
     * Runs when the animated activation ends. It returns early if the input was deactivated during
     * the animation. Otherwise it fades the suggestion list in over 200 ms, hides the other rows
     * and zeroes the translation, because the input is laid out at its new position once the rows
     * above it are hidden.
     */
    private val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(
            animation: Animator,
        ) {
            val activeInput = activeInput ?: return
            TransitionManager.beginDelayedTransition(binding.suggestions, Fade(Fade.IN).apply {
                duration = 200L
            })
            setSuggestionListVisible(true)
            val activeInputId = activeInput.id
            inputViews().filter { it.id != activeInputId }.onEach { UiUtils.hide(it) }
            activeInput.translationY = 0f
        }
    }

    /**
     * The non-animated activation, chosen by setSuggestionsForInput when the presenter reports the
     * input as already focused. Unlike animateInputFocus, it does not check whether another input
     * is already active.
     */
    private fun activateInput(input: InputView) {
        setPostalCodeEnabled(true)
        this.activeInput = input
        // With Done, the editor action listener from bindListeners collapses the input;
        // deactivateInput switches back to Next.
        activeInput!!.inputView.imeOptions = EditorInfo.IME_ACTION_DONE
        setSuggestionListVisible(true)
        val activeInputId = activeInput!!.id
        inputViews().filter { it.id != activeInputId }.onEach { UiUtils.hide(it) }
    }

    /**
     * Waits for the first global layout in which the scroll view is attached and has a height. It
     * then removes itself, so it runs once, and scrolls by the address row's top offset. This
     * brings the address back into view after its rows reappear.
     */
    private fun bindScrollToAddress() {
        val scrollView = binding.scrollView
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (scrollView.isAttachedToWindow && scrollView.height > 0) {
                    scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    scrollView.scrollBy(0, binding.address.top)
                }
            }
        })
    }

    /**
     * Shows a tinted close icon, or no icon when isShow is false. The click handler clears the
     * text without setting updatingText, so the text listeners forward the empty value to the
     * presenter.
     */
    private fun setInvalidIcon(input: InputView, isShow: Boolean) {
        val clearIcon = ContextExtensions.getTintedDrawable(input.context, R.drawable.ic24_action_close, R.color.grayscale_stone)
        input.setIconDrawable(if (isShow) clearIcon else null)
        input.setOnIconClickListener { input.inputView.setText("") }
    }

    /**
     * updatingText is raised around the write so the text listeners in bindListeners skip their
     * presenter calls. The cursor is then placed at the end of the new text.
     */
    private fun setInputText(input: InputView, text: String?) {
        updatingText = true
        input.setText(text)
        input.inputView.setSelection(input.text!!.length)
        updatingText = false
    }

    /**
     * Animated activation, ignored while another input is active. The other rows fade to alpha 0
     * over 200 ms. Because the builder's after() makes the move start when those fades end, the
     * input then slides up while the scroll returns to 0, both over 350 ms. animatorListener
     * finishes the layout.
     */
    private fun animateInputFocus(input: InputView) {
        if (hasActiveInput()) return
        setPostalCodeEnabled(true)
        this.activeInput = input
        input.inputView.imeOptions = EditorInfo.IME_ACTION_DONE
        val animatorSet = AnimatorSet()
        val playTogether = mutableListOf<Animator>()
        val activeInputId = input.id
        inputViews().filter { it.id != activeInputId }.onEach {
            playTogether += ObjectAnimator.ofFloat(it, View.ALPHA, 0f).apply {
                duration = 200L
                interpolator = AnimatorUtils.FADE_INTERPOLATOR
            }
        }
        // Target offset that brings the input to the top of the content. Example: y = 600, input
        // top margin 16, content top margin 8, content top padding 24 gives -600 + 16 + 8 + 24 =
        // -552, leaving the input at 48 px within its parent.
        val translationY = -input.y + (input.layoutParams as ViewGroup.MarginLayoutParams).topMargin +
                (binding.content.layoutParams as ViewGroup.MarginLayoutParams).topMargin +
                binding.content.paddingTop
        val inputAnimator = ObjectAnimator.ofFloat(input, View.TRANSLATION_Y, translationY).apply { duration = 350 }
        // Animates scrollY through scrollProperty so the scroll reaches 0 in step with the input's
        // slide.
        val scrollAnimator = ObjectAnimator.ofInt(binding.scrollView, scrollProperty, 0).apply { duration = 350 }
        inputAnimator.interpolator = AnimatorUtils.MOVE_INTERPOLATOR
        scrollAnimator.interpolator = AnimatorUtils.MOVE_INTERPOLATOR
        // play/with start the slide and the scroll together; after() on each fade makes them wait
        // until the fades have ended.
        animatorSet.play(inputAnimator).with(scrollAnimator).apply {
            playTogether.forEach { after(it) }
        }
        animatorSet.addListener(animatorListener)
        animatorSet.start()
    }

    override fun setSuggestionListVisible(isVisible: Boolean) {
        UiUtils.setVisibleOrGone(binding.suggestions, isVisible)
    }

    /**
     * Joins each part's desc with the separator string, with none after the last. For example,
     * parts A, B and C give "A<sep>B<sep>C", and an empty list gives "". The joined text fills
     * both the title and the message format strings.
     */
    private fun missingPartsAlert(missingParts: List<AddressPart>): AlertData {
        val missingPartNames = StringBuilder()
        for (i in missingParts.indices) {
            missingPartNames.append(missingParts[i].desc)
            if (i != missingParts.size - 1) {
                missingPartNames.append(getString(R.string.common_separator))
            }
        }
        val missingPartsTitle = String.format(getString(R.string.send_package_missing_parts), missingPartNames.toString())
        val missingPartsMessage = String.format(getString(R.string.send_package_missing_parts_message), missingPartNames.toString())
        return AlertData(missingPartsTitle, missingPartsMessage, getString(R.string.yes), getString(R.string.no))
    }

    /**
     * Adds the interceptor on true and removes it on false. Before onAttach or after onDetach it
     * does nothing.
     */
    private fun setNavigationInterceptor(shouldIntercept: Boolean) {
        baseActivity ?: return
        if (shouldIntercept) {
            baseActivity!!.addInterceptor(navigationInterceptor)
        } else {
            baseActivity!!.removeInterceptor(navigationInterceptor)
        }
    }

    /**
     * Refreshes the adapter's search type first. isFocused selects the immediate path
     * (activateInput) or the animated one (animateInputFocus).
     */
    private fun setSuggestionsForInput(input: InputView, isFocused: Boolean) {
        suggestionsAdapter!!.setSearchType(selectedDocumentType)
        if (isFocused) {
            activateInput(input)
        } else {
            animateInputFocus(input)
        }
    }

    /**
     * Every row that is hidden or faded around the active input. It includes non-input views such
     * as the category headers, the banner and the download button; the active one is filtered out
     * by view id.
     */
    private fun inputViews() = listOf(
        binding.barcode,
        binding.name,
        binding.address,
        binding.documentPicker,
        binding.serial,
        binding.number,
        binding.issueDate,
        binding.issuer,
        binding.documentAddress,
        binding.parcelInfoCategory,
        binding.userInfoCategory,
        binding.userDocumentCategory,
        binding.inputBanner,
        binding.downloadButton,
        binding.infoHandling
    )

    /**
     * Builds the toolbar action text, 32 dp high, aligned to the end with a 16 dp end margin.
     * onAfterViewBind gives it the same submit action as the download button.
     */
    private fun createInfoView(): AppCompatTextView {
        return AppCompatTextView(requireContext()).apply {
            layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, dpToPx(32)).apply {
                setMargins(0, 0, UiUtils.dpToPx(requireContext(), 16f).toInt(), 0)
                gravity = Gravity.END
            }
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_WelreZa_SubheadSetter)
            text = getString(R.string.send_ready)
            gravity = Gravity.CENTER
            isAllCaps = false
            textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            setPadding(0, 0, 0, 0)
            setTextColor(getColor(R.color.common_xenon))
        }
    }

    /**
     * The rows that lockTrackingFields hides and unlockTrackingFields shows again.
     */
    private fun statusViews() = listOf(
        binding.name,
        binding.address,
        binding.documentAddress,
        binding.userInfoCategory,
    )

    /**
     * Maps the presenter's selected index to an input view. Index 3 is the address, and
     * deactivateInput also scrolls back to it. Unmapped values such as -1 or 4 return null, which
     * turns deactivateInput into a no-op.
     */
    private fun inputAt(position: Int): InputView? {
        return when (position) {
            1 -> binding.name
            2 -> binding.barcode
            3 -> binding.address
            5 -> binding.serial
            6 -> binding.number
            7 -> binding.issuer
            8 -> binding.documentAddress
            else -> null
        }
    }

    /**
     * Inner edit texts that receive the editor action handler in bindListeners.
     */
    private fun editTexts() = listOf(
        binding.barcode.inputView,
        binding.name.inputView,
        binding.address.inputView,
        binding.serial.inputView,
        binding.number.inputView,
        binding.issuer.inputView,
        binding.documentAddress.inputView,
    )

    /**
     * Called from onViewCreated. Most text listeners call the presenter only while the fragment is
     * resumed and not in a programmatic write. Address and document address instead pass that
     * condition to the presenter as a flag.
     */
    private fun bindListeners() = with(binding) {
        editTexts().forEach {
            // Any IME action on these fields collapses the active input.
            it.setOnEditorActionListener { _, _, _ -> handleBackNoNav() }
        }

        // A submit notifies both the presenter and the pm action stream; the toolbar infoView does
        // the same.
        downloadButton.setOnClickListener {
            presenter.onSubmit()
            pm.action.accept()
        }

        barcode.setOnIconClickListener {
            presenter.onCityClearedAction()
        }

        // Forwards only when the replaced length differs from the inserted length. Typing one
        // character (before 0, count 1) is forwarded; replacing one character with one (before 1,
        // count 1) is not.
        barcode.inputView.addOnTextChangedListener { charSequence: CharSequence?, _: Int, before: Int, count: Int ->
            if (isResumed && !updatingText && count != before) {
                presenter.onAddressInputChanged(charSequence!!)
            }
        }

        // Each of these four forwards the field's text to the presenter method it calls, under the
        // same resumed and not-updating condition.
        name.inputView.addAfterTextChangedListener { if (isResumed && !updatingText) presenter.onNameQueryChangedValue(it!!) }
        serial.inputView.addAfterTextChangedListener { if (isResumed && !updatingText) presenter.onStreetChangedValue(it!!) }
        number.inputView.addAfterTextChangedListener { if (isResumed && !updatingText) presenter.onCityQueryChangedValue(it!!) }
        issuer.inputView.addAfterTextChangedListener { if (isResumed && !updatingText) presenter.onLastNameChangedValue(it!!) }

        // These two always reach the presenter and pass the resumed and not-updating condition as
        // the boolean argument.
        address.inputView.addAfterTextChangedListener { presenter.onAddressTextChanged(it!!, isResumed && !updatingText) }
        documentAddress.inputView.addAfterTextChangedListener { presenter.onIssueDateChangedValue(it!!, isResumed && !updatingText) }

        // Toggles search only while resumed. The text call always runs, with the flag true only
        // when the field has focus, the fragment is resumed and no programmatic write is in
        // progress.
        address.inputView.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (isResumed) {
                presenter.setSearchEnabledValue(hasFocus)
            }
            presenter.onAddressTextChanged(
                address.text.toString(),
                hasFocus && isResumed && !updatingText
            )
        }
        // The barcode reports every focus change, with no resumed check.
        barcode.inputView.setOnFocusChangeListener { _, hasFocus -> presenter.onFocusChanged(hasFocus) }
        // Both the inner edit text and the InputView wrapper report their focus changes to the
        // same presenter method.
        issueDate.inputView.onFocusChangeListener = OnFocusChangeListener { _, hasFocus -> presenter.onDateChangedValue(hasFocus) }
        issueDate.onFocusChangeListener = OnFocusChangeListener { _, hasFocus -> presenter.onDateChangedValue(hasFocus) }
        // Mirrors the address focus handling for the document address field.
        documentAddress.inputView.onFocusChangeListener = OnFocusChangeListener { _, hasFocus -> presenter.onIssueDateChangedValue(documentAddress.text.toString(), hasFocus && isResumed && !updatingText) }
        // No updatingText check here, so a programmatic write through setIssueDateText also updates the
        // print button. The button is enabled only while the date text is empty.
        issueDate.inputView.addAfterTextChangedListener { presenter.setPrintButtonEnabled(it.toString().isEmpty()) }

    }

    /**
     * Requests focus only when isFocused is true, but always reports the current address text to
     * the presenter.
     */
    override fun setAddressFocused(isFocused: Boolean) {
        if (isFocused) {
            binding.address.requestFocus()
        }
        presenter.onAddressTextChanged(binding.address.text.toString(), isFocused)
    }

    override fun setIssuerText(text: String?) {
        setInputText(binding.issuer, text)
    }

    /**
     * isActive picks the immediate activation path; false picks the animated one.
     */
    override fun setAddressActive(isActive: Boolean) {
        setSuggestionsForInput(binding.address, isActive)
    }

    /**
     * Unchecked cast of the elements to DocumentsViewModel, copied into a new list.
     */
    override fun setDocuments(documents: List<*>) {
        addressSuggestions = ArrayList<DocumentsViewModel>(documents as List<DocumentsViewModel>)
    }

    override fun getDocuments(): List<DocumentsViewModel>? = addressSuggestions

    override fun setSerialClearVisible(isVisible: Boolean) {
        setInvalidIcon(binding.serial, isVisible)
    }

    override fun setAddressText(text: String?) {
        setInputText(binding.address, text)
    }

    override fun setDocumentAddressHint(hint: String?) {
        binding.documentAddress.setHint(hint)
    }

    /**
     * Reverses activation for the input mapped from selectedDocumentIndex. It disables the
     * postal-code state, which also removes the interceptor and shows the info view. It hides the
     * suggestions and attaches layoutTransition before showing the other rows, so their return is
     * animated. Finally it notifies the presenter.
     */
    override fun deactivateInput() {
        inputAt(selectedDocumentIndex)?.let { editText ->
            setPostalCodeEnabled(false)
            setSuggestionListVisible(false)
            editText.inputView.imeOptions = EditorInfo.IME_ACTION_NEXT
            binding.content.clearFocus()
            activeInput = null
            binding.content.layoutTransition = layoutTransition
            val activeInputId = editText.id
            inputViews().filter { it.id != activeInputId }.onEach { UiUtils.show(it) }
            if (selectedDocumentIndex == 3) {
                bindScrollToAddress()
            }
            presenter.onAddressFieldFocusLostValue()
        }
    }

    /**
     * Requires showSuggestions to have been called, because of the !!.
     */
    override fun getSelectedSuggestion(): SuggestionViewModel = suggestionViewModel!!

    override fun getNameText(): String {
        return binding.name.text.toString()
    }

    /**
     * The positive button (yes) only dismisses the dialog; the negative button (no) passes the
     * postal code to presenter.setCityAddress.
     */
    override fun showMissingAddressParts(missingParts: List<*>, postalCode: String) {
        val missingPartsAlert = missingPartsAlert(missingParts as List<AddressPart>)
        AlertDialog.Builder(requireContext())
            .setTitle(missingPartsAlert.title)
            .setMessage(missingPartsAlert.message)
            .setPositiveButton(missingPartsAlert.positiveButtonText) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .setNegativeButton(missingPartsAlert.negativeButtonText) { _: DialogInterface, _: Int ->
                presenter.setCityAddress(postalCode)
            }.show()
    }

    override fun setIssueDateVisible(isVisible: Boolean) {
        UiUtils.setVisibleOrGone(binding.issueDate, isVisible)
    }

    override fun setIssuerVisible(isVisible: Boolean) {
        UiUtils.setVisibleOrGone(binding.issuer, isVisible)
    }

    override fun setDocumentAddressVisible(isVisible: Boolean) {
        UiUtils.setVisibleOrGone(binding.documentAddress, isVisible)
    }

    override fun setDocumentAddressActive(isActive: Boolean) {
        setSuggestionsForInput(binding.documentAddress, isActive)
    }

    override fun setNumberVisible(isVisible: Boolean) {
        UiUtils.setVisibleOrGone(binding.number, isVisible)
    }

    override fun setIssuerActive(isActive: Boolean) {
        setSuggestionsForInput(binding.issuer, isActive)
    }

    /**
     * true also installs the back interceptor and makes the toolbar info view INVISIBLE, which
     * keeps its space in the toolbar; false reverses both.
     */
    override fun setPostalCodeEnabled(isEnabled: Boolean) {
        postalCodeValid = isEnabled
        setNavigationInterceptor(isEnabled)
        infoView?.visibility = if (isEnabled) View.INVISIBLE else View.VISIBLE
    }

    override fun getNumberText(): String {
        return binding.number.text.toString()
    }

    override fun setNameText(text: String?) {
        setInputText(binding.name, text)
    }

    override fun showDownloadAfterConnectionToast() {
        showToastWithFlag(
            ToastFactory.createShortToastText(requireContext(), getString(R.string.download_starts_after_internet_connection_available)), true
        )
    }

    /**
     * Moves focus to the focus-eater view first, then scrolls the issuer row into view.
     */
    override fun scrollToIssuer() {
        clearFocus()
        UiUtils.scrollToView(binding.issuer, binding.scrollView)
    }

    override fun setIssuerClearVisible(isVisible: Boolean) {
        setInvalidIcon(binding.issuer, isVisible)
    }

    override fun setNameClearVisible(isVisible: Boolean) {
        setInvalidIcon(binding.name, isVisible)
    }

    /**
     * Injects the fields from the same component that createPresenter later reads the presenter
     * from.
     */
    override fun onDelegateInit() {
        super.onDelegateInit()
        getComponent(BlankGeneratorComponent::class.java)!!.inject(this)
    }

    override fun createPm(): BlankGeneratorPm {
        return BlankGeneratorPm(analyticsManager)
    }

    override fun createPresenter(): BlankGeneratorPresenter {
        return getComponent(BlankGeneratorComponent::class.java)!!.blankGeneratorPresenter
    }

    override fun getLayoutRes(): Int = R.layout.fragment_blank_generator

    /**
     * Inflated without a parent, so no parent layout params apply.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentBlankGeneratorBinding {
        return FragmentBlankGeneratorBinding.inflate(inflater)
    }

    /**
     * Fails fast with a ClassCastException when the host is not a BaseActivity, because the
     * interceptors and toolbar need it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            baseActivity = context
        } else {
            throw ClassCastException("Activity should be com.norroria.welreza.client.android.base.view.activity.BaseActivity")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Gives focus to the focus-eater view instead of leaving nothing focused.
     */
    override fun clearFocus() {
        binding.focusEater.requestFocus()
    }

    /**
     * Detaches the adapter callback and removes infoView from the toolbar, which lives in the
     * activity. It removes every transition listener, iterating over a copy, so the listener added
     * by the next onAfterViewBind is not stacked on old ones.
     */
    override fun onDestroyView() {
        suggestionsAdapter!!.setCallback(null)
        infoView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        infoView = null
        layoutTransition.transitionListeners?.toList()?.forEach { layoutTransition.removeTransitionListener(it) }
        super.onDestroyView()
    }

    override fun onDetach() {
        baseActivity = null
        infoView = null
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the F22o flag, defaulting to false, and passes it to the presenter before the base
        // view setup runs.
        presenter.setCompactMode(arguments?.getBoolean(ARG_FOR_IS_F22o) ?: false)
        super.onViewCreated(view, savedInstanceState)
        // restoreState runs before bindListeners, so anything it writes to the inputs happens
        // before the text listeners exist.
        restoreState(savedInstanceState)
        bindListeners()
        binding.apply {
            // The cursor is hidden because the date is chosen in ChooseDayMonthYearBottomSheet
            // (showIssueDatePicker).
            issueDate.inputView.isCursorVisible = false
            barcode.inputView.isSingleLine = true
            name.inputView.isSingleLine = true
            address.inputView.isSingleLine = true
            serial.inputView.isSingleLine = true
            number.inputView.isSingleLine = true
            issuer.inputView.isSingleLine = true
            documentAddress.inputView.isSingleLine = true
        }
    }

    /**
     * Adds infoView only when a toolbar exists. The picker click needs documentsViewModel and
     * addressSuggestions to be set, because both are dereferenced with !!.
     */
    override fun onAfterViewBind(view: View) {
        super.onAfterViewBind(view)
        val toolbarOwner: ToolbarOwner = baseActivity!!
        val toolbarContainer = toolbarOwner.getToolbar()
        if (toolbarContainer != null) {
            infoView = createInfoView()
            toolbarContainer.addView(infoView)
            infoView?.setOnClickListener {
                presenter.onSubmit()
                pm.action.accept()
            }
        }
        binding.documentPicker.inputView.setOnClickListener {
            SimpleWithInitialSelectionBottomSheet.showFor(
                this,
                documentNames(addressSuggestions),
                getString(R.string.blank_generator_user_document),
                documentsViewModel!!.title
            )
        }
        // Adapter selections go straight to the presenter; each kind of suggestion has its own
        // presenter method.
        suggestionsAdapter!!.setCallback(object : SuggestionsAdapter.SuggestionAdapterCallback {
            override fun onNameSelected(suggestion: NameAutoFillViewModel) {
                presenter.selectNameAutoFillValue(suggestion)
            }

            override fun onDocSelected(suggestion: DocAutoFillViewModel) {
                presenter.applyDocAutoFill(suggestion)
            }

            override fun onAddressSelected(regAddress: String) {
                presenter.setRegistrationAddress(regAddress)
            }

            override fun onSearchSelected(suggestion: SearchViewModel?, position: Int) {
                presenter.searchAddressValue(suggestion, position)
            }
        })
        val suggestions = binding.suggestions
        suggestions.adapter = suggestionsAdapter
        suggestions.layoutManager = LinearLayoutManager(suggestions.context)
        // No item animator, so suggestion updates appear at once, without item animations.
        suggestions.itemAnimator = null
        // Durations match animateInputFocus: 350 ms for moving rows and 200 ms for rows that
        // appear or disappear.
        layoutTransition.setDuration(LayoutTransition.CHANGE_APPEARING, 350L)
        layoutTransition.setDuration(LayoutTransition.CHANGE_DISAPPEARING, 350L)
        layoutTransition.setDuration(LayoutTransition.APPEARING, 200L)
        layoutTransition.setDuration(LayoutTransition.DISAPPEARING, 200L)
        layoutTransition.addTransitionListener(object : LayoutTransitionListenerAdapter() {
            // Runs at the end of each transition: it relayouts the content and detaches the
            // transition, so later visibility changes are not animated. It then opens the keyboard
            // on the mapped input, if there is one.
            override fun endTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
                binding.content.requestLayout()
                container.layoutTransition = null
                inputAt(selectedDocumentIndex)?.let { AppUtils.showKeyboard(it) }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // 2001 is the sign-in request from openSignIn and 2002 the PDF pick from
            // selectPdfFile. Cancelled results, or a pick without data, go to super.
            requestCode == 2001 && resultCode == Activity.RESULT_OK -> presenter.refreshUserInfo()
            requestCode == 2002 && resultCode == Activity.RESULT_OK && data != null -> {
                Logger.debug { "intent: $data" }
                // Passes the picked file's Uri from the result intent to the presenter.
                presenter.onFileSelectedValue(data.data)
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Shows the error under the date field and scrolls to it; the format error below does the same
     * with its own message.
     */
    override fun showIncorrectDateError() {
        binding.issueDate.setErrorText(getString(R.string.error_incorrect_date))
        UiUtils.scrollToView(binding.issueDate, binding.scrollView)
    }

    override fun showIncorrectDateFormatError() {
        binding.issueDate.setErrorText(getString(R.string.error_incorrect_date_format))
        UiUtils.scrollToView(binding.issueDate, binding.scrollView)
    }

    override fun showRecentDataInsertedToast() {
        val toast = ToastFactory.createShortToastText(requireContext(), getString(R.string.blank_generator_recent_data_inserted))
        showToast(toast)
    }

    /**
     * Clears the date field's focus before opening the sheet; the chosen date returns through
     * onDateSelected.
     */
    override fun showIssueDatePicker(date: LocalDate) {
        binding.issueDate.clearFocus()
        ChooseDayMonthYearBottomSheet.show(
            this,
            date,
            getString(R.string.blank_generator_passport_issue_date)
        )
    }

    override fun getDocumentType(): Int {
        return selectedDocumentType
    }

    /**
     * Also updates the adapter at once, so suggestions follow the new type.
     */
    override fun setDocumentType(type: Int) {
        selectedDocumentType = type
        suggestionsAdapter!!.setSearchType(selectedDocumentType)
    }

    override fun clearIssueDateError() {
        binding.issueDate.setErrorText(null)
    }

    override fun getDocumentAddressText(): String {
        return binding.documentAddress.text.toString()
    }

    override fun showDownloadStartingToast() {
        val toast = ToastFactory.createShortToastText(requireContext(), getString(R.string.download_starting))
        showToastWithFlag(toast, true)
    }

    override fun getAnalyticsLocation(): Int = R.string.ym_location_ti_blanks_generation

    override fun setNameActive(isActive: Boolean) {
        setSuggestionsForInput(binding.name, isActive)
    }

    override fun setNumberActive(isActive: Boolean) {
        setSuggestionsForInput(binding.number, isActive)
    }

    override fun setIssuerHint(hint: String?) {
        binding.issuer.setHint(hint)
    }

    override fun setIssueDateHint(hint: String?) {
        binding.issueDate.setHint(hint)
    }

    /**
     * Unlike setInputText, this leaves the cursor where it is, since the cursor is hidden on this
     * field.
     */
    override fun setIssueDateText(text: String?) {
        updatingText = true
        binding.issueDate.setText(text)
        updatingText = false
    }

    override fun setDocumentAddressClearVisible(isVisible: Boolean) {
        setInvalidIcon(binding.documentAddress, isVisible)
    }

    override fun setIssueDateClearVisible(isVisible: Boolean) {
        setInvalidIcon(binding.issueDate, isVisible)
    }

    override fun getIssueDateText(): String {
        return binding.issueDate.text.toString()
    }

    /**
     * Scrolls to the barcode only when the error is shown, not when it is cleared.
     */
    override fun setTrackingNumberErrorVisible(isVisible: Boolean) {
        binding.barcode.setErrorText(
            if (isVisible) getString(R.string.error_incorrect_tracking_number) else null
        )
        if (isVisible) {
            UiUtils.scrollToView(binding.barcode, binding.scrollView)
        }
    }

    override fun getIssuerText(): String {
        return binding.issuer.text.toString()
    }

    override fun setAddressClearVisible(isVisible: Boolean) {
        setInvalidIcon(binding.address, isVisible)
    }

    override fun getAddressText(): String {
        return binding.address.text.toString()
    }

    override fun setDocumentAddressText(text: String?) {
        setInputText(binding.documentAddress, text)
    }

    override fun setSerialText(text: String?) {
        setInputText(binding.serial, text)
    }

    override fun setSerialActive(isActive: Boolean) {
        setSuggestionsForInput(binding.serial, isActive)
    }

    /**
     * deactivateInput reads this value, so it must be set before the presenter asks for a
     * collapse.
     */
    override fun setSelectedDocumentIndex(documentIndex: Int) {
        selectedDocumentIndex = documentIndex
    }

    override fun setSerialVisible(isVisible: Boolean) {
        UiUtils.setVisibleOrGone(binding.serial, isVisible)
    }

    override fun setNumberClearVisible(isVisible: Boolean) {
        setInvalidIcon(binding.number, isVisible)
    }

    override fun setNumberHint(hint: String?) {
        binding.number.setHint(hint)
    }

    override fun setBarcodeText(text: String?) {
        setInputText(binding.barcode, text)
    }

    override fun setNumberText(text: String?) {
        setInputText(binding.number, text)
    }

    /**
     * The position matches the order of documentNames(addressSuggestions) used when the sheet
     * opened.
     */
    override fun onItemSelected(position: Int) {
        presenter.onDocumentSelectedValue(addressSuggestions!![position])
    }

    override fun getBarcodeText(): String {
        return binding.barcode.text.toString()
    }

    /**
     * Changes only the icon: a tinted lock when locked, the unfold arrow otherwise. isEnabled is
     * left unchanged, unlike in lockTrackingFields.
     */
    override fun setDocumentPickerLocked(isLocked: Boolean) {
        val iconRes = if (isLocked) R.drawable.ic12_privacy_lock else R.drawable.ic24_arrow_unfold
        val tintColor = if (isLocked) R.color.grayscale_carbon else R.color.grayscale_stone
        binding.documentPicker.setIconDrawable(ContextExtensions.getTintedDrawable(binding.documentPicker.context, iconRes, tintColor))
    }

    override fun setSerialHint(hint: String?) {
        binding.serial.setHint(hint)
    }

    override fun onCancelled() {
        presenter.onClearSearch()
    }

    override fun getDocumentsViewModel(): DocumentsViewModel? = documentsViewModel

    /**
     * Request code 2001; a successful result refreshes user info in onActivityResult.
     */
    override fun openSignIn() {
        startActivityForResult(SignInActivity.createIntent(requireContext(), null), 2001)
    }

    /**
     * Request code 2002; the picked file returns through onActivityResult.
     */
    override fun openPdfPicker(initialPath: String) {
        val intent = IntentFactory.createPdfPickerIntent()
        startActivityForResult(intent, 2002)
    }

    /**
     * Hides the status rows, disables the picker and the barcode, and shows the lock icon on the
     * barcode; unlockTrackingFields reverses each step.
     */
    override fun lockTrackingFields() {
        statusViews().forEach {
            it.visibility = View.GONE
        }
        binding.documentPicker.isEnabled = false
        binding.barcode.isEnabled = false
        val icon = ContextExtensions.getTintedDrawable(binding.barcode.context, R.drawable.ic12_privacy_lock, R.color.grayscale_carbon)
        binding.barcode.setIconDrawable(icon)
    }

    override fun unlockTrackingFields() {
        statusViews().forEach {
            it.visibility = View.VISIBLE
        }
        binding.documentPicker.isEnabled = true
        binding.barcode.isEnabled = true
        val icon = ContextExtensions.getTintedDrawable(binding.barcode.context, R.drawable.ic24_action_close, R.color.grayscale_stone)
        binding.barcode.setIconDrawable(icon)
    }

    override fun showDocuments(documentsViewModel: DocumentsViewModel) {
        this.documentsViewModel = documentsViewModel
        binding.documentPicker.setText(documentsViewModel.title)
    }

    override fun isPostalCodeValid(): Boolean = postalCodeValid

    override fun onDateSelected(date: LocalDate) {
        presenter.setDateFieldValue(date)
    }

    /**
     * Titles in list order; it throws if setDocuments has not yet been called.
     */
    private fun documentNames(documents: List<DocumentsViewModel>?): List<String> {
        return documents!!.map { document: DocumentsViewModel -> document.title }
    }

    override fun setBarcodeActive(isActive: Boolean) {
        setSuggestionsForInput(binding.barcode, isActive)
    }

    override fun showSuggestions(suggestions: SuggestionViewModel) {
        suggestionViewModel = suggestions
        suggestionsAdapter!!.setSuggestions(suggestionViewModel)
    }

    override fun getSerialText(): String {
        return binding.serial.text.toString()
    }

    override fun showMessageDialog(messageRes: Int) {
        AlertDialog.Builder(requireContext()).setMessage(getString(messageRes))
            .setPositiveButton(getString(R.string.send_package_error_ok), null).create().show()
    }

    /**
     * Throws when the argument is missing; newInstance always sets it.
     */
    override fun getBarcodeArgument(): String {
        return arguments?.getString(ARG_FOR_BARCODE)!!
    }

    override fun getSelectedDocumentIndex(): Int {
        return selectedDocumentIndex
    }

    override fun finish() {
        activity!!.finish()
    }

    /**
     * Lets ObjectAnimator drive scrollY while keeping the current scrollX. Like other properties,
     * it is initialized at construction, before animateInputFocus can use it.
     */
    private val scrollProperty: IntProperty<NestedScrollView> =
        object : IntProperty<NestedScrollView>(null) {
            override fun get(view: NestedScrollView?): Int? {
                return view?.scrollY
            }

            override fun setValue(view: NestedScrollView?, value: Int) {
                view?.scrollTo(view.scrollX, value)
            }
        }

    companion object {

        /**
         * Keys for the bundle built in newInstance.
         */
        private const val ARG_FOR_BARCODE = "ARG_FOR_BARCODE"
        private const val ARG_FOR_IS_F22o = "ARG_FOR_IS_F22o"

        @JvmField
        val TAG: String = BlankGeneratorFragment::class.java.name

        /**
         * Both arguments are read back: the barcode in getBarcodeArgument and the flag in
         * onViewCreated.
         */
        @JvmStatic
        fun newInstance(barcode: String, isF22o: Boolean): BlankGeneratorFragment {
            val fragment = BlankGeneratorFragment()
            fragment.arguments = bundleOf(
                ARG_FOR_BARCODE to barcode,
                ARG_FOR_IS_F22o to isF22o
            )
            return fragment
        }
    }
}
