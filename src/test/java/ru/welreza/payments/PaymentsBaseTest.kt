/*
 * Robolectric tests of the payments module's building blocks, each built directly on the test
 * Application: the repository wrapper that turns a server answer into a Loading-then-result flow,
 * the required-field validator, the view model's field list and lookup by id, the row view holders
 * and data bindings, and the fine document view model's menu and dialog. Only the container-row
 * test needs a started activity with a fragment to host its views; the other tests share nothing
 * but the Application.
 */
package ru.welreza.payments

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import ru.welreza.mobileapp.widget.InputView
import ru.welreza.payments.base.domain.BaseInputFieldValidator
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.ContainerFieldValue
import ru.welreza.payments.base.ui.HistoryFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.base.ui.TextFieldValue
import ru.welreza.payments.base.ui.ViewType
import ru.welreza.payments.base.ui.createViewHolder
import ru.welreza.payments.data.network.ChargesService
import ru.welreza.payments.data.repositories.BaseRepository
import ru.welreza.payments.data.repositories.ChargesRepositoryImp
import ru.welreza.payments.databinding.PsItemHistoryViewBinding
import ru.welreza.payments.databinding.PsItemInputViewBinding
import ru.welreza.payments.entities.AppContextProviderImp
import ru.welreza.payments.entities.BaseResponse
import ru.welreza.payments.entities.ResponseException
import ru.welreza.payments.entities.Result
import ru.welreza.payments.features.auto_fines.ui.FineEditDocumentViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentsBaseTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Repo adds nothing of its own; it forwards to callAction so that a test can run callAction on
     * any suspend block.
     */
    private class Repo(app: Application) : BaseRepository<BaseResponse>(AppContextProviderImp(app), Gson()) {
        fun <R> call(action: suspend () -> R): Flow<Result<R>> = callAction(action)
    }

    /** A server answer with code 0 is handed on; any other code ends the call with its error. */
    @Test
    fun serverAnswersBecomeSuccessOrResponseException() = runBlocking {
        val repo = Repo(app)
        val ok = BaseResponse()
        // toList waits for the flow to finish, so the list holds every emission: exactly Loading,
        // then Success with the same response object.
        assertEquals(listOf(Result.Loading, Result.Success(ok)), repo.call { ok }.toList())

        val failed = repo.call { BaseResponse(errorCode = 42, errorTitle = "t", errorMessage = "m") }.toList()
        assertEquals(Result.Loading, failed[0])
        // If the second emission is not an Error, this cast throws and fails the test.
        val error = (failed[1] as Result.Error).error
        assertTrue(error is ResponseException)
        assertEquals(42, (error as ResponseException).errorCode)
        assertEquals("m", error.errorMessage)
    }

    /** A required field is checked for being filled and for its exact length, with the module's messages. */
    @Test
    fun requiredFieldIsCheckedForEmptinessAndLength() {
        val res = app.resources
        // The validator expects exactly 4 characters: "123" passes when the field is optional, ""
        // gives the empty-field message, "123" gives the length message for 4, and "1234" passes.
        val validator = BaseInputFieldValidator(4)
        assertEquals("", validator.validate(res, "123", false))
        assertEquals(res.getString(R.string.ps_error_field_empty), validator.validate(res, "", true))
        // The first 4 picks the plural form and the second fills the number into the message.
        assertEquals(res.getQuantityString(R.plurals.ps_error_field_length_num, 4, 4), validator.validate(res, "123", true))
        assertEquals("", validator.validate(res, "1234", true))
    }

    /** A form shows its enabled top-level fields; a container's children and hidden fields stay out of the list. */
    @Test
    fun formListHoldsEnabledTopLevelFieldsOnly() {
        // An anonymous subclass with no overrides, so the test runs BaseViewModel's own behaviour.
        val vm = object : BaseViewModel(AppContextProviderImp(app)) {}
        val first = InputFieldValue(1)
        val second = InputFieldValue(2)
        val child = InputFieldValue(4)
        val container = ContainerFieldValue(3, listOf(child))
        vm.addFields(listOf(first, second, container))
        // The container (id 3) is listed, but its child (id 4) is not.
        assertEquals(listOf(first, second, container), vm.primaryFieldItems.value)
        vm.setVisibility(2, false)
        assertEquals(listOf(first, container), vm.primaryFieldItems.value)
        // The child is found by its id although it is missing from primaryFieldItems, so lookup by
        // id reaches into containers.
        vm.setFieldText(4, "77")
        assertEquals("77", vm.getFieldText(4))
    }

    /**
     * The fragment's view is a bare LinearLayout attached to a running activity, and it serves as
     * the parent the row is created in.
     */
    class RowHost : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = LinearLayout(inflater.context)
    }

    /** A container row that the list binds again shows each of its children once. */
    @Test
    fun containerRowBoundAgainShowsEachChildOnce() {
        val fragment = RowHost()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The view type is passed as the enum's ordinal.
        val row = createViewHolder(fragment.requireView() as ViewGroup, ViewType.CONTAINER.ordinal)
        val container = ContainerFieldValue(3, listOf(TextFieldValue(text = "week"), TextFieldValue(text = "month")))
        row.bind(container)
        row.bind(container)
        // Two children after two binds means the second bind replaced the rows instead of
        // appending two more.
        assertEquals(2, (row.itemView as ViewGroup).childCount)
    }

    /** A form's input shows its hint in the field and its assistive text under it. */
    @Test
    fun inputShowsItsHintInTheFieldAndItsAssistiveTextUnderIt() {
        val parent = FrameLayout(app)
        // With attachToRoot false the parent only supplies layout params, and the binding's root
        // stays detached.
        val binding = DataBindingUtil.inflate<PsItemInputViewBinding>(LayoutInflater.from(app), R.layout.ps_item_input_view, parent, false)
        InputFieldValue(1, hint = "12 34 567890", assistive = "10 digits on the front").bind(parent, binding)
        // Pushes the bound values to the views at once, so the asserts read the new text rather
        // than the layout's defaults.
        binding.executePendingBindings()
        val input = binding.root as InputView
        assertEquals("12 34 567890", input.inputView.hint.toString())
        // The assistive text sits in the design module's InputView under its own assistiveText id,
        // not in a view of this layout.
        assertEquals("10 digits on the front", input.findViewById<TextView>(ru.welreza.mobileapp.design.R.id.assistiveText).text.toString())
    }

    /** A payment's history row shows its purpose as the title, its sum as the value and its date below. */
    @Test
    fun historyRowShowsEachValueInItsOwnView() {
        val parent = FrameLayout(app)
        val binding = DataBindingUtil.inflate<PsItemHistoryViewBinding>(LayoutInflater.from(app), R.layout.ps_item_history_view, parent, false)
        // details is bound but not checked; only purpose, sum and date are mapped to views here.
        HistoryFieldValue(date = "01.03.2024 10:00", title = "Speeding", details = "Fine", sum = "280.00 ₽").bind(parent, binding)
        binding.executePendingBindings()
        assertEquals("Speeding", binding.titleView.text.toString())
        assertEquals("280.00 ₽", binding.valueView.text.toString())
        assertEquals("01.03.2024 10:00", binding.descriptionView.text.toString())
    }

    /** Cancelling a document's deletion brings the delete action back to the menu. */
    @Test
    fun cancelledDeletionBringsTheDeleteActionBack() {
        // The service is needed only to build ChargesRepositoryImp; the test's asserts read only
        // the menu and dialog state.
        val service = Retrofit.Builder().baseUrl("http://localhost/").build().create(ChargesService::class.java)
        val vm = FineEditDocumentViewModel(SavedStateHandle(), ChargesRepositoryImp(service, AppContextProviderImp(app), Gson()), AppContextProviderImp(app))
        // Choosing the first menu item hides the menu and posts a dialog, which the next lines
        // rely on.
        vm.onMenuItem1Selected()
        assertEquals(false, vm.menuVisible().value)
        // The dialog and its cancel callback must both be set, or the !! throws and fails the
        // test.
        vm.dialog().value!!.onCancelClick!!()
        assertEquals(true, vm.menuVisible().value)
    }
}
