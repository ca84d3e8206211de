/*
 * Decides whether payment is offered for the picker option by combining the selected payment
 * method, the way type and the product rows with picker info fetched by index from the tariff
 * repository. i0 wires bindInputs first, which feeds each input stream into a private state, and
 * then bindPickerRequests, which turns index and product changes into repository requests and
 * recomputes paymentAvailable.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import io.reactivex.Observable
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.repository.TariffRepository
import ru.welreza.android.logger.Logger
import ru.welreza.core.rx.b
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.sendpackage.ProductRow
import ru.welreza.entities.sendpackage.ProductType
import ru.welreza.entities.sendpackage.WayType
import ru.welreza.entities.sendpackage.b
import ru.welreza.entities.tariff.PickerInfo

class PickerFeaturePm(
    private val tariffRepository: TariffRepository,
    private val availableProductDataObservable: Observable<List<ProductRow>>,
    private val fromSuggestionObservable: Observable<Pair<Any?, SendParcelInfo.IndexAddress>>,
    private val selectedProductObservable: Observable<WayType>,
    private val selectedPaymentMethodObservable: Observable<FullPaymentMethod>
) : ScreenPresentationModel() {

    private fun onPickerError(e: Throwable) {
        handleError(e)
    }

    val continueAction = Action<Unit>()
    private val refreshAction = Action<UpdatePickerTariffRequest>()
    val paymentAvailable = State(false)
    private val opsIndex = State<Int>()
    private val paymentMethod = State<PaymentMethod>()
    private val wayType = State<WayType>()
    private val pickerInfoList = State<List<PickerInfo>>(emptyList())
    private val productRows = State<List<ProductRow>>(emptyList())

    val showPickerCommand = Command<Unit>()

    override fun i0() {
        super.i0()
        bindInputs()
        bindPickerRequests()
    }

    private fun bindInputs() {
        // Equal consecutive payment methods are skipped before it.n() is passed on.
        selectedPaymentMethodObservable
            .distinctUntilChanged()
            .map { it.n() }
            .y1 { this.paymentMethod.U0(it) }

        fromSuggestionObservable y1 { this.opsIndex.U0(it.second.h()) }

        availableProductDataObservable y1 {
            this.productRows.U0(it)
        }

        selectedProductObservable y1 {
            this.wayType.U0(it)
        }

        continueAction.b().b().y1 {
            showPickerCommand.S0()
        }
    }

    private fun bindPickerRequests() {
        // Fires on a change of either the index or the product rows, but only once opsIndex.k()
        // holds. Each request reads both current values, so the emitted element itself is ignored.
        val productTypeChanges = Observable.merge(opsIndex.f(), productRows.f()).filter { opsIndex.k() }
            .map {
                UpdatePickerTariffRequest(
                    opsIndex = opsIndex.h(),
                    productList = productRows.h().map {
                        it.c()
                    }
                )
            }

        // Requests with no product types are dropped, so the repository is never queried with an
        // empty list.
        productTypeChanges.filter { it.productList.isNotEmpty() } y1 {
            refreshAction.R0(it)
        }

        // Because the request is a data class, the same index and product list repeated in a row
        // reach the repository once.
        refreshAction.b().distinctUntilChanged()
            .flatMapSingle {
                // The index is sent as a string. A failure goes to handleError through
                // onPickerError, and retry then resubscribes, so later requests still run.
                tariffRepository.g(
                    it.opsIndex.toString(),
                    it.productList,
                )
            }.doOnError { throwable ->
                onPickerError(throwable!!)
            }.retry()
            .y1 {
                Logger.n { "PickerInfo available list by productType : $it" }
                pickerInfoList U0 it
            }

        // Recomputes when the way type, the payment method or the picker info changes, once both
        // selections pass k(). productRows is only read here, so a change to it alone does not
        // trigger recomputation.
        Observable.merge(
            wayType.f(),
            paymentMethod.f(),
            pickerInfoList.f(),
        ).filter { wayType.k() && paymentMethod.k() }
            .map { wayType.h() to paymentMethod.h() }
            .y1 { pair ->
                val wayType = pair.first
                val paymentMethod = pair.second
                // True only when paymentMethod.b() holds and the first row whose f() equals the
                // way type maps through c() to a product type whose picker info has a() set. If no
                // picker info matches, the result is false.
                paymentAvailable U0 (
                    paymentMethod.b()
                        && productRows.h().filter {
                            it.f() == wayType
                        }.map {
                            it.c()
                        }.firstOrNull().let { productType ->
                            pickerInfoList.h().firstOrNull {
                                it.b() == productType
                            }?.a() ?: false
                        })
            }
    }

    private data class UpdatePickerTariffRequest(
        val opsIndex: Int,
        val productList: List<ProductType>,
    )
}
