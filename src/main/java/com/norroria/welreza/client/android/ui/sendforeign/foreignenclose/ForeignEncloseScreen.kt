/*
 * Hosts the foreign-shipment declaration screen, where the user edits a list of enclosed items in
 * a RecyclerView driven by ForeignEncloseAdapter. Taps, adapter callbacks and recognised activity
 * results are all forwarded as actions to ForeignEnclosePm. bindPresentationModel subscribes the
 * screen to the pm's states and commands, which update the adapter, show dialogs, open pickers or
 * finish the activity with the item list. Country, currency and TN VAD code pickers are started
 * for a result under separate request codes, and their answers return to pm actions through
 * onActivityResult. Bottom-sheet help dialogs report their secondary button through
 * onSecondaryButtonClicked.
 */
package com.norroria.welreza.client.android.ui.sendforeign.foreignenclose

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.DrawableColorRes
import com.norroria.welreza.client.android.databinding.ActivityForeignEncloseBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.common_files.SimpleWebViewActivity
import com.norroria.welreza.client.android.ui.sendforeign.itemselect.ItemSelectScreen
import com.norroria.welreza.client.android.ui.sendforeign.itemselect.ItemSelect
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.DaggerSendForeignComponent
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.SendForeignComponent
import com.norroria.welreza.client.android.ui.sendforeign.tnvadcode.TnVadCodeSearchScreen
import com.norroria.welreza.client.android.ui.sendforeign.tnvadcode.TnVadCodeSearchScreen.Companion.TnVadCodeSearchScreenData
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm
import com.norroria.welreza.client.android.ui.shared.view.IdTextSource
import com.norroria.welreza.client.android.ui.shared.view.SpannableTextSource
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.sendpackage.ForeignEncloseListItem
import ru.welreza.android.utils.UiUtils
import ru.welreza.android.utils.extensions.applyBoldSpans
import ru.welreza.android.utils.extensions.applyClickableSpans
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.dpToPx
import ru.welreza.android.utils.extensions.hideKeyboard
import ru.welreza.entities.sendpackage.AddressType
import java.io.Serializable

/**
 * Implements the bottom-sheet secondary-button listener so that help dialogs shown from this
 * activity can call back with the request code they were created with.
 */
