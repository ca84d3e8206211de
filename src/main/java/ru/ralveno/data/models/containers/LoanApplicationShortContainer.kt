/*
 * Pairs a loan application with the loan config and parcels both as nested parcelables, the
 * application first and the config second.
 */
package ru.ralveno.data.models.containers

import android.os.Parcel
import android.os.Parcelable
import ru.ralveno.postbankdbo.api.model.config.loan.LoanApplicationConfigModel
import ru.ralveno.postbankdbo.api.model.loan.order.LoanApplicationInfoModel

class LoanApplicationShortContainer(val application: LoanApplicationInfoModel,
                                    val loanConfig: LoanApplicationConfigModel): BaseContainer() {
    init {
        // This runs on every construction, including each rebuild from a parcel, so
        // findDashboardStatus runs again after every unparcel.
        loanConfig.findDashboardStatus(application)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(application, flags)
        dest.writeParcelable(loanConfig, flags)
    }

    companion object CREATOR : Parcelable.Creator<LoanApplicationShortContainer> {
        override fun createFromParcel(parcel: Parcel): LoanApplicationShortContainer {
            return LoanApplicationShortContainer(
                    parcel.readParcelable(LoanApplicationShortContainer::class.java.classLoader)!!,
                    parcel.readParcelable(LoanApplicationShortContainer::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<LoanApplicationShortContainer?> {
            return arrayOfNulls(size)
        }
    }
}
