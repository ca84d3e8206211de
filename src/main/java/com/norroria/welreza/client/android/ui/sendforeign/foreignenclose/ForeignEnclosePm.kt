/*
 * Backs the customs-declaration item list screen. It keeps the enclosed items in one mutable list
 * state, and every emission of that state is saved to preferences and shown to the view as
 * ItemData. View actions (add, remove, edit, pick a country or code, done) become list changes,
 * commands and dialogs. An edit replaces the list only after it passes the cost and weight checks.
 * The country and code pickers work in two steps: the pick action stores the row position, and the
 * later selected action sends a command that pairs that position with the result.
 */
package com.norroria.welreza.client.android.ui.sendforeign.foreignenclose

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.sendforeign.ItemNameValidationResult
import com.norroria.welreza.client.android.ui.sendforeign.foreignenclose.ForeignEncloseAdapter.ItemData
import com.norroria.welreza.client.android.ui.sendforeign.foreignenclose.ForeignEncloseScreen.Companion.EncloseScreenData
import com.norroria.welreza.client.android.ui.sendforeign.isValidNumericId
import com.norroria.welreza.client.android.ui.sendforeign.itemselect.ItemSelect
import com.norroria.welreza.client.android.ui.sendforeign.sumPrimaryAmounts
import com.norroria.welreza.client.android.ui.sendforeign.sumSecondaryAmounts
import com.norroria.welreza.client.android.ui.sendforeign.tnvadcode.TnVadCodeSearchScreen.Companion.TnVadCodeSearchScreenData
import com.norroria.welreza.client.android.ui.sendforeign.validateItemName
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper
import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.sendpackage.ForeignCountryData
import ru.welreza.android.domain.model.sendpackage.ForeignEncloseListItem
import ru.welreza.android.domain.preferences.SendForeignPreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.formatNumber
import ru.welreza.android.utils.extensions.isGreaterThan
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.settings.Settings

