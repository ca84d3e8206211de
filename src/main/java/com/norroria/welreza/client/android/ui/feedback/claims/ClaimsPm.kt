/*
 * Drives the claims screen: user input arrives as Actions, navigation leaves as Commands, and
 * States hold what the view renders. Every refresh, including the one fired at the end of
 * onCreate, restarts the claims request. Each NetworkData result updates the loading and list
 * states. It is also merged with a cached-claims stream to choose between an empty screen and the
 * list, together with an error kind. Taps on a claim, the link or refresh are reported to
 * analytics before being forwarded.
 */
package com.norroria.welreza.client.android.ui.feedback.claims

import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.repository.ClaimsRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.NetworkData
import ru.welreza.entities.claims.Claim
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * Модель презентации экрана "Заявки".
 *
 * @param claimsRepository Интерфейс для получения заявок.
 * @param analyticsManager Интерфейс для отправки событий ЯМетрики.
 */
class ClaimsPm(
  private val claimsRepository: ClaimsRepository,
  private val analyticsManager: AnalyticsManager
) : ScreenPresentationModel() {

  val refreshAction = Action<Unit>()
  val claimClickAction = Action<Claim>()
  val linkClickAction = Action<Unit>()
  val refreshClickAction = Action<Unit>()
  private val newClaimAction = Action<Unit>()

  val openClaimCommand = Command<Claim>()
  val openNewClaimCommand = Command<Unit>()
  val openLinkCommand = Command<String>()

  val loadingState = State<Boolean>()
  val claimsState = State<List<Claim>>()
  val claimsCacheState = State<List<Claim>>()
  val screenDataState = State<Pair<Data, Error>>()

  private val claimsLoadState = State<NetworkData<List<Claim>>>()
  private val loadClaimsAction = Action<Unit>()

  /**
   * The screen's default action opens the new-claim flow.
   */
  override val defaultAction: PresentationModel.Action<Unit>
    get() = newClaimAction

  override fun onBind() {
    analyticsManager.reportMetric(screenNameRes, R.string.ym_target_self, R.string.ym_id_open_screen)
  }

  override fun onCreate() {
    super.onCreate()

    // При обновлении перезагружаем заявки
    refreshAction.observable bindTo { loadClaimsAction.accept() }

    // switchMap drops an in-flight request when a new refresh arrives. After the common error
    // handling, retry resubscribes, so later refreshes still load after a failure.
    loadClaimsAction.observable
      .switchMap { claimsRepository.getClaims().toObservable() }
      .doOnError { handleCommonErrorWithDefaults(it) }
      .retry()
      .bindTo {
        claimsLoadState accept it
      }

    // Если NetworkData.data заполнена или загрузка завершена, обновляем claimsState
    claimsLoadState.observable.bindTo {
      loadingState accept (it.status == NetworkData.Status.LOADING)
      // While loading without data, the previous list stays on screen; once loading ends, null
      // data becomes an empty list.
      if (it.data != null || (it.status != NetworkData.Status.LOADING)) {
        claimsState accept (it.data ?: listOf())
      }
    }

    claimsRepository.getClaimsStatus().toObservable()
      .doOnError { handleCommonErrorWithDefaults(it) }
      .bindTo {
        claimsCacheState accept it
      }

    // Мержим снапшоты из claimsLoadState.observable и claimsCacheState.observable,
    // потому что нам нужно отобразить данные из кэша claims, если данные с сервера
    // пришли пустые.
    Observable.merge(
      claimsLoadState.observable,
      claimsCacheState.observable
    ).map {
        // The lambda reads the latest values of both states rather than the emitted item, so an
        // emission from either source recomputes from both. An empty server list with a non-empty
        // cache gives CLAIMS; both empty gives EMPTY.
        val claims = claimsLoadState.latestValue?.data
        val screenData = when {
          claims.isNullOrEmpty() -> when {
            claimsCacheState.latestValue.isNullOrEmpty() -> Data.EMPTY
            else -> Data.CLAIMS
          }
          else -> Data.CLAIMS
        }

        // ConnectionException maps to a connection error; any other error, API or not, maps to a
        // service error.
        screenData to when (val error = claimsLoadState.latestValue?.error) {
          null -> Error.NONE
          is ConnectionException -> Error.CONNECTION_ERROR
          is MobileApiException -> Error.SERVICE_ERROR
          else -> Error.SERVICE_ERROR
        }
      }
      .bindTo(screenDataState)

    claimClickAction.observable.bindTo {
      analyticsManager.reportMetric(screenNameRes, R.string.ym_target_claim_list, R.string.ym_id_tap)
      openClaimCommand.accept(it)
    }
    defaultAction.observable.bindTo {
      openNewClaimCommand.accept()
    }
    linkClickAction.observable.bindTo {
      analyticsManager.reportMetric(screenNameRes, R.string.ym_target_claim_link, R.string.ym_id_tap)
      openLinkCommand.accept("https://www.claims-portal.example/claim")
    }
    refreshClickAction.observable.bindTo {
      analyticsManager.reportMetric(screenNameRes, R.string.ym_target_claim_refresh, R.string.ym_id_tap)
      refreshAction.accept()
    }

    // Starts the first load only after every binding above is in place, so its result is observed.
    refreshAction.accept()
  }

  enum class Data { EMPTY, CLAIMS }
  enum class Error { NONE, SERVICE_ERROR, CONNECTION_ERROR }

  companion object {
    private val screenNameRes = R.string.ym_location_claims
  }
}
