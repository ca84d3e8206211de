/*
 * Groups the transfer calls into C2B and C2C objects that forward to one shared TransferService
 * proxy, created once when the repository is first initialized. Each method passes its body
 * through unchanged, so callers get the service's Result directly.
 */
package ru.welreza.android.rptransfer.data.repositories

import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.android.rptransfer.data.retrofitOpt

internal object TransfersRepository {
    private val service: TransferService = with(TransfersContract.retrofitBuilder) {
        createService(TransferService::class.java, retrofitOpt)
    }

    object C2B {
        /**
         * The qualified name reaches the same private service that the other methods use.
         */
        suspend fun calculateCommission(body: CalcCommissionBody) =
            TransfersRepository.service.c2bCalculateCommission(body)

        suspend fun confirmTransfer(body: ConfirmTransferBody) =
            service.c2bConfirmTransfer(body)

        /**
         * Create and pay calls send the same fixed value as the HID header on every call, in both
         * C2B and C2C.
         */
        suspend fun createTransfer(body: CreateTransferC2BBody) =
            service.c2bCreateTransfer(body, "00000000-0000-0000-0000-000000000000")

        suspend fun payTransfer(body: PayTransferBody) =
            service.c2bPayTransfer(body, "00000000-0000-0000-0000-000000000000")
    }

    object C2C {
        suspend fun calculateCommission(body: CalcCommissionBody) =
            service.c2cCalculateCommission(body)

        suspend fun confirmTransfer(body: ConfirmTransferBody) =
            service.c2cConfirmTransfer(body)

        suspend fun createTransfer(body: CreateTransferC2CBody) =
            service.c2cCreateTransfer(body, "00000000-0000-0000-0000-000000000000")

        suspend fun payTransfer(body: PayTransferBody) =
            service.c2cPayTransfer(body, "00000000-0000-0000-0000-000000000000")
    }
}