class ForeignEnclosePm(
	private val sendForeignPreferences: SendForeignPreferences,
	private val mobileApiRequestFactoryHelper: MobileApiRequestFactoryHelper,
	private val encloseScreenData: EncloseScreenData,
	private val stringProvider: StringProvider,
	private val analyticsManager: AnalyticsManager,
	settingsRepository: SettingsRepository
) : ScreenPresentationModel() {

	/**
	 * Starts true, and bindActions sets it to false after sending the opening event, so that event
	 * is sent only while the saved value is still true.
	 */
	private val isFirstScreenOpeningState by savedState(true)
	private val encloseScreenDataState = PresentationModel.State(encloseScreenData)
	/**
	 * Starts from the screen data's selected currency, and currencyChangedAction replaces it
	 * later; the excess dialogs use it to format the maximum cost.
	 */
	val currencyCodeState = encloseScreenDataState.observable.toState { screenData ->
		screenData.selectedCurrencyId
	}

	/**
	 * Handlers often change this list in place and then accept the same instance again, so the
	 * subscriber in performCreate saves the list and redraws the view.
	 */
	private val itemsState = PresentationModel.State<MutableList<ForeignEncloseListItem>>()

	/**
	 * Set when a row's country picker opens and read when countrySelectedAction arrives, so the
	 * result reaches the same row.
	 */
	private val selectedCountryPositionState = PresentationModel.State<Int>()
	/**
	 * Same two-step role as the country position, for the code search.
	 */
	private val selectedTnvadPositionState = PresentationModel.State<Int>()
	val canAddItemState = PresentationModel.State<Boolean>()

	/**
	 * Maps fetched settings to the code-search flag; each ItemData built by toItemData takes its
	 * current value.
	 */
	private val settingsAllowedState = settingsRepository.fetchSettings()
		.toObservable()
		.toState { isDeclarationEnabled(it) }
	/**
	 * The value is always read from the constructor's screen data, whatever is emitted, and is
	 * passed to isIncomplete in the add, clear and validate checks.
	 */
	private val itemsDeletableState = encloseScreenDataState.observable.toState {
		encloseScreenData.hasTnVadCodeRequiredOption
	}

	val instructionsAction = PresentationModel.Action<Unit>()
	val addItemAction = PresentationModel.Action<Unit>()
	val removeItemAction = PresentationModel.Action<Int>()
	val itemUpdateAction = PresentationModel.Action<Pair<Int, ItemData>>()
	val countryPickAction = PresentationModel.Action<Int>()
	val tnvadPickAction = PresentationModel.Action<Int>()
	val countrySelectedAction = PresentationModel.Action<AddressSuggestionResult>()
	val currencyChangedAction = PresentationModel.Action<String>()
	val tnvadSelectedAction = PresentationModel.Action<String>()
	val refreshItemsAction = PresentationModel.Action<Unit>()
	private val clearEmptyItemsAction = PresentationModel.Action<Unit>()
	val doneAction = PresentationModel.Action<Unit>()
	val itemNameHelpAction = PresentationModel.Action<Unit>()
	val tnvadHelpAction = PresentationModel.Action<Unit>()
	val postRulesHelpAction = PresentationModel.Action<Unit>()
	val tnvadHelpLinkAction = PresentationModel.Action<Unit>()

	val displayedItemsCommand = PresentationModel.Command<List<ItemData>>()
	val instructionsTextCommand = PresentationModel.Command<String>()
	val openItemDetailCommand = PresentationModel.Command<Pair<ItemData, Int>>()
	val removeItemCommand = PresentationModel.Command<Int>()
	val countryCodeCommand = PresentationModel.Command<String>()
	val countryDataCommand = PresentationModel.Command<ItemCountryData>()
	val tnvadCodeCommand = PresentationModel.Command<ItemTnvadCodeData>()
	val costExcessPositionCommand = PresentationModel.Command<Int>()
	val weightExcessPositionCommand = PresentationModel.Command<Int>()
	val screenDataCommand = PresentationModel.Command<List<ItemSelect>>()
	val itemsUpdatedCommand = PresentationModel.Command<List<ForeignEncloseListItem>>()
	val validItemsCommand = PresentationModel.Command<List<ForeignEncloseListItem>>()
	val lengthErrorPositionsCommand = PresentationModel.Command<List<Int>>()
	val itemNameHelpCommand = itemNameHelpAction.observable
		.throttleUi()
		.toCommand()
	val tnvadHelpCommand = tnvadHelpAction.observable
		.throttleUi()
		.toCommand()
	/**
	 * Both help links are throttled on their own and mapped to a fixed page address, so one
	 * command opens either page.
	 */
	val helpUrlCommand = Observable.merge(
		postRulesHelpAction.observable
			.throttleUi()
			.map(::getPostRulesUrl),
		tnvadHelpLinkAction.observable
			.throttleUi()
			.map(::getTnvadUrl)
	).toCommand()
	val openTnvadSearchCommand = PresentationModel.Command<TnVadCodeSearchScreenData>()
	val weightExcessDialog = dialogControl<String, Unit>()
	val costExcessDialog = dialogControl<String, Unit>()
	val currencyExcessDialog = dialogControl<String, Unit>()

	override fun performCreate() {
		super.performCreate()
		// Each list emission is saved first, then canAdd and the displayed rows are worked out
		// again; for example, with maxItemsCount 5, five items give false and four give true.
		itemsState.observable
			.doOnNext { sendForeignPreferences.saveForeignItems(it) }
			.untilDestroy {
				// -1 means the number of items is not limited
				canAddItemState.acceptValue(
					encloseScreenData.maxItemsCount == -1 ||
						itemsState.value.size < encloseScreenData.maxItemsCount
				)
				displayedItemsCommand.acceptValue(itemsState.value.map { toItemData(it) }.toMutableList())
			}
		// Attached after the subscriber above, so the stored list at once produces the first
		// canAdd value and display.
		itemsState.acceptValue(sendForeignPreferences.getForeignItems().toMutableList())

		doneAction.observable
			.throttleUi()
			.map { itemsState.value }
			.untilDestroy { items ->
				if (validateItems(items)) {
					validItemsCommand.acceptValue(items)
				}
			}

		currencyChangedAction.observable
			.bindToState(currencyCodeState)

		refreshItemsAction.observable
			.throttleUi()
			.untilDestroy {
				itemsUpdatedCommand.acceptValue(itemsState.value)
			}

		// Drops incomplete items, and if none remain it puts back one blank item, so the list is
		// never left empty.
		clearEmptyItemsAction.observable.untilDestroy {
			itemsState.value
				.filterNot { it.isIncomplete(itemsDeletableState.value) }
				.toMutableList()
				.run {
					if (isEmpty()) {
						itemsState.acceptValue(mutableListOf(ForeignEncloseListItem()))
					} else {
						itemsState.acceptValue(this)
					}
					itemsUpdatedCommand.acceptValue(itemsState.value)
				}
		}

		addItemAction.observable
			.throttleUi()
			.untilDestroy {
				// No new row is added while any item is incomplete; otherwise a blank item is
				// appended and its detail opens at the new last index, for example index 2 when
				// there were two items.
				if (itemsState.value.any { it.isIncomplete(itemsDeletableState.value) }) {
					firstDialog.show(stringProvider.getString(R.string.send_foreign_empty_item_error))
				} else {
					itemsState.value.add(ForeignEncloseListItem())
					itemsState.acceptValue(itemsState.value)
					openItemDetailCommand.acceptValue(
						Pair(
							toItemData(
								itemsState.value
									.last()
							), itemsState.value.lastIndex
						)
					)
				}
			}

		// The view is told about the removal first; when only one item is left it is cleared
		// rather than removed, so at least one row always remains.
		removeItemAction.observable
			.throttleUi()
			.untilDestroy { pos ->
				removeItemCommand.acceptValue(pos)
				if (itemsState.value.size == 1) {
					itemsState.value.first().clear()
				} else {
					itemsState.value.removeAt(pos)
				}
				itemsState.acceptValue(itemsState.value)
			}

		// Works on a copy with the edited position replaced, so the stored list stays as it was if
		// handleExcessValidation rejects the edit.
		itemUpdateAction.observable
			.map { (pos, data) ->
				val items = mutableListOf<ForeignEncloseListItem>()
				items.addAll(itemsState.value)
				items[pos] = toListItem(data)
				Pair(pos, items)
			}
			.untilDestroy { (pos, items) ->
				if (handleExcessValidation(pos, items).not()) {
					itemsState.acceptValue(items)
				}
			}

		countryPickAction.observable
			.untilDestroy { pos: Int ->
				selectedCountryPositionState.acceptValue(pos)
				// An item with no country yet sends an empty name to the picker.
				val countryName = itemsState.value.get(pos).countryData?.countryName ?: ""
				countryCodeCommand.acceptValue(countryName)
			}

		tnvadPickAction.observable
			.throttleUi()
			.untilDestroy { pos: Int ->
				selectedTnvadPositionState.acceptValue(pos)
				openTnvadSearchCommand.acceptValue(
					TnVadCodeSearchScreenData(
						encloseScreenDataState.value.countryId,
						itemsState.value.get(pos).tnVadCode
					)
				)
			}

		// Builds the country from the suggestion's address text and country id and tags it with
		// the stored position; the item list itself is not changed here.
		countrySelectedAction.observable
			.untilDestroy {
				countryDataCommand.acceptValue(
					ItemCountryData(
						selectedCountryPositionState.value, ForeignCountryData(
							it.address.address, it.address.countryId
						)
					)
				)
			}

		tnvadSelectedAction.observable
			.untilDestroy {
				tnvadCodeCommand.acceptValue(
					ItemTnvadCodeData(selectedTnvadPositionState.value, it)
				)
			}

		instructionsAction.observable
			.map {
				// The instructions command receives a URL built from this key, not the text
				// itself.
				mobileApiRequestFactoryHelper.buildUrl("instructions.filling.declaration")
			}
			.bindToConsumer(consumerOf(instructionsTextCommand))

		bindActions()
	}

	/**
	 * Sends the opening event once, then adds analytics-only subscriptions to actions that
	 * performCreate also handles, each throttled the same way.
	 */
	private fun bindActions() {
		if (isFirstScreenOpeningState.value) {
			analyticsManager.reportTimedEvent(
				"Экран таможенной декларации",
				"self",
				"открытие_экрана"
			)
			isFirstScreenOpeningState.acceptValue(false)
		}
		// This is a second subscription to doneAction, used only for analytics; validation is
		// handled separately in performCreate.
		doneAction.observable
			.throttleUi()
			.untilDestroy {
				analyticsManager.reportTimedEvent(
					"Экран таможенной декларации",
					"кнопка \"Готово\"",
					"тап"
				)
			}
		addItemAction.observable
			.throttleUi()
			.untilDestroy {
				analyticsManager.reportTimedEvent(
					"Экран таможенной декларации",
					"кнопка \"Добавить товар\"",
					"тап"
				)
			}
		itemNameHelpAction.observable
			.throttleUi()
			.untilDestroy {
				analyticsManager.reportTimedEvent(
					"Экран таможенной декларации",
					"иконка \"Подробнее\" в поле \"Подробнее о наименовании товара\"",
					"тап"
				)
			}
		tnvadHelpAction.observable
			.throttleUi()
			.untilDestroy {
				analyticsManager.reportTimedEvent(
					"Экран таможенной декларации",
					"иконка \"Подробнее\" в поле \"Код ТН ВЭД\"",
					"тап"
				)
			}
		Observable.merge(
			postRulesHelpAction.observable
				.throttleUi(),
			tnvadHelpLinkAction.observable
				.throttleUi()
		).untilDestroy {
			analyticsManager.reportTimedEvent(
				"Экран таможенной декларации",
				"кнопка \"Подробнее\" в диалоге с описанием правил заполнения полей",
				"тап"
			)
		}
	}

	private fun toListItem(itemData: ItemData) = ForeignEncloseListItem(
		itemData.name,
		itemData.countryData,
		itemData.count,
		itemData.cost,
		itemData.weight,
		itemData.tnVadCode
	)

	/**
	 * The name-length error starts cleared. The code search comes from the latest fetched settings.
	 */
	private fun toItemData(listItem: ForeignEncloseListItem) = ItemData(
		listItem.name,
		listItem.countryData,
		listItem.count,
		listItem.cost,
		listItem.weight,
		listItem.tnVadCode,
		isInputNameLengthError = false,
		isTnVadCodeSearchEnabled = settingsAllowedState.value
	)

	/**
	 * Returns true for an empty list or one where every item is empty. Otherwise any incomplete
	 * item shows the fill-data dialog, and name or code errors show the invalid-data dialog;
	 * either case returns false.
	 */
	private fun validateItems(items: MutableList<ForeignEncloseListItem>): Boolean {
		if (items.isNotEmpty()) {
			// True as soon as at least one item has content.
			val hasEmptyItems = items.any { !it.isEmpty() }
			if (hasEmptyItems) {
				// True when some item is incomplete; this check takes priority over name and code
				// errors.
				val hasNonEmptyItems = items.any { it.isIncomplete(itemsDeletableState.value) }
				val hasNameErrors = items.any {
					validateItemName(it.name, true) != ItemNameValidationResult.VALID
				}
				if (hasNameErrors) {
					// Length-error positions are sent whenever any name fails, whichever dialog
					// follows; for example, names valid, LENGTH_ERROR, valid give [1].
					val lengthErrorIndexes = mutableListOf<Int>()
					items.indices.forEach {
						if (validateItemName(
								items[it].name,
								true
							) == ItemNameValidationResult.LENGTH_ERROR
						) {
							lengthErrorIndexes.add(it)
						}
					}
					if (lengthErrorIndexes.isNotEmpty()) {
						lengthErrorPositionsCommand.acceptValue(lengthErrorIndexes)
					}
				}
				val hasCodeErrors = items.any { !isValidNumericId(it.tnVadCode) }
				if (hasNonEmptyItems) {
					firstDialog.show(stringProvider.getString(R.string.send_package_fill_data))
					return false
				} else if (hasNameErrors || hasCodeErrors) {
					secondDialog.show(
						Pair(
							stringProvider.getString(R.string.send_foreign_enclose_item_invalid_data_error_title),
							stringProvider.getString(R.string.send_foreign_enclose_item_invalid_data_error_desc)
						)
					)
					return false
				}
			}
		}
		return true
	}

	/**
	 * Runs the checks in order: the absolute cost cap, then the rate-converted limit, then weight.
	 * The first check that fails marks the position, shows its dialog and returns true, so the
	 * caller drops the edit.
	 */
	private fun handleExcessValidation(
		pos: Int,
		items: List<ForeignEncloseListItem>
	): Boolean {
		if (isTotalCostAboveMax(items)) {
			costExcessPositionCommand.acceptValue(pos)
			currencyExcessDialog.showForResult(
				stringProvider.getFormattedString(
					R.string.send_foreign_error_total_cost_currency_excess_description,
					maxCostInCurrency().formatCurrency(currencyCodeState.value)
				)
			).untilDestroy {
				// Closing the currency-excess dialog sends the currency list again, so another
				// currency can be chosen.
				screenDataCommand.acceptValue(encloseScreenDataState.value.currencyList)
			}
			return true
		} else if (isTotalCostExceeded(items)) {
			costExcessPositionCommand.acceptValue(pos)
			costExcessDialog.show(
				stringProvider.getFormattedString(
					R.string.send_foreign_error_total_cost_excess_description,
					maxCostInCurrency().formatCurrency(currencyCodeState.value)
				)
			)
			return true
		} else if (isTotalWeightExceeded(items)) {
			weightExcessPositionCommand.acceptValue(pos)
			weightExcessDialog.show(
				stringProvider.getFormattedString(
					R.string.send_foreign_error_total_weight_excess_description,
					encloseScreenData.maxWeight.formatNumber()
				)
			)
			return true
		}
		return false
	}

	// Max price converted by the rate, limited to 99999.99
	private fun maxCostInCurrency(): Double {
		// Example: maxPrice 20000 and rate 80 give 250.0. A negative result, such as maxPrice -1,
		// or a value above the cap is replaced by 99999.99.
		val cost = encloseScreenData.maxPrice / encloseScreenData.rate
		return if (cost > 99999.99 || cost < 0.0) 99999.99 else cost
	}

	/**
	 * A maxPrice of -1 turns this check off; otherwise the item total is multiplied by the rate,
	 * so a total of 300 at rate 80 gives 24000, which exceeds 20000.
	 */
	private fun isTotalCostExceeded(items: List<ForeignEncloseListItem>) =
		encloseScreenData.maxPrice != -1 &&
			items.sumPrimaryAmounts() * encloseScreenData.rate > encloseScreenData.maxPrice

	/**
	 * Compares the raw sum with the fixed cap, without applying the rate.
	 */
	private fun isTotalCostAboveMax(items: List<ForeignEncloseListItem>) =
		items.sumPrimaryAmounts().isGreaterThan(99999.99)

	/**
	 * Compares the summed secondary amounts with maxWeight, which the weight dialog also shows.
	 */
	private fun isTotalWeightExceeded(items: List<ForeignEncloseListItem>) =
		items.sumSecondaryAmounts().isGreaterThan(encloseScreenData.maxWeight)

	/**
	 * Sent to the view so it can put the chosen country on the stored row.
	 */
	data class ItemCountryData(val position: Int, val countryData: ForeignCountryData)

	/**
	 * Carries the stored row position and the code picked in the search.
	 */
	data class ItemTnvadCodeData(val position: Int, val tnvadCode: String)

	companion object {

		// Ignores the Unit argument; it takes one only so it can be passed to map as a function
		// reference.
		private fun getPostRulesUrl(unused: Unit) =
			"https://delivery.example/support/post-rules/customs-declaration?mobileview=true&utm_source=mobileapp"

		private fun getTnvadUrl(unused: Unit) =
			"https://delivery.example/support/export-tnved?mobileview=true&utm_source=mobileapp"

		// Only the code-search flag from settings is read.
		private fun isDeclarationEnabled(settings: Settings) = settings.isTnVadSearchEnabled
	}
}
