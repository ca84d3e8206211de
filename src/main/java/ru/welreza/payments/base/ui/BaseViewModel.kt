/*
 * Serves as the shared base for screens that render lists of field values and react to lifecycle,
 * navigation and dialog events. Fields sit in two position-keyed registries, primary and
 * secondary. addField and addFields fill them, and update republishes each registry as a filtered
 * list in primaryFieldItems or secondaryFieldItems. Network work runs through processNetworkCall,
 * which keeps one coroutine job per call name and drives progressVisible, the callbacks and the
 * shared dialogParams. Every dialog helper only fills dialogParams from string resources, and the
 * observing screen decides how to show it. LiveData values are assigned directly, so these methods
 * are meant to run on the main thread.
 */
package ru.welreza.payments.base.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.welreza.mobileapp.design.R
import ru.welreza.payments.data.analytics.sendAnalytics
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.ResponseException
import ru.welreza.payments.entities.Result
import ru.welreza.payments.tools.Log
import ru.welreza.payments.tools.SnackbarParams

/**
 * The suppression covers the Context stored in the context property below, which every dialog and
 * styling helper reads resources from.
 */
@SuppressLint("StaticFieldLeak")
abstract class BaseViewModel(appContextProvider: AppContextProvider) : ViewModel() {
    protected val context = appContextProvider.context
    /**
     * Insertion order decides the order of published items; re-putting an existing position
     * replaces the value but keeps its original slot.
     */
    protected val primaryFields: LinkedHashMap<Int, BaseFieldValue> = LinkedHashMap()
    private val secondaryFields: LinkedHashMap<Int, BaseFieldValue> = LinkedHashMap()
    /**
     * Holds the latest job per call name; entries are never removed, so finished jobs stay here
     * with isActive false.
     */
    private val jobs = HashMap<String, Job>()

    /**
     * View representations of fields
     */
    val primaryViews: MutableLiveData<ViewsAdapter> = MutableLiveData(ViewsAdapter())
    val secondaryViews: MutableLiveData<ViewsAdapter> = MutableLiveData(ViewsAdapter())

    /**
     * Fields to display
     */
    val primaryFieldItems: MutableLiveData<List<BaseFieldValue>> = MutableLiveData()
    /**
     * Assigned only by update, so setters that change a field's own LiveData do not republish this
     * list.
     */
    val secondaryFieldItems: MutableLiveData<List<BaseFieldValue>> = MutableLiveData()

    open fun onStart() {
        // do nothing
    }

    // The events BaseFragment observes, and its lifecycle hooks (do nothing unless overridden).
    private val title = MutableLiveData<String?>()
    private val navigation = MutableLiveData<NavDirections?>()
    private val deepLinkRequest = MutableLiveData<NavDeepLinkRequest?>()
    private val navigateBack = MutableLiveData<Boolean>()
    private val closeActivity = MutableLiveData<Boolean>()
    private val snackbar = MutableLiveData<SnackbarParams?>()
    private val dismissDialog = MutableLiveData<Boolean>()
    private val fragmentResult = MutableLiveData<Bundle?>()
    private val resultEvents = MutableLiveData<String?>()
    /**
     * These accessors hand out the mutable LiveData objects themselves, so observers can also
     * assign values through them.
     */
    fun title() = title
    fun navigation() = navigation
    fun deepLinkRequest() = deepLinkRequest
    fun navigateBack() = navigateBack
    fun closeActivity() = closeActivity
    internal fun snackbar() = snackbar
    fun dialog() = dialogParams
    fun dismissDialog() = dismissDialog
    fun fragmentResult() = fragmentResult
    fun resultEvents() = resultEvents
    /**
     * Default lifecycle hooks return Unit; subclasses override only the ones they need.
     */
    open fun onCreate() = Unit
    open fun onCreateView() = Unit
    open fun onViewCreated() = Unit
    open fun onDestroyView() = Unit
    open fun onResume() = Unit

