/*
 * Loads the user's payment cards when the screen is created, then adds a pay button and an offer
 * text line, and labels the button with the chosen card. The selected card uid lives in the
 * repository's card data. selectCard clears that uid first and writes it back only when it shows a
 * real card, so the "another card" choice or an empty list leaves it null. A uid returned from the
 * card-choosing screen goes through the same selectCard path. Subclasses decide what the button
 * click, the offer tap and the card-picker navigation do.
 */
package ru.welreza.payments.features.payment.ui

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import ru.welreza.payments.R
import ru.welreza.payments.base.domain.PaymentStartParamsRepository
import ru.welreza.payments.base.ui.BaseMenuViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.TextFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.payment.PaymentCard
import ru.welreza.payments.entities.payment.PaymentCardsList
import ru.welreza.payments.features.payment.domain.PaymentCardRepository
import ru.welreza.mobileapp.design.R as DesignR

/**
 * Subclasses supply the click handlers and the picker directions. cards stays null until the
 * onCreate call finishes, so until then the button's icon click does nothing.
 */
abstract class BaseCardWorkViewModel(
    private val paramsRepository: PaymentStartParamsRepository,
    private val paymentCardRepository: PaymentCardRepository,
    appContextProvider: AppContextProvider
) : BaseMenuViewModel(appContextProvider) {

    /**
     * Список доступных карт
     */
    private var cards: List<PaymentCard>? = null

    /**
     * The constructor property is private, so subclasses reach the repository only through this
     * getter.
     */
    protected fun getPaymentCardRepository() = paymentCardRepository

    /**
     * Called from onCreate with either the loaded list or, on failure, a default PaymentCardsList.
     * The button routes its click to the subclass and its icon click to the card picker.
     */
    private fun showCards(cardsList: PaymentCardsList) {
        cards = cardsList.cards
        addFields(
            listOf(
                ButtonFieldValue(
                    id = R.id.ps_button1,
                    text = MutableLiveData(
                        context.resources
                            .getString(R.string.ps_pay_online)
                    ),
                    horizontalMarginRes = R.dimen.ps_horizontal_margin,
                    action = ::onButtonClick,
                    onIconClickAction = { navigateToPayment() }
                ),
                TextFieldValue(
                    text = styledText(
                        R.string.ps_offer_agree,
                        R.string.ps_offer
                    ),
                    textAppearance = DesignR.style.TextAppearance_WelreZa_FootnoteSecondary,
                    textColorRes = DesignR.color.grayscale_carbon,
                    horizontalMarginRes = R.dimen.ps_horizontal_margin,
                    verticalMarginRes = R.dimen.ps_dimen_16dp,
                    gravity = Gravity.CENTER_HORIZONTAL,
                    data = "OFERTA",
                    action = ::showAdvice
                )
            ),
            primaryField = false
        )
        // This runs after addFields so the button field exists when selectCard looks it up.
        // It reselects the uid that was saved earlier.
        selectCard(paymentCardRepository.getCardData().cardUid)
    }

    private fun selectCard(selectedCardUid: String?) {
        // Clearing first means the "another card" choice, or a list with no card to show, never
        // leaves an old uid saved.
        saveSelectedCardUid(null)
        // The "another card" choice is recognised by comparing against the text of a string
        // resource, not against a card uid.
        if (selectedCardUid == context.getString(R.string.ps_another_card)) {
            // Выбрана «Другая карта»
            setFieldText(
                R.id.ps_button1,
                context.getString(R.string.ps_pay_simple),
                primaryField = false
            )
            (get(R.id.ps_button1, false) as ButtonFieldValue?)?.endDrawableRes?.let {
                it.value = R.drawable.ic24_finance_cardplaceholder_bg
            }
        } else {
            // Карта с указанным uid, а если её нет, то первая из списка
            val card = cards?.find { it.cardUid == selectedCardUid } ?: cards?.getOrNull(0)
            card?.let { cardInfo ->
                if (cardInfo.pan.length >= 6) {
                    val text = context.getString(
                        R.string.ps_pay_card,
                        cardInfo.pan.substring(cardInfo.pan.length - 6)
                    )
                    setFieldText(R.id.ps_button1, text, primaryField = false)
                }
                (get(R.id.ps_button1, false) as ButtonFieldValue?)?.endDrawableRes?.let {
                    // The brand is looked up in the shared logo map. A brand missing from the map
                    // gets the edit icon instead.
                    it.value = SelectCardDialogViewModel.getBrandLogos()[cardInfo.brand]
                        ?: DesignR.drawable.ic24_action_edit
                }
                // The uid is saved only after the button shows this card, so the stored uid
                // matches what the user sees.
                saveSelectedCardUid(cardInfo.cardUid)
            }
        }
    }

    /**
     * При нажатии на кнопку оплаты
     */
    protected abstract fun onButtonClick(viewFieldId: Any?)

    /**
     * При нажатии на текст оферты
     *
     * @param viewFieldId идентификатор текстового поля вызвавшего событие, либо любой другой объект,
     * который может помочь с идентификацией при общей обработке разных событий одного типа.
     */
    protected abstract fun showAdvice(viewFieldId: Any?)

    private fun navigateToPayment() {
        // The loaded cards are passed as an array to the subclass-built directions.
        cards?.let {
            navigation().value = buildPaymentNavDirections(it.toTypedArray())
        }
    }

    /**
     * Перейти на экран выбора карты
     */
    protected abstract fun buildPaymentNavDirections(
        cards: Array<PaymentCard>
    ): NavDirections

    /**
     * This is a read-modify-write via copy, so every other field of the stored card data is kept
     * and only cardUid changes.
     */
    private fun saveSelectedCardUid(cardUid: String?) {
        val payData = paymentCardRepository.getCardData()
        paymentCardRepository.saveCardData(payData.copy(cardUid = cardUid))
    }

    override fun onCreate() {
        super.onCreate()
        // The error path still calls showCards with an empty list, so the pay button and offer
        // text appear even when loading fails.
        processNetworkCall(
            action = {
                paymentCardRepository.observeCardData()
            },
            onSuccess = {
                showCards(it as PaymentCardsList)
            },
            onError = {
                showCards(PaymentCardsList())
            },
            callName = "GetCardsCall"
        )
    }

    /**
     * Результат фрагмента содержит uid выбранной карты
     */
    override fun onFragmentResult(result: Bundle) {
        // A missing key yields null, which selectCard treats as "no saved choice" and falls back
        // to the first card.
        val cardUid = result.getString("FRAGMENT_RESULT")
        selectCard(cardUid)
    }
}
