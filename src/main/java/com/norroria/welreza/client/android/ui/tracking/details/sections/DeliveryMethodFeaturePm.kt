/*
 * Drives the delivery-method section of a tracked item's details screen. It keeps the latest
 * tracked item in state, turns its supported deliveries into list rows, and checks each chosen
 * type against availability, registration and email before opening the delivery screen. The user's
 * choice and the retry flow feed one private action, so both go through the same checks. User info
 * is fetched on retry, saved to the shared state and then used to re-check the last choice.
 * Analytics listens to the open-screen command.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel

import io.reactivex.Observable

import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel

import ru.welreza.android.domain.delivery.FreeDeliveryService
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.entities.ti.Delivery
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TrackedItemDelivery

class DeliveryMethodFeaturePm(
    private val analyticsScreen: Int,
    private val itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val userInfoState: PresentationModel.State<UserInfo>,
    private val getUserInfo: GetUserInfo,
    private val analyticsManager: AnalyticsManager,
    private val freeDeliveryService: FreeDeliveryService,
) : SugaredPresentationModel() {

    /**
     * Holds the latest item so that later choices can read its title and detail without
     * subscribing again.
     */
    private val trackedItemState: PresentationModel.State<DetailedTrackedItemViewModel> = itemObservable.toState { it }
    val uiDataState = State<UiData>()



    private val deliveryTypeSelectedAction: PresentationModel.Action<DeliveryType> = Action()
    val deliveryTypesRequestAction = Action<Unit>() //запрос на открытие списка доступных способов доставки для отслеживания отправления
    val chooseTypeAction = Action<DeliveryType>()
    val retryAction = Action<Unit>()

    private val deliveryModelsState = State<List<DeliveryViewModel>>()
    //Данные для хэдера и типа доставки
    private val deliveryInfoState =  State<DeliveryInfoViewModel>()
    private val selectedDeliveryType = State<DeliveryType>() //выбранный тип доставки в рамках одного отслеживаемого отправления
    //commands
    val requiredFieldsCommand = Command<Set<UserInfo.RequiredFields>>() //не заполнены email или email_status//открываем диалог на заполнение полей
    val openDeliveryTypesCommand = Command<Unit>() //открываем список способов доставки
    val loginCommand = Command<Unit>() //показываем экран логина
    val chooseDeliveryCommand = Command<DeliveryScreenData>() //открываем экран отслеживание отправления по способу доставки
    val unavailableCommand = Command<Unit>() //сообщаем что способ доставки недоступен
    val errorCommand = Command<Throwable>() //ошибка для отображения


    /**
     * Deliveries whose type is outside this set, such as PICKER or AUTO, never reach the list
     * shown to the user.
     */
    private val allowedDeliveryTypes = setOf(
        DeliveryType.COURIER,
        DeliveryType.OMS_POSTMAN,
        DeliveryType.POSTMAN,
        DeliveryType.OMS_POSTMAN,
        DeliveryType.HYPER,
        DeliveryType.HYPER_PARTNER,
        DeliveryType.ROVER,
    )

    override fun performCreate() {
        super.performCreate()

        // Only items with delivery info pass, so the non-null assertion in onTrackedItemLoaded
        // cannot fail.
        itemObservable.filter { it.hasTrackedItemDetails() }.untilDestroy { this.onTrackedItemLoaded(it) }
        // Every item is mapped, including one without delivery info, which gives an empty list and
        // so hides the section.
        itemObservable.map { this.filterAvailableDeliveries(it) }.untilDestroy { this.deliveryModelsState.acceptValue(it) }
        // Relies on data-class equality of UiData and its rows, so a new item with identical rows
        // does not redraw the list.
        deliveryModelsState.observable.map { this.buildUiData(it) }.distinctUntilChanged().untilDestroy { this.uiDataState.acceptValue(it) }

        // Forwarding to the private action lets onUserInfoReady trigger the same handler as a user
        // tap.
        chooseTypeAction.observable.bindToAction(deliveryTypeSelectedAction)
        deliveryTypesRequestAction.observable.bindToCommand(openDeliveryTypesCommand)

        deliveryTypeSelectedAction.observable.untilDestroy { this.onDeliveryTypeSelected(it) }

        // switchMap drops any earlier fetch still running. After an error, doOnError reports it
        // and retry() resubscribes, so the chain stays alive and waits for the next retry tap.
        retryAction.observable
            .switchMap { this.fetchUserInfo(it) }
            .doOnNext { userInfo -> this.saveUserInfo(userInfo) }
            .doOnError { error -> this.sendError(error) }
            .retry()
            .untilDestroy { this.onUserInfoReady(it) }

        bindDeliveryChoice()
    }

    //аналитика выбора способа доставки
    private fun bindDeliveryChoice() {
        chooseDeliveryCommand.observable.untilDestroy { this.trackDeliveryChoice(it) }
    }

    //открыть выбранный способ доставки trackedItemDelivery
    private fun onDeliveryTypeSelected(deliveryType: DeliveryType) {
        selectedDeliveryType.acceptValue(deliveryType)
        val userInfo = userInfoState.value
        // Reads the full, unfiltered delivery list from the item's delivery info, not the filtered
        // list shown to the user.
        val deliveries = deliveryInfoState.value.deliveries
        //отфильтровали информацию о выбранном типе доставки
        val selectedDeliveryViewModel = deliveries.firstOrNull { it.type == selectedDeliveryType.value }
        //проверяем, не недоступен ли способ доставки
        val endDateDelivered = selectedDeliveryViewModel?.delivery?.currentState == TrackedItemDelivery.DeliveryState.TEMPORARILY_UNAVAILABLE
        // Order matters: an unregistered user who picks a temporarily unavailable type gets the
        // unavailable message, not the login screen. The email check comes only after
        // registration.
        when {
            endDateDelivered -> unavailableCommand.acceptUnit()
            !userInfo.isRegistered -> loginCommand.acceptUnit()
            userInfo.email.isNullOrBlank() -> {
                val fields = setOf(UserInfo.RequiredFields.EMAIL, UserInfo.RequiredFields.EMAIL_STATUS)
                requiredFieldsCommand.acceptValue(fields)
            }
            else -> {
                // If the chosen type has no matching delivery, nothing is emitted at all.
                if (selectedDeliveryViewModel != null) {
                    chooseDeliveryCommand.acceptValue(
                        DeliveryScreenData(
                            deliveryInfoState.value.barcode,
                            trackedItemState.value.title,
                            selectedDeliveryViewModel.delivery,
                            trackedItemState.valueOrNull?.trackedItemDetail?.delivery,
                        )
                    )
                }
            }
        }
    }

    private fun DetailedTrackedItemViewModel.hasTrackedItemDetails() = deliveryInfo != null

    private fun onTrackedItemLoaded(model: DetailedTrackedItemViewModel) {
        deliveryInfoState.acceptValue(model.deliveryInfo!!)
    }

    /**
     * The Unit parameter is ignored. It exists only to fit the switchMap signature.
     */
    private fun fetchUserInfo(no: Unit) = getUserInfo.observeUserInfo()

    private fun saveUserInfo(userInfo: UserInfo) = userInfoState.acceptValue(userInfo)

    private fun sendError(error: Throwable) = errorCommand.acceptValue(error)

    /**
     * Every user-info emission re-runs the checks for the last selected type. So after a login or
     * after the email is filled in, the same choice is tried again.
     */
    private fun onUserInfoReady(userInfo: UserInfo) =
        deliveryTypeSelectedAction.acceptValue(selectedDeliveryType.value)

    //оставляем только поддерживаемые типы доставки
    private fun filterAvailableDeliveries(trackedItem: DetailedTrackedItemViewModel): List<DeliveryViewModel> {
        return trackedItem.deliveryInfo?.deliveries
            ?.filter { it.type in allowedDeliveryTypes }
            ?: emptyList()
    }

    /**
     * An empty input gives isVisible false and no rows.
     */
    private fun buildUiData(models: List<DeliveryViewModel>): UiData {
        val deliveryMethodsVisible = models.isNotEmpty()
        val availableDeliveries = models.map { model ->
            val delivery = model.delivery

            val isFree = freeDeliveryService.isFreeTrackedDelivery(delivery)
            // A delivery with a null type is shown as UNKNOWN. A null cost stays null.
            val type = delivery.type ?: DeliveryType.UNKNOWN
            val costDouble = delivery.cost?.toDouble()
            // Unavailable deliveries still appear in the list, but they are disabled.
            val enabled = delivery.currentState != TrackedItemDelivery.DeliveryState.TEMPORARILY_UNAVAILABLE

            DeliveryMethodDelegates.Data(
                type,
                isFree,
                costDouble,
                enabled
            )
        }

        return UiData(isVisible = deliveryMethodsVisible, availableDelivery = availableDeliveries)
    }

    /**
     * A free delivery is reported with the free-delivery label whatever its type. Other deliveries
     * get a label based on their type.
     */
    private fun trackDeliveryChoice(it: DeliveryScreenData) {
        if (freeDeliveryService.isFreeTrackedDelivery(it.deliveryViewModel)) {
            analyticsManager.reportTriple(analyticsScreen, "кнопка \"Доставить бесплатно\"", "тап")
        } else {
            val analyticsTap = when (it.deliveryViewModel.type) {
                DeliveryType.COURIER -> "кнопка \"Доставить курьером\""
                // error() throws IllegalStateException here. Neither reportTriple nor reportError
                // runs for such a type.
                DeliveryType.POSTMAN_BY_PHONE -> error("${it.deliveryViewModel.type} not supported")
                DeliveryType.POSTMAN -> "кнопка \"Доставить почтальоном\""
                DeliveryType.POCHTOMAT -> error("${it.deliveryViewModel.type} not supported")
                DeliveryType.HYPER -> "кнопка \"Доставить Экспресс\""
                DeliveryType.OMS_POSTMAN -> "кнопка \"Доставить почтальоном\""
                DeliveryType.AUTO -> error("${it.deliveryViewModel.type} not supported")
                DeliveryType.PICKER -> error("${it.deliveryViewModel.type} not supported")
                DeliveryType.HYPER_PARTNER -> "кнопка \"Доставить гиперпартнером\""
                DeliveryType.OMS_PICKER -> error("${it.deliveryViewModel.type} not supported")
                DeliveryType.UNKNOWN -> error("${it.deliveryViewModel.type} not supported")
                DeliveryType.ROVER -> "кнопка \"Доставить роботом Яндекса\""
                null -> error("${it.deliveryViewModel.type} not supported")
            }
            analyticsManager.reportTriple(analyticsScreen, analyticsTap, "тап")
        }
        // Runs after the tap report for every choice that did not throw, free or not.
        analyticsManager.reportError("delivery_choose_type")
    }

    /**
     * Equality of this class decides whether the distinctUntilChanged step in performCreate lets a
     * new value through.
     */
    data class UiData(val isVisible: Boolean, val availableDelivery: List<DeliveryMethodDelegates.Data>)

    /**
     * deliveryViewModel is the chosen delivery option, while delivery is the item's current
     * delivery from its detail and may be null.
     */
    data class DeliveryScreenData(val barcode: String, val title: String, val deliveryViewModel: TrackedItemDelivery, val delivery: Delivery?)
}

/**
 * Attaching to the parent ties this model's lifecycle to the parent, so its subscriptions are
 * created and destroyed along with the parent.
 */
fun PresentationModel.createDeliveryMethodFeaturePm(
    analyticsScreen: Int,
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    //стейт с информацией о пользователе
    userInfoState: PresentationModel.State<UserInfo>,
    getUserInfo: GetUserInfo,
    analyticsManager: AnalyticsManager,
    freeDeliveryService: FreeDeliveryService,
) = DeliveryMethodFeaturePm(analyticsScreen, itemObservable, userInfoState, getUserInfo, analyticsManager, freeDeliveryService)
    .also { it.attachToParent(this) }