    val errorText: MutableLiveData<String?> = MutableLiveData()
    val infoText: MutableLiveData<String?> = MutableLiveData()
    /**
     * Each show*Dialog helper in this class sets this to false immediately after assigning
     * dialogParams.
     */
    val dialogVisible: MutableLiveData<Boolean> = MutableLiveData()
    val dialogParams: MutableLiveData<SimpleDialogParams?> = MutableLiveData()
    open fun onFragmentResult(result: Bundle) {
        // do nothing
    }

    open fun onBackPressed() {
        // screenName is read at tap time and is null if a subclass never set it.
        sendAnalytics(
            screenName.value,
            "назад",
            "тап",
        )
    }

    val screenName: MutableLiveData<String?> = MutableLiveData()
    val progressVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Clears both registries without calling update, so the published item lists keep their old
     * contents until the next update or clearFields.
     */
    open fun resetFields() {
        clearMaps()
    }

    /**
     * Resets the screen state: messages, flags and dialog params.
     */
    open fun resetState() {
        // Only messages, flags and dialogParams are reset; dialogVisible, progressVisible and the
        // navigation events keep their values.
        toastMessage.value = null
        busy.value = false
        saveEnabled.value = false
        helperText.value = null
        infoText.value = null
        dialogParams.value = null
        errorText.value = null
    }

    val toastMessage = MutableLiveData<String?>()
    /**
     * Reports whether a job under any other name is still running, ignoring callName itself; with
     * jobs {"A": active, "B": done}, isCallActive("B") is true and isCallActive("A") is false.
     */
    protected fun isCallActive(callName: String): Boolean {
        return if (jobs.isNotEmpty()) {
            jobs.entries.any { it.key != callName && it.value.isActive }
        } else {
            false
        }
    }