class ForeignEncloseScreen : ActivityScreen<ForeignEnclosePm, ActivityForeignEncloseBinding>(),
    BottomSheetDialog.OnBottomSheetDialogSecondaryButtonClickListener {

    /**
     * Built in onCreate before super.onCreate. It must not be read earlier, because lateinit
     * throws on access before assignment.
     */
    private lateinit var sendForeignComponent: SendForeignComponent

    companion object {
        /**
         * Key under which createIntent stores the EncloseScreenData. createPresentationModel reads
         * it back under the same key.
         */
        private const val EXTRA_ENCLOSE_SCREEN_DATA = "encloseScreenData"
        /**
         * Keys 62 and 63 are written into the result Intent by finishWithResult. Keys 64 to 66 are
         * read from the results of launched screens, so they must match what those screens write.
         */
        private const val EXTRA_ADDED_ITEMS = "itemsAdded"
        private const val EXTRA_CURRENCY = "currency"
        private const val EXTRA_ADDRESS_SUGGESTION_RESULT = "addressSuggestionResult"
        private const val EXTRA_SELECTED_ITEM_ID = "selected_item_id"
        private const val EXTRA_SELECTED_TN_VAD_CODE_ID = "SELECTED_TN_VAD_CODE_ID"

        /**
         * Codes 1001, 1002 and 1005 identify activity results in onActivityResult. Codes 1003 and
         * 1004 tell the bottom-sheet dialogs apart in onSecondaryButtonClicked. All five are
         * distinct so neither dispatcher can confuse them.
         */
        private const val REQUEST_COUNTRY_CODE = 1001
        private const val REQUEST_SELECT_CURRENCY = 1002
        private const val DIALOG_REQUEST_POST_RULES = 1003
        private const val DIALOG_REQUEST_TN_VAD_CODE = 1004
        private const val REQUEST_EDIT_TN_VAD_CODE = 1005

        /**
         * This is the only shown way to supply EXTRA_ENCLOSE_SCREEN_DATA. Starting the activity
         * without it makes the cast in createPresentationModel fail.
         */
        fun createIntent(context: Context, encloseScreenData: EncloseScreenData): Intent =
            Intent(
                context,
                ForeignEncloseScreen::class.java,
            ).putExtra(
                EXTRA_ENCLOSE_SCREEN_DATA,
                encloseScreenData
            )

        /**
         * Serializable so it can travel as an Intent extra. The whole object, currency list
         * included, is handed to ForeignEnclosePm.
         */
        data class EncloseScreenData(
            val maxWeight: Double,
            val currencyList: List<ItemSelect>,
            val selectedCurrencyId: String,
            val maxPrice: Int,
            val maxItemsCount: Int,
            val rate: Double,
            val hasTnVadCodeRequiredOption: Boolean,
            val countryId: Int,
        ) : Serializable
    }

    /**
     * Created lazily so the adapter's callbacks, which reach pm, exist only once the screen is in
     * use. The same instance is attached in onCreate and mutated by the pm bindings.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * The six lambdas fill the adapter's constructor parameters by position. Each one only
     * forwards to a screen method that pushes into one pm action, so reordering them reroutes
     * events to different actions.
     */
    private fun createAdapter() = ForeignEncloseAdapter(
        { onItemClicked(it) },
        { position, item -> onItemDataChanged(position, item) },
        { onItemDeleteClicked(it) },
        { onAddCountryClicked() },
        { onSecondaryActionClicked() },
        { onItemDismissed(it) },
    )

    /**
     * Applies a TN VAD code emitted by tnvadCodeCommand to the adapter row at the given position.
     */
    private fun ForeignEnclosePm.onItemTnvadCodeChanged(it: ForeignEnclosePm.ItemTnvadCodeData) {
        adapter.updateTnVadCode(it.position, it.tnvadCode)
    }

    /**
     * Uses AppActivity.startForResult with a screen contract rather than startActivityForResult.
     * The result still arrives in onActivityResult under REQUEST_EDIT_TN_VAD_CODE.
     */
    private fun openTnVadCodeSearch(it: TnVadCodeSearchScreenData) {
        AppActivity.startForResult(
            this,
            TnVadCodeSearchScreen.createScreenContract(it),
            REQUEST_EDIT_TN_VAD_CODE
        )
    }

    /**
     * Shared exit path for both the cancel and OK outcomes. It returns the item list together with
     * the current currency code.
     */
    private fun finishWithResult(resultCode: Int, list: List<ForeignEncloseListItem>) {
        setResult(
            resultCode,
            Intent().apply {
                // The list is copied into an ArrayList because putExtra accepts a concrete
                // Serializable list, not the List interface.
                putExtra(EXTRA_ADDED_ITEMS, ArrayList(list))
                putExtra(EXTRA_CURRENCY, pm.currencyCodeState.value)
            },
        )
        // Hides the keyboard before finishing so it does not stay open over the previous screen.
        hideKeyboard()
        finish()
    }

    /**
     * First adapter callback. It forwards the index to removeItemAction.
     */
    private fun onItemClicked(i: Int) {
        pm.removeItemAction.consumer
            .accept(i)
    }

    /**
     * Second adapter callback. It sends the position paired with the edited row data to
     * itemUpdateAction.
     */
    private fun onItemDataChanged(i: Int, item: ForeignEncloseAdapter.ItemData) {
        pm.itemUpdateAction.consumer
            .accept(i to item)
    }

    /**
     * Third adapter callback. It forwards the index to countryPickAction.
     */
    private fun onItemDeleteClicked(i: Int) {
        pm.countryPickAction.consumer
            .accept(i)
    }

    /**
     * Fourth adapter callback. It takes no position and fires itemNameHelpAction.
     */
    private fun onAddCountryClicked() {
        pm.itemNameHelpAction.consumer.accept(Unit)
    }

    /**
     * Fifth adapter callback. It fires tnvadHelpAction.
     */
    private fun onSecondaryActionClicked() {
        pm.tnvadHelpAction.consumer.accept(Unit)
    }

    /**
     * Sixth adapter callback. It forwards the index to tnvadPickAction.
     */
    private fun onItemDismissed(i: Int) {
        pm.tnvadPickAction.consumer.accept(i)
    }

    /**
     * Routes the secondary button by the request code given to BottomSheetDialog.newInstance. A
     * code outside 1003 and 1004 is ignored.
     */
    override fun onSecondaryButtonClicked(resultCode: Int) {
        when (resultCode) {
            DIALOG_REQUEST_POST_RULES -> {
                pm.postRulesHelpAction.consumer.accept(Unit)
            }
            DIALOG_REQUEST_TN_VAD_CODE -> {
                pm.tnvadHelpLinkAction.consumer.accept(Unit)
            }
        }
    }

    /**
     * Calls enableCustomInsets first, then builds and injects the Dagger component. Injection
     * happens before super.onCreate, so whatever the base class sets up in onCreate can already
     * use the injected members.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()

        sendForeignComponent = DaggerSendForeignComponent.newBuilder()
            .presentationComponent(applicationContext.getPresentationComponent())
            .activityModule(ActivityModule(this))
            .build()
            .also { it.injectForeignEnclose(this) }
        super.onCreate(savedInstanceState)
        with(binding) {
            // Both the title and the extra toolbar button are set before the list is attached.
            toolbar.title = resources.getString(R.string.send_foreign_enclose_item_declaration_title)
            addSendReadyButton()
            items.layoutManager = LinearLayoutManager(items.context)
            items.adapter = adapter

            // Makes the instruction text clickable in the xenon colour. A tap goes to
            // onInfoLinkClick, which fires instructionsAction.
            val text = applyClickableSpans(SpannedString(getText(R.string.send_foreign_instruction)),
                createClickableSpan(
                    this@ForeignEncloseScreen::onInfoLinkClick,
                    ContextCompat.getColor(this@ForeignEncloseScreen, R.color.common_xenon),
                )
            )
            // Link support is enabled on the banner so the clickable span receives touches.
            infoBanner.setTextBody1(text)
            infoBanner.setTextBody1HasLinks(true)
        }
    }

    /**
     * Adds a second button into the toolbar, separate from binding.addItemButton. Its click fires
     * doneAction. It is 36dp tall with an 8dp end margin, converted to pixels, and is placed at
     * the end by Toolbar gravity.
     */
    private fun ActivityForeignEncloseBinding.addSendReadyButton() {
        val addItemButton = AppCompatButton(this@ForeignEncloseScreen).apply {
            text = this@ForeignEncloseScreen.getString(R.string.send_ready)
            layoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(36))
                .apply {
                    setMargins(0, 0, UiUtils.dpToPx(context, 8f).toInt(), 0)
                    gravity = Gravity.END
                }
            background = AppCompatResources.getDrawable(context, R.drawable.btn_small_radius_blue)
            TextViewCompat.setTextAppearance(
                this,
                R.style.TextAppearance_WelreZa_CaptionMedium
            )
            setTextColor(ContextCompat.getColor(context, R.color.grayscale_blanc))
            gravity = Gravity.CENTER
            isAllCaps = false
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            // Zero padding keeps the caption centred inside the fixed 36dp height.
            setPadding(0, 0, 0, 0)
            setOnClickListener(this@ForeignEncloseScreen::onSendReadyClick)
        }
        toolbar.addView(addItemButton)
    }

    private fun onSendReadyClick(view: View) {
        pm.doneAction.consumer.accept(Unit)
    }

    private fun onInfoLinkClick(view: View) {
        pm.instructionsAction.consumer.accept(Unit)
    }

    /**
     * Bound in bindPresentationModel to the toolbar navigation icon. It fires refreshItemsAction
     * and does not call finish here.
     */
    private fun onNavigationClick(pm: ForeignEnclosePm, view: View) {
        pm.refreshItemsAction.consumer
            .accept(Unit)
    }

    /**
     * Runs inside pm.run, so an unqualified "this" is the pm. Screen members are therefore
     * referenced as this@ForeignEncloseScreen, and the ForeignEnclosePm extension functions can be
     * called directly.
     */
    override fun bindPresentationModel(pm: ForeignEnclosePm) = pm.run {
        binding.toolbar.setNavigationOnClickListener { view -> onNavigationClick(this, view) }
        displayedItemsCommand.bindTo(this@ForeignEncloseScreen::updateItems)
        currencyCodeState.bindTo(this@ForeignEncloseScreen::updateCurrency)
        // The add-item button's enabled flag follows canAddItemState. Its clicks go to
        // addItemAction.
        canAddItemState.bindTo { binding.addItemButton.isEnabled = it }
        binding.addItemButton.clicks().bindTo { onAddItemClick(it) }
        // Both finishing commands carry the item list. itemsUpdatedCommand ends the screen with
        // RESULT_CANCELED, and validItemsCommand ends it with RESULT_OK.
        itemsUpdatedCommand.bindTo { finishAsCanceled(it) }
        validItemsCommand.bindTo { finishAsOk(it) }
        removeItemCommand.bindTo { position ->
            adapter.removeItem(position)
        }
        // The pair holds the new row data first and a position second. The row is added at once,
        // and the scroll is posted so it runs after the current frame's work, once the
        // RecyclerView has had a chance to lay out the added row.
        openItemDetailCommand.bindTo { pair ->
            adapter.addItem(pair.first)
            binding.items.post {
                scrollToItem(pair.second to pair.first)
            }
        }
        // These two commands are bound through their observable, so each emission launches a
        // screen: the instruction web page or the country suggestion picker.
        instructionsTextCommand.observable.bindTo(this@ForeignEncloseScreen::openInstructionPage)
        countryCodeCommand.observable.bindTo(this@ForeignEncloseScreen::startAddressSuggest)
        // Writes a picked country into the adapter row named by the emitted position.
        countryDataCommand.bindTo { onCountrySelected(it) }

        // Each of the three DialogControl bindings gets a factory that returns a Dialog. The
        // factory's buttons either dismiss the control or send a result back to the pm.
        weightExcessDialog.bindTo(this@ForeignEncloseScreen::showWeightError)
        currencyExcessDialog.bindTo(this@ForeignEncloseScreen::showOversizeError)
        costExcessDialog.bindTo(this@ForeignEncloseScreen::showCostError)

        // costExcessPositionCommand clears the cost of the emitted row, and
        // weightExcessPositionCommand clears its weight.
        costExcessPositionCommand.bindTo(this@ForeignEncloseScreen::onItemRemoved)
        weightExcessPositionCommand.bindTo(this@ForeignEncloseScreen::onItemUpdated)
        // The emitted currency list is shown in ItemSelectScreen. The choice comes back under
        // REQUEST_SELECT_CURRENCY.
        screenDataCommand.bindTo { startCurrencySelect(it) }
        // Emits the positions that failed length validation, so those rows can be marked.
        lengthErrorPositionsCommand.bindTo(this@ForeignEncloseScreen::showItems)
        itemNameHelpCommand.bindTo(this@ForeignEncloseScreen::showItemDescriptionDialog)
        tnvadHelpCommand.bindTo(this@ForeignEncloseScreen::showTnVadCodeInfoDialog)
        // The url is asserted non-null, so a null emission throws here.
        helpUrlCommand.bindTo { openWebPage(it!!) }
        tnvadCodeCommand.bindTo { onItemTnvadCodeChanged(it) }
        openTnvadSearchCommand.observable.bindTo(this@ForeignEncloseScreen::openTnVadCodeSearch)
    }

    private fun onAddItemClick(it: Unit) {
        pm.addItemAction.consumer
            .accept(it)
    }

    private fun ForeignEnclosePm.finishAsCanceled(it: List<ForeignEncloseListItem>) {
        this@ForeignEncloseScreen.finishWithResult(Activity.RESULT_CANCELED, it)
    }

    private fun ForeignEnclosePm.finishAsOk(it: List<ForeignEncloseListItem>) {
        this@ForeignEncloseScreen.finishWithResult(Activity.RESULT_OK, it)
    }

    /**
     * Scrolls the outer scroll view to the row's top plus the add button's height and vertical
     * margins. For example, a row top of 400px, a button height of 48px and margins of 8px and 8px
     * give 400 + 48 + 16 = 464.
     */
    private fun scrollToItem(
        pair: Pair<Int, ForeignEncloseAdapter.ItemData>,
    ) {
        // getChildAt indexes the RecyclerView's attached child views, using the int from the pair.
        val itemView = binding.items.getChildAt(pair.first)
        val paddingView = binding.addItemButton
        val viewsPadding = paddingView.height +
                ((paddingView.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { it.topMargin + it.bottomMargin } ?: 0)

        binding.scrollView.smoothScrollTo(0, itemView.top + viewsPadding)
    }

    /**
     * Opens SimpleWebViewActivity with the instruction title, the url emitted by the pm and one
     * more string resource id.
     */
    private fun openInstructionPage(it: String) {
        startActivity(
            SimpleWebViewActivity.newUrlIntent(
                this,
                resources.getString(R.string.making_parcel_title_instruction),
                it,
                R.string.ym_location_declaration_instruction
            )
        )
    }

    /**
     * Launches the address suggester in FOREIGN_COUNTRY mode. The emitted string goes into
     * AddressData as the FROM, REGULAR entry. The result returns under REQUEST_COUNTRY_CODE.
     */
    private fun startAddressSuggest(it: String) {
        startActivityForResult(
            AddressSuggestScreen.buildIntent(
                this,
                SendPackagePm.AddressData(
                    AddressSuggestionResult.FromToAddressType.FROM,
                    AddressType.REGULAR,
                    it,
                ),
                AddressSuggestScreen.ScreenType.FOREIGN_COUNTRY,
            ),
            REQUEST_COUNTRY_CODE,
        )
    }

    private fun ForeignEnclosePm.onCountrySelected(it: ForeignEnclosePm.ItemCountryData) {
        adapter.setItemCountry(it.position, it.countryData)
    }

    private fun updateItems(it: List<ForeignEncloseAdapter.ItemData>) {
        adapter.initItems(it)
    }

    /**
     * Setting the currency on the adapter is how the currencyCodeState value reaches the rows.
     */
    private fun updateCurrency(it: String) {
        adapter.currency = it
    }

    private fun showWeightError(message: String, dc: DialogControl<String, Unit>) = createWeightExceededDialog(
        message,
        dc,
    )

    /**
     * Has a single positive button, which only dismisses the DialogControl and sends nothing back.
     */
    private fun createWeightExceededDialog(message: String, dc: DialogControl<String, Unit>): Dialog {
        return AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.send_foreign_error_total_weight_excess))
            .setMessage(message)
            .setPositiveButton(resources.getString(R.string.clear)) { dialog, which ->
                onWeightDialogCleared(dc, dialog, which)
            }
            .create()
    }

    private fun onWeightDialogCleared(dc: DialogControl<String, Unit>, dialog: DialogInterface, idx: Int) {
        dc.dismiss()
    }

    private fun showOversizeError(message: String, dc: DialogControl<String, Unit>) = createCostExceededDialog(
        message,
        dc,
    )

    /**
     * Bound to currencyExcessDialog. Its positive button sends Unit back through the
     * DialogControl. The negative button does nothing in this code beyond AlertDialog's own
     * dismissal on a button click.
     */
    private fun createCostExceededDialog(message: String, dc: DialogControl<String, Unit>): Dialog {
        return AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.send_foreign_error_total_cost_excess_title))
            .setMessage(message)
            .setPositiveButton(resources.getString(R.string.send_foreign_error_total_cost_change_currency)) { dialog, which ->
                onChangeCurrencyClicked(dc, dialog, which)
            }
            .setNegativeButton(resources.getString(R.string.cancel)) { dialog, which ->
                onDialogCancelled(dialog, which)
            }
            .create()
    }

    private fun onChangeCurrencyClicked(dc: DialogControl<String, Unit>, dialog: DialogInterface, idx: Int) {
        dc.sendResult(Unit)
    }

    private fun onDialogCancelled(dialog: DialogInterface, idx: Int) {
        // do nothing
    }

    private fun showCostError(message: String, dc: DialogControl<String, Unit>) = createCostClearDialog(
        message,
        dc,
    )

    /**
     * Bound to costExcessDialog. Like the weight dialog, its only button dismisses the control
     * without a result.
     */
    private fun createCostClearDialog(message: String, dc: DialogControl<String, Unit>): Dialog {
        return AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.send_foreign_error_total_cost_excess_title))
            .setMessage(message)
            .setPositiveButton(resources.getString(R.string.clear)) { dialog, which ->
                onCostClearConfirmed(dc, dialog, which)
            }
            .create()
    }

    private fun onCostClearConfirmed(dc: DialogControl<String, Unit>, dialog: DialogInterface, idx: Int) {
        dc.dismiss()
    }

    private fun onItemRemoved(i: Int) {
        adapter.resetItemCost(i)
    }

    private fun onItemUpdated(i: Int) {
        adapter.resetItemWeight(i)
    }

    /**
     * Passes currencyCodeState.valueOrNull, so the picker can open before any currency code
     * exists, with nothing preselected.
     */
    private fun ForeignEnclosePm.startCurrencySelect(it: List<ItemSelect>) {
        startActivityForResult(
            ItemSelectScreen.createIntent(
                this@ForeignEncloseScreen,
                getString(R.string.send_foreign_currency_title),
                it,
                currencyCodeState.valueOrNull
            ),
            REQUEST_SELECT_CURRENCY
        )
    }

    /**
     * Hides the keyboard first, then highlights the rows at the given positions.
     */
    private fun showItems(it: List<Int>) {
        hideKeyboard()
        adapter.markInvalidItems(it)
    }

    /**
     * Both help sheets use the class name as their fragment tag. Their request codes are what
     * onSecondaryButtonClicked uses to tell them apart.
     */
    private fun showItemDescriptionDialog(it: Unit) {
        // Bold spans are applied to the description text before it is wrapped for the sheet.
        val spannedInfo =
            applyBoldSpans(SpannedString(getText(R.string.send_foreign_item_name_more_info_dialog_description)))
        BottomSheetDialog.newInstance(
            BottomSheetDialog.Companion.BottomSheetDialogConfig(
                description = SpannableTextSource(spannedInfo),
                secondaryButtonText = IdTextSource(R.string.send_foreign_more_info_dialog_button_text),
            ),
            DIALOG_REQUEST_POST_RULES,
        ).show(
            supportFragmentManager,
            BottomSheetDialog::class.java.name
        )
    }

    private fun showTnVadCodeInfoDialog(it: Unit) {
        BottomSheetDialog.newInstance(
            BottomSheetDialog.Companion.BottomSheetDialogConfig(
                icon = DrawableColorRes(
                    R.drawable.ic36_sign_question,
                    R.color.grayscale_stone,
                    false,
                ),
                title = IdTextSource(R.string.send_foreign_tn_vad_code_more_info_dialog_title),
                description = IdTextSource(R.string.send_foreign_tn_vad_code_more_info_dialog_description),
                secondaryButtonText = IdTextSource(R.string.send_foreign_more_info_dialog_button_text),
            ),
            DIALOG_REQUEST_TN_VAD_CODE,
        ).show(
            supportFragmentManager,
            BottomSheetDialog::class.java.name
        )
    }

    private fun openWebPage(it: String) {
        startActivity(
            WebViewActivity.createIntent(
                this,
                "",
                it
            )
        )
    }

    /**
     * The view binding inflated here is what the binding property returns throughout the class.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityForeignEncloseBinding =
        ActivityForeignEncloseBinding.inflate(inflater)

    /**
     * The pm receives the EncloseScreenData from the launching Intent plus services from
     * presentationComponent. A missing or mistyped extra makes the cast throw.
     */
    override fun createPresentationModel(): ForeignEnclosePm =
        ForeignEnclosePm(
            presentationComponent.sendForeignPreferences(),
            presentationComponent.mobileApiRequestFactoryHelper(),
            intent.getSerializableExtra(EXTRA_ENCLOSE_SCREEN_DATA) as EncloseScreenData,
            presentationComponent.stringProvider(),
            presentationComponent.analyticsManager(),
            presentationComponent.settingsRepository(),
        )

    /**
     * Each branch handles only RESULT_OK with non-null data. Cancelled or empty results for these
     * codes, and any other code, fall through to super. A missing string extra reaches the pm
     * action as null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_COUNTRY_CODE && resultCode == Activity.RESULT_OK && data != null) {
            pm.countrySelectedAction.consumer
                .accept(data.getSerializableExtra(EXTRA_ADDRESS_SUGGESTION_RESULT) as AddressSuggestionResult)
        } else if (requestCode == REQUEST_SELECT_CURRENCY && resultCode == Activity.RESULT_OK && data != null) {
            pm.currencyChangedAction.consumer
                .accept(data.getStringExtra(EXTRA_SELECTED_ITEM_ID))
        } else if (requestCode == REQUEST_EDIT_TN_VAD_CODE && resultCode == Activity.RESULT_OK && data != null) {
            pm.tnvadSelectedAction.consumer
                .accept(data.getStringExtra(EXTRA_SELECTED_TN_VAD_CODE_ID))
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
