/*
 * Decides whether the connect banner for a tracked item should show, and hands on the user info
 * when the banner is tapped. The item, user info and settings streams are cached as states. Any
 * emission from them recomputes one boolean, which is wrapped in ConnectPepDelegate.Data for the
 * section state. Taps go through an action that becomes a command carrying the cached user.
 */
package com.norroria.welreza.client.android.ui.tracking.details.connect_pep

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.model.ns.PepStatus
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.settings.Settings
import ru.welreza.entities.ti.OperationStatus

internal inline fun PresentationModel.createConnectPepSection(
  itemObservable: Observable<DetailedTrackedItemViewModel>,
  userInfoObservable: Observable<UserInfo>,
  settingsObservable: Observable<Settings>
): ConnectPepSectionPm =
  ConnectPepSectionPm(itemObservable, userInfoObservable, settingsObservable).also { pm ->
    pm.attachToParent(this)
  }

class ConnectPepSectionPm(
  itemObservable: Observable<DetailedTrackedItemViewModel>,
  userInfoObservable: Observable<UserInfo>,
  settingsObservable: Observable<Settings>
) : SugaredPresentationModel() {

  private val itemState = itemObservable.toState { it }
  private val userInfoState = userInfoObservable.toState { it }
  private val settingsState = settingsObservable.toState { it }

  private val connectAction = Action<Unit>()
  /**
   * Throttled taps are dropped until user info has arrived, then each one emits the latest cached
   * value.
   */
  private val connectCommand = connectAction.observable
    .throttleUi()
    .filter { userInfoState.hasValue() }
    .toCommand { userInfoState.value }

  private val sectionState = Observable.merge(itemState.observable, userInfoState.observable, settingsState.observable)
    .filter { itemState.hasValue() && userInfoState.hasValue() }
    .map {
      val item: DetailedTrackedItemViewModel = itemState.value
      val userInfo: UserInfo = userInfoState.value
      // Settings may not have arrived yet, so they are read with valueOrNull and count as
      // disabled.
      val settings: Settings? = settingsState.valueOrNull

      val activationEnabled = settings?.pepActivationEnabled ?: false
      // True only when there are no invoice items, the history is non-empty and its first entry is
      // not DELIVERED_TO_PO. For example, an empty history gives false and hides the section.
      val deliveredToPo = item.invoiceInfo?.invoiceItems.isNullOrEmpty() &&
        item.historyViewModels.isNotEmpty() &&
        item.historyViewModels.first().status != OperationStatus.DELIVERED_TO_PO

      return@map activationEnabled &&
        !item.isEzpStatusReady &&
        !item.isStatusArchived &&
        !item.isHyperDelivery &&
        !item.isRoverDelivery &&
        !item.isCourierDelivery &&
        !item.isPostmanDelivery &&
        ((deliveredToPo && userInfo == GetCachedUser.emptyUser) ||
          (deliveredToPo && (userInfo.pepStatus == null || userInfo.pepStatus == PepStatus.NONE)))
    }
    .toState {
      ConnectPepDelegate.Data(it)
    }

  fun getConnectCommand(): Command<UserInfo> = connectCommand
  fun getConnectAction(): Action<Unit> = connectAction
  fun getSectionState(): State<ConnectPepDelegate.Data> = sectionState
}