    /**
     * Collects the flow from action in viewModelScope and routes Success data to onSuccess and
     * Error throwables to onError, while Loading only affects progress.
     */
    protected fun processNetworkCall(
        action: () -> Flow<Result<*>>,
        onSuccess: ((Any?) -> Unit)? = null,
        onError: ((Throwable?) -> Unit)? = null,
        callName: String = "Call"
    ) {
        // A second request under the same name is dropped while the first is still active, so its
        // action and callbacks never run; different names run in parallel.
        if (jobs[callName] != null && jobs[callName]!!.isActive) {
            return
        }

        // Replaces any finished job stored under this name; viewModelScope cancels it when the
        // ViewModel is cleared.
        jobs[callName] = viewModelScope.launch {
            action().collect {
                // Progress stays visible while another named call is running, so a Success for
                // "Load" during an active "Save" still leaves it true. It changes only on
                // emissions, so it keeps the last value after the flow ends.
                progressVisible.value = it is Result.Loading || isCallActive(callName)
                when (it) {
                    is Result.Success -> onSuccess?.invoke(it.data)
                    is Result.Error -> {
                        val e = it.error
                        // An error with errorCode 5000 opens the no-network dialog instead, and
                        // onError is not invoked for it.
                        if (e is ResponseException && e.errorCode == 5000) {
                            showNoNetworkDialog()
                        } else {
                            onError?.invoke(e)
                        }
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }

    val busy = MutableLiveData<Boolean>()
    val helperText = MutableLiveData<String?>()
    /**
     * Only primary input fields are affected; a missing id or another field type leaves everything
     * unchanged.
     */
    fun setFieldError(fieldId: Int, error: String) {
        val field = primaryFields[fieldId]
        (field as? InputFieldValue)?.error?.value = error
    }

    open fun onScreenOpened() {
        sendAnalytics(
            screenName.value,
            "self",
            "открытие_экрана"
        )
    }

    /**
     * The field type picks which LiveData receives the text, and unknown types or missing ids are
     * ignored. Input fields also get their error reset to an empty string, and update is not
     * called because each field's LiveData carries the change.
     */
    fun setFieldText(fieldId: Int, text: String?, primaryField: Boolean = true) {
        val field = if (primaryField) {
            primaryFields[fieldId]
        } else {
            secondaryFields[fieldId]
        }

        when (field) {
            is InputFieldValue -> {
                field.text.value = text
                field.error.value = ""
            }
            is CellFieldValue -> {
                field.subtitle.value = text
            }
            is ButtonFieldValue -> field.text.value = text
            is TextFieldValue -> field.rightText.value = text
        }
    }

    /**
     * Republishes the chosen list only when isEnabled actually changes; since update drops
     * disabled fields, false removes the field from the displayed list.
     */
    fun setVisibility(fieldId: Int, enabled: Boolean, primaryField: Boolean = true) {
        val field = if (primaryField) {
            primaryFields[fieldId]
        } else {
            secondaryFields[fieldId]
        }

        field?.let {
            if (it.isEnabled != enabled) {
                it.isEnabled = enabled
                update(primaryField)
            }
        }
    }

    /**
     * Sets [BaseFieldValue.isEnabled] without calling [update]
     */
    fun setVisibilityWithoutUpdate(fieldId: Int, enabled: Boolean, primaryField: Boolean = true) {
        // Lets callers change several fields and then call update once.
        val field = if (primaryField) {
            primaryFields[fieldId]
        } else {
            secondaryFields[fieldId]
        }

        field?.let {
            if (it.isEnabled != enabled) {
                it.isEnabled = enabled
            }
        }
    }

    val saveEnabled = MutableLiveData<Boolean>()
    /**
     * onComplete is attached to the OK button only.
     */
    protected fun showNoNetworkDialog(onComplete: (() -> Unit)? = null) {
        val resources = context.resources
        val title = resources.getString(ru.welreza.payments.R.string.ps_error_no_network)
        val description = resources.getString(ru.welreza.payments.R.string.ps_error_try_later)
        val button = resources.getString(ru.welreza.payments.R.string.ps_understand)

        dialogParams.value = SimpleDialogParams(
            title = title,
            text = description,
            okBtnTitle = button,
            onOkClick = onComplete
        )
        dialogVisible.value = false
    }

    protected fun showPaymentErrorDialog(onComplete: (() -> Unit)?) {
        val resources = context.resources
        val title = resources.getString(ru.welreza.payments.R.string.ps_error_payment_title)
        val description = resources.getString(ru.welreza.payments.R.string.ps_error_payment_service_text)
        val button = resources.getString(ru.welreza.payments.R.string.ps_understand)

        dialogParams.value = SimpleDialogParams(
            title = title,
            text = description,
            okBtnTitle = button,
            onOkClick = onComplete
        )
        dialogVisible.value = false
    }

    protected fun showPublicOfficialConfirmDialog(
        onOkClick: (() -> Unit)? = null
    ) {
        val resources = context.resources
        val title = resources.getString(ru.welreza.payments.R.string.ps_error_public_official_title)
        val text = resources.getString(ru.welreza.payments.R.string.ps_error_public_official_text)
        val okButtonText = resources.getString(ru.welreza.payments.R.string.ps_understand)

        dialogParams.value = SimpleDialogParams(
            title = title,
            text = text,
            okBtnTitle = okButtonText,
            onOkClick = onOkClick
        )
        dialogVisible.value = false
    }

    /**
     * The key is the field's own position, so a field with an already used position overwrites the
     * earlier one.
     */
    fun addField(field: BaseFieldValue, primaryField: Boolean = true) {
        val position = field.getPosition()
        if (primaryField) {
            primaryFields[position] = field
        } else {
            secondaryFields[position] = field
        }
        update(primaryField)
    }

    /**
     * When titleRes is given, each field in the list gets it. Items of a container are added
     * recursively to the same registry with titleRes set to the container's position. For a
     * container at 10 holding items 11 and 12, all three are stored but update publishes only 10,
     * because 11 and 12 have a non-null titleRes.
     */
    fun addFields(fields: List<BaseFieldValue>, titleRes: Int? = null, primaryField: Boolean = true) {
        val map = if (primaryField) primaryFields else secondaryFields
        fields.forEach { field ->
            map.put(field.getPosition(), field).also {
                titleRes?.let { res ->
                    field.titleRes = res
                }
            }
            if (field is ContainerFieldValue) {
                addFields(field.items, field.getPosition(), primaryField)
            }
        }
        update(primaryField)
    }

    protected fun showPublicOfficialWarningDialog(
        onOkClick: (() -> Unit)? = null
    ) {
        val resources = context.resources
        val title = resources.getString(ru.welreza.payments.R.string.ps_error_public_official_title)
        val text = resources.getString(ru.welreza.payments.R.string.ps_payment_confirmation_public_official_warning)
        val okButtonText = resources.getString(ru.welreza.payments.R.string.ps_understand)

        dialogParams.value = SimpleDialogParams(
            title = title,
            text = text,
            okBtnTitle = okButtonText,
            onOkClick = onOkClick
        )
        dialogVisible.value = false
    }

    protected fun showScanErrorDialog(
        onCancel: (() -> Unit)? = null,
        onOk: (() -> Unit)? = null
    ) {
        val resources = context.resources
        val title = resources.getString(ru.welreza.payments.R.string.ps_error_scan_title)
        val description = resources.getString(ru.welreza.payments.R.string.ps_error_scan_text)
        val button = resources.getString(ru.welreza.payments.R.string.ps_understand)

        dialogParams.value = SimpleDialogParams(
            title = title,
            text = description,
            okBtnTitle = button,
            onCancelClick = onCancel,
            onOkClick = onOk
        )
        dialogVisible.value = false
    }

    /**
     * Returns true when no primary input field matches ids, through ifEmpty and the elvis default,
     * or when every matching one has null or empty text.
     */
    protected fun areFieldsEmpty(ids: List<Int>): Boolean {
        return primaryFields.values.filterIsInstance<InputFieldValue>()
            .filter { it.getPosition() in ids }.ifEmpty { null }
            ?.all { it.text.value.isNullOrEmpty() } ?: true
    }

    /**
     * Both title and text fall back to ps_error_title, and the code is appended in parentheses, so
     * text "Failed" with code 42 becomes "Failed (42)". cancel defaults to an empty title.
     */
    protected fun showServerErrorDialog(
        code: Int,
        title: String? = null,
        text: String? = null,
        onOk: (() -> Unit)? = null,
        cancel: String = "",
        onCancel: (() -> Unit)? = null
    ) {
        val resources = context.resources
        val actualTitle = title ?: resources.getString(ru.welreza.payments.R.string.ps_error_title)
        val description = text ?: resources.getString(ru.welreza.payments.R.string.ps_error_title)
        val descriptionWithCode = "$description ($code)"
        val button = resources.getString(ru.welreza.payments.R.string.ps_understand)

        dialogParams.value = SimpleDialogParams(
            title = actualTitle,
            text = descriptionWithCode,
            okBtnTitle = button,
            cancelBtnTitle = cancel,
            onCancelClick = onCancel,
            onOkClick = onOk
        )
        dialogVisible.value = false
    }

    /**
     * Does not call update; see resetFields.
     */
    protected fun clearMaps() {
        primaryFields.clear()
        secondaryFields.clear()
    }

    /**
     * Empties one registry and republishes it, so observers receive an empty list.
     */
    fun clearFields(primaryField: Boolean = true) {
        val map = if (primaryField) primaryFields else secondaryFields
        map.clear()
        update(primaryField)
    }

    protected fun showServiceUnavailableDialog(onOk: (() -> Unit)? = null) {
        val resources = context.resources
        val title = resources.getString(ru.welreza.payments.R.string.ps_error_service_unavailable)
        val description = resources.getString(ru.welreza.payments.R.string.ps_error_try_later)
        val button = resources.getString(ru.welreza.payments.R.string.ps_understand)

        dialogParams.value = SimpleDialogParams(
            title = title,
            text = description,
            okBtnTitle = button,
            onOkClick = onOk
        )
        dialogVisible.value = false
    }

    /**
     * Plain lookup by position with no type check; null when absent.
     */
    fun get(fieldId: Int, primaryField: Boolean = true): BaseFieldValue? {
        val map = if (primaryField) primaryFields else secondaryFields
        return map[fieldId]
    }

    /**
     * Publishes the registry in insertion order, keeping only enabled fields with no titleRes,
     * which excludes container children.
     */
    fun update(primaryField: Boolean = true) {
        val map = if (primaryField) primaryFields else secondaryFields
        val items = if (primaryField) primaryFieldItems else secondaryFieldItems
        items.value = map.values.toList()
            .filter { it.isEnabled && it.titleRes == null }
    }

    /**
     * Every primary input field is checked with no early exit, so all errors appear at once. The
     * error is always overwritten with the validator's string, which clears earlier errors when it
     * is empty.
     */
    fun validateInputs(resources: Resources): Boolean {
        var isValid = true
        primaryFields.values.filterIsInstance<InputFieldValue>().forEach { inputField ->
            val error = inputField.error
            val errorString = inputField.validator.validate(resources, inputField.text.value, true)
            if (errorString.isNotEmpty()) {
                Log.instance.log("Field ${inputField.title} validate error: $errorString")
                isValid = false
            }
            error.value = errorString
        }
        return isValid
    }

    /**
     * Returns false when the field is missing, is not a checkbox, or its selected value is null.
     */
    fun isCheckboxChecked(fieldId: Int): Boolean {
        val field = primaryFields[fieldId]

        return if (field != null) {
            (field as? CheckboxFieldValue)?.selected?.value ?: false
        } else {
            false
        }
    }

    /**
     * Field types without a listed text source map to an empty string.
     */
    fun getFieldText(fieldId: Int, primaryField: Boolean = true): String {
        val field = if (primaryField) {
            primaryFields[fieldId]
        } else {
            secondaryFields[fieldId]
        }

        val fieldText = field?.let {
            when (it) {
                is InputFieldValue -> it.text.value
                is CellFieldValue -> it.subtitle.value
                is SpinnerFieldValue -> it.selected.value
                is AutoCompleteTextFieldValue -> it.text.value
                is ButtonFieldValue -> it.text.value
                else -> ""
            }
        }

        // Non-string values such as a spinner selection are converted with toString, and null
        // becomes an empty string.
        return fieldText?.toString().orEmpty()
    }

    /**
     * Creates a styled string: the first text, a space, then the second text
     * in the common_xenon color.
     */
    protected fun styledText(firstlyText: Int, secondlyText: Int): Spanned {
        // Both arguments are string resource ids, and the color span covers only the second
        // string, so "Pay" and "Tax" give "Pay Tax" with only "Tax" colored.
        val color = ContextCompat.getColor(context, R.color.common_xenon)
        val paymentName = context.getString(firstlyText)
        val serviceName = context.getString(secondlyText)
        return buildSpannedString {
            append(paymentName)
            append(" ")
            val coloredText = serviceName
            inSpans(ForegroundColorSpan(color)) {
                append(coloredText)
            }
        }
    }

    /**
     * The pattern has no grouping, so 1234.5 formats as "1234.50" followed by a space and the
     * symbol, with the decimal separator taken from the default locale. A null value returns the
     * literal "0.00" string instead.
     */
    protected fun formatPrice(value: Float?): String {
        val price = value?.let {
            DecimalFormat("0.00 $rubSymbol").format(it)
        }

        return price ?: "0.00 $rubSymbol"
    }

    companion object {
        /**
         * Computed once, when the class is initialized, as the RUB symbol in the ru-RU locale, and
         * shared by all subclasses.
         */
        val rubSymbol: String = Currency.getInstance("RUB").getSymbol(Locale("ru", "RU"))
    }
}
