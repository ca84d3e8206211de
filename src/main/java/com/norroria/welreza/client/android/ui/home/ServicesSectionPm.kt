/*
 * Drives the services block of the home screen by mapping each StaticSections emission to a
 * content or loading UI state and turning button taps into commands for the view. Each tap Action
 * with a handledBy chain emits a link, deep-link or booking command. bindActions, started from
 * performCreate, also subscribes to the same actions to send analytics events. The booking tap
 * fetches bookings from the repository before choosing between two commands. Taps on "all
 * services" have no handledBy chain and reach the view through allServicesCommand instead.
 */
package com.norroria.welreza.client.android.ui.home

import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.home.StaticSections

class ServicesSectionPm(
    staticSectionsObservable: Observable<StaticSections>,
    private val analytics: AnalyticsManager,
    stringProvider: StringProvider,
    private val bookingRepository: OpsBookingRepository,
) : SugaredPresentationModel() {

    /**
     * The state is recomputed on every StaticSections emission. A section without a title yields
     * the loading state, so the header still shows a fallback title.
     */
    val state: State<ServicesDelegate.ServicesStateUi> = staticSectionsObservable.toState { staticSections ->
        staticSections.toUiState(stringProvider)
    }

    /**
     * This action has no handledBy chain, so its taps reach the view only through
     * allServicesCommand and the analytics subscription.
     */
    val allServicesAction = Action<Unit>()
    /**
     * flatMapSingle starts one fetch for each tap that passes throttleUi. A fetch still in flight
     * is not cancelled, so two taps that both pass can emit two commands.
     */
    val loadBookingsAction = Action<Unit>().handledBy { observable ->
        observable.throttleUi()
            .flatMapSingle {
                bookingRepository.getBookings()
                    .map { it.bookings }
                    .onErrorReturn { emptyList() }
            }
            .subscribe { bookings ->
                if (bookings.isEmpty()) {
                    emptyBookingsCommand.acceptUnit()
                } else {
                    // Only the first booking in the list is sent, and bookingsCommand carries it
                    // typed as Any.
                    bookingsCommand.acceptValue(bookings.first())
                }
            }
    }
    val postcardsAction = Action<Unit>().handledBy { observable ->
        observable.throttleUi()
            .subscribe {
                // Every web link action emits a fixed address on the shared linkCommand, so the
                // view handles all of them through one command.
                linkCommand.acceptValue("https://www.postal-service.example/postcards?mobileview=true&utm_source=mobileapp&utm_medium=main&utm_campaign=postcards")
            }
    }
    val ezpAction = Action<Unit>().handledBy { observable ->
        observable.throttleUi()
            .subscribe {
                // This app deep link goes on its own ezpCommand rather than linkCommand, which
                // keeps it apart from the web addresses.
                ezpCommand.acceptValue("mobileapp://sending/letter/ezp")
            }
    }
    val telegrammaAction = Action<Unit>().handledBy { observable ->
        observable.throttleUi()
            .subscribe {
                linkCommand.acceptValue("https://account.wire-service.example/?utm_source=mobileapp&utm_medium=main&utm_campaign=telegramma")
            }
    }
    val prepareAction = Action<Unit>().handledBy { observable ->
        observable.throttleUi()
            .subscribe {
                linkCommand.acceptValue("https://shipping.postal-service.example/new/dashboard#/prepare")
            }
    }
    val aboxAction = Action<Unit>().handledBy { observable ->
        observable.throttleUi()
            .subscribe {
                linkCommand.acceptValue("https://mailbox.postal-service.example/?mobileview=true&utm_source=mobileapp&utm_medium=main&utm_campaign=abox")
            }
    }

    /**
     * This command is built at field initialisation from the same action observable that
     * bindActions later subscribes to for analytics, with its own throttleUi.
     */
    val allServicesCommand = allServicesAction.observable.throttleUi().toCommand()
    val emptyBookingsCommand = Command<Unit>()
    val bookingsCommand = Command<Any>()
    val ezpCommand = Command<String>()
    val linkCommand = Command<String>()

    override fun performCreate() {
        super.performCreate()
        // The analytics subscriptions start on create, and untilDestroy disposes them when this
        // model is destroyed.
        bindActions()
    }

    // Reports taps on the service buttons to analytics.
    private fun bindActions() {
        // Each analytics chain applies throttleUi on its own, separately from the handledBy chain,
        // so the event and the command are two independent subscriptions to one action.
        allServicesAction.observable
            .throttleUi()
            .untilDestroy {
                analytics.reportTimedEvent(
                    eventName = "Вкладка \"Главная\"",
                    eventProperties = "кнопка \"Все сервисы\"",
                    action = "тап",
                )
            }
        loadBookingsAction.observable
            .throttleUi()
            .untilDestroy {
                analytics.reportTimedEvent(
                    eventName = "Вкладка \"Главная\"",
                    eventProperties = "кнопка \"Записаться в отделение\"",
                    action = "тап",
                )
            }
        postcardsAction.observable
            .throttleUi()
            .untilDestroy {
                analytics.reportTimedEvent(
                    eventName = "Вкладка \"Главная\"",
                    eventProperties = "кнопка \"Открытка\"",
                    action = "тап",
                )
            }
        ezpAction.observable
            .throttleUi()
            .untilDestroy {
                analytics.reportTimedEvent(
                    eventName = "Вкладка \"Главная\"",
                    eventProperties = "кнопка \"ЭЗП\"",
                    action = "тап",
                )
            }
        telegrammaAction.observable
            .throttleUi()
            .untilDestroy {
                analytics.reportTimedEvent(
                    eventName = "Вкладка \"Главная\"",
                    eventProperties = "кнопка \"Телеграмма\"",
                    action = "тап",
                )
            }
        prepareAction.observable
            .throttleUi()
            .untilDestroy {
                analytics.reportTimedEvent(
                    eventName = "Вкладка \"Главная\"",
                    eventProperties = "кнопка \"Почта Бизнес\"",
                    action = "тап",
                )
            }
        aboxAction.observable
            .throttleUi()
            .untilDestroy {
                analytics.reportTimedEvent(
                    eventName = "Вкладка \"Главная\"",
                    eventProperties = "кнопка \"Абонентский ящик\"",
                    action = "тап",
                )
            }
    }

    private fun StaticSections.toUiState(stringProvider: StringProvider): ServicesDelegate.ServicesStateUi {
        val servicesSection = this.servicesSection
        val title = servicesSection?.title
        // The content state needs both the section and its title. With a section but a null title,
        // the loading state is returned even though the other fields are present.
        return if (servicesSection != null && title != null) {
            ServicesDelegate.ServicesStateUiContent(
                title = title,
                booking = servicesSection.booking,
                postcard = servicesSection.postcard,
                sendRegisteredLetter = servicesSection.sendRegisteredLetter,
                sendTelegram = servicesSection.sendTelegram,
                pochtaBusiness = servicesSection.pochtaBusiness,
                rentMailbox = servicesSection.rentMailbox,
            )
        } else {
            // The fallback title is read from a string resource through the injected
            // StringProvider.
            ServicesDelegate.ServicesStateUiLoading(
                title = stringProvider.getString(R.string.feature_home_services),
            )
        }
    }
}

/**
 * This creates the child model and attaches it to the calling presentation model, so its lifecycle
 * follows that parent's.
 */
fun PresentationModel.createServicesSectionPm(
    staticSectionsObservable: Observable<StaticSections>,
    analyticsManager: AnalyticsManager,
    stringProvider: StringProvider,
    opsBookingRepository: OpsBookingRepository,
): ServicesSectionPm = ServicesSectionPm(staticSectionsObservable, analyticsManager, stringProvider, opsBookingRepository)
    .apply { attachToParent(this@createServicesSectionPm) }
