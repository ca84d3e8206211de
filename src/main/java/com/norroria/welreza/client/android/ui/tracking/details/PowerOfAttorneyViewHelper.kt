/*
 * Binds the power-of-attorney list item. It shows the trusted-persons row with their names and
 * decides which callbacks the give-of-another row fires. The trusted-persons row is visible only
 * when power of attorney is active and the list has entries. The give-of-another row gets a
 * listener on every bind, and its second callback depends on the PEP and power-of-attorney flags.
 * Each click handler runs through a DoubleRunChecker created within that bind call.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import androidx.core.view.isVisible
import com.norroria.welreza.client.android.databinding.ListItemPowerOfAttorneyBinding
import ru.welreza.android.utils.DoubleRunChecker

class PowerOfAttorneyViewHelper {

    /**
     * Row taps fire two of these in sequence: the row's own click callback, then one that depends
     * on the bound state.
     */
    interface PowerOfAttorneyCallbacks {
        fun onTrustedPersonsClick()
        fun onGiveOfAnotherClick()
        fun onNoPowerClick()
        fun onPepInfoClick()
        fun onGiveOfAnotherInfoClick()
        fun onPowerInfoClick()
    }

    /**
     * A null trustedPersons and an empty one are treated alike when deciding whether to show the
     * row.
     */
    data class PowerOfAttorneyData(
        val isPepActive: Boolean,
        val isPowerOfAttorneyActive: Boolean,
        val trustedPersons: List<String>?,
    )

    companion object {

        fun bind(
            itemViewBinding: ListItemPowerOfAttorneyBinding,
            data: PowerOfAttorneyData,
            callbacks: PowerOfAttorneyCallbacks?,
        ) {
            with(itemViewBinding) {
                trustedPersons.isVisible = data.isPowerOfAttorneyActive && !data.trustedPersons.isNullOrEmpty()
                // Repeats the visibility test so the subtitle and listener are set only on a shown
                // row. Names are joined one per line, so a list of two names gives a two-line
                // subtitle.
                if (data.isPowerOfAttorneyActive && !data.trustedPersons.isNullOrEmpty()) {
                    trustedPersons.setSubtitle(data.trustedPersons.joinToString(separator = "\n"))
                    // A new checker is made on each bind, so throttling state is not shared across
                    // rebinds of the item.
                    val trustedPersonsThrottle = DoubleRunChecker(3000)
                    trustedPersons.setOnClickListener {
                        trustedPersonsThrottle.runThrottled {
                            callbacks?.onTrustedPersonsClick()
                            callbacks?.onPepInfoClick()
                        }
                    }
                }

                // Branches are checked in order, so an inactive PEP wins regardless of power of
                // attorney. For example, isPepActive=false with isPowerOfAttorneyActive=true still
                // leads to onPowerInfoClick. With PEP active, inactive power of attorney leads to
                // onGiveOfAnotherInfoClick, and both flags active lead to onNoPowerClick.
                if (!data.isPepActive) {
                    val giveOfAnotherThrottle = DoubleRunChecker(3000)
                    giveOfAnother.setOnClickListener {
                        giveOfAnotherThrottle.runThrottled {
                            callbacks?.onGiveOfAnotherClick()
                            callbacks?.onPowerInfoClick()
                        }
                    }
                } else if (!data.isPowerOfAttorneyActive){
                    val giveOfAnotherThrottle = DoubleRunChecker(3000)
                    giveOfAnother.setOnClickListener {
                        giveOfAnotherThrottle.runThrottled {
                            callbacks?.onGiveOfAnotherClick()
                            callbacks?.onGiveOfAnotherInfoClick()
                        }
                    }
                } else {
                    val giveOfAnotherThrottle = DoubleRunChecker(3000)
                    giveOfAnother.setOnClickListener {
                        giveOfAnotherThrottle.runThrottled {
                            callbacks?.onGiveOfAnotherClick()
                            callbacks?.onNoPowerClick()
                        }
                    }
                }
            }
        }
    }
}
