/*
 * Drives the confirmation screen for this payment. Each time callInProgress turns true, it loads
 * the saved cards, appends a pay button and an offer text, and then syncs the button with the
 * chosen card. The chosen card's uid lives in paymentCardRepository's card data, which
 * updateCardButton rewrites on each selection, including uids returned from the card list through
 * onFragmentResult. Tapping pay opens the payment-card route only when notPublicOfficial is true,
 * and otherwise shows the public-official dialog. The base class reads this screen's routes and
 * flags through the overrides.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.welreza.mobileapp.design.R as DesignR
import ru.welreza.payments.GosposhlinaNavGraphDirections
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.TextFieldValue
import ru.welreza.payments.data.analytics.trackEvent
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.payment.PaymentCard
import ru.welreza.payments.entities.payment.PaymentCardsList
import ru.welreza.payments.features.payment.domain.PaymentCardRepository
import ru.welreza.payments.features.payment.domain.TransferRepository
import ru.welreza.payments.features.payment.ui.ConfirmationViewModel
import ru.welreza.payments.features.payment.ui.SelectCardDialogViewModel
import ru.welreza.payments.tools.Log

@StabilityInferred(parameters = 0)
class ZagsConfirmationViewModel constructor(
  transferRepository: TransferRepository,
  paymentCardRepository: PaymentCardRepository,
  appContextProvider: AppContextProvider,
) : ConfirmationViewModel(transferRepository, paymentCardRepository, appContextProvider) {
  /**
   * This class only reads these flags, through the overrides below, and never changes them after
   * construction.
   */
  private var commissionEnabled: Boolean = false

  private var buttonEnabled: Boolean = false

  private val kbkRequired: Boolean = true

  /**
   * Holds the last loaded cards and stays null until showCards runs, so card lookup and
   * showCardList do nothing before then.
   */
  private var cards: List<PaymentCard>? = null
  private fun confirmPayment() {
    // notPublicOfficial must already hold a value, because it is unwrapped with !!.
    if (notPublicOfficial.value!!) {
      trackEvent(screenName.value, context.getString(R.string.ps_pay_simple), "тап")
      navigation().value = ZagsConfirmationFragmentDirections.paymentCardAction()
    } else {
      showPublicOfficialConfirmDialog()
    }
  }

  private fun updateCardButton(uid: String?) {
    // The saved uid is cleared first, so the other-card choice, or a missing or empty card list,
    // leaves no uid saved.
    saveCardUid(null)
    // A uid equal to the ps_another_card text means no stored card, so the button shows the plain
    // pay label and the placeholder icon.
    if (uid == context.getString(R.string.ps_another_card)) {
      setFieldText(R.id.ps_button1, context.getString(R.string.ps_pay_simple), false)
      (get(R.id.ps_button1, false) as ButtonFieldValue?)?.endDrawableRes?.value =
        R.drawable.ic24_finance_cardplaceholder_bg
    } else {
      // An unknown or null uid falls back to the first card; for example, uid "x" with cards [A,
      // B] selects A.
      val card = cards?.firstOrNull { it.cardUid == uid } ?: cards?.getOrNull(0)
      card?.let {
        // The button shows only the last six characters of the card number
        val panPart = if (it.pan.length < 6) {
          null
        } else {
          // For example, a 16-digit pan keeps its last six digits, while a pan shorter than six
          // leaves the previous button text in place.
          it.pan.substring(it.pan.length - 6)
        }
        if (panPart != null) {
          setFieldText(
            R.id.ps_button1,
            context.getString(R.string.ps_pay_card, panPart),
            false,
          )
        }

        (get(R.id.ps_button1, false) as ButtonFieldValue?)?.endDrawableRes?.value =
          SelectCardDialogViewModel.getBrandLogos()[card.brand] ?: 0
        // Saves the card actually shown, which after the fallback can differ from the requested
        // uid.
        saveCardUid(card.cardUid)
      }
    }
  }

  private fun showCardList() {
    // With an empty list, this still navigates, passing an empty array.
    cards?.let { navigation().value = ZagsConfirmationFragmentDirections.selectCardAction(it.toTypedArray()) }
  }

  private fun onOfferInfoClick(uid: Any?) {
    trackEvent(screenName.value, styledText(R.string.ps_offer_agree, R.string.ps_offer).toString(), "тап")
    // The uid is the field's data, "OFERTA" for the offer text; a non-string value becomes an
    // empty string.
    navigation().value = getPublicOfficialDirections((uid as? String) ?: "")
  }

  private fun saveCardUid(uid: String?) {
    val cardData = paymentCardRepository.getCardData()
    // Only the cardUid of the stored card data changes; its other fields are copied unchanged.
    paymentCardRepository.saveCardData(cardData.copy(cardUid = uid))
  }

  private fun showCards(cardsList: PaymentCardsList) {
    cards = cardsList.cards

    addFields(
      listOf(
        ButtonFieldValue(
          id = R.id.ps_button1,
          text = MutableLiveData(context.resources.getString(R.string.ps_pay_online)),
          horizontalMarginRes = R.dimen.ps_horizontal_margin,
          action = { confirmPayment() },
          onIconClickAction = { showCardList() },
        ),
        TextFieldValue(
          text = styledText(
            R.string.ps_offer_agree,
            R.string.ps_offer,
          ),
          textAppearance = DesignR.style.TextAppearance_WelreZa_FootnoteSecondary,
          textColorRes = DesignR.color.grayscale_carbon,
          horizontalMarginRes = R.dimen.ps_horizontal_margin,
          verticalMarginRes = R.dimen.ps_dimen_16dp,
          data = "OFERTA",
          action = ::onOfferInfoClick,
        ),
      ),
      primaryField = false,
    )
    // Runs after addFields so the button it edits exists. The previously saved uid picks the first
    // card shown.
    updateCardButton(paymentCardRepository.getCardData().cardUid)
  }

  /**
   * Retry returns to the address screen with the current address and the "ZAGS" flow tag.
   */
  override fun getRetryDirections(): NavDirections = ZagsConfirmationFragmentDirections
      .recipientAddressFragmentAction(address, "ZAGS")

  override fun getConfirmDirections(): NavDirections = ZagsConfirmationFragmentDirections.paymentCardAction()

  override fun getPublicOfficialDirections(data: String): NavDirections = GosposhlinaNavGraphDirections.toAdviceAction(data)

  override fun getButtonEnabled(): Boolean = buttonEnabled

  override fun getKbkRequired(): Boolean = kbkRequired

  override fun getCommissionEnabled(): Boolean = commissionEnabled

  public override fun onCreate() {
    super.onCreate()
    // distinctUntilChanged stops repeated equal values from reloading, so a new card call starts
    // only on a change to true.
    viewModelScope.launch {
      callInProgress.asFlow().distinctUntilChanged().collect {
        Log.instance.log("areFieldsInitialized: $it")
        // callInProgress must not emit null here, because of the !!.
        if (it!!) {
          // A failed load still builds the fields from an empty PaymentCardsList, so the pay
          // button appears with no card chosen.
          processNetworkCall(
            action = {
              paymentCardRepository.observeCardData()
            },
            onSuccess = { cardsList -> showCards(cardsList as PaymentCardsList) },
            onError = { showCards(PaymentCardsList()) },
            callName = "CARDS_CALL_NAME",
          )
        }
      }
    }
  }

  public override fun onFragmentResult(result: Bundle) {
    // A missing key yields null, which updateCardButton resolves to the first loaded card.
    val cardUid = result.getString("FRAGMENT_RESULT")
    updateCardButton(cardUid)
  }

  public companion object
}
