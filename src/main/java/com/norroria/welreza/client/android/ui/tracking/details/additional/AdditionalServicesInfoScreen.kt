/*
 * Fragment screen that shows information about the additional services of a tracked item.
 * createContract packs the service set into the arguments, and createPresentationModel reads it
 * back to build the model. bindModel routes activate clicks into connectAction and starts the
 * profile deeplink on the resulting command. It also finishes the activity on the close command
 * and switches each block between VISIBLE and GONE from its boolean state.
 */
package com.norroria.welreza.client.android.ui.tracking.details.additional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ScreenAdditionalServicesInfoBinding
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import java.util.EnumSet

class AdditionalServicesInfoScreen : Screen<AdditionalServicesInfoPm, ScreenAdditionalServicesInfoBinding>() {

    val layoutRes: Int = R.layout.screen_additional_services_info

    override fun getAnalyticsId(): Int = 0

    override fun createPresentationModel(): AdditionalServicesInfoPm {
        return AdditionalServicesInfoPm(
            analyticsManager = presentationComponent.analyticsManager(),
            getUserInfo = presentationComponent.getUserInfo(),
            services = arguments?.get(ARG_SERVICES) as Set<Service>,
        )
    }

    enum class Service {
        SHELF_LIFE,
        BLANK_GENERATOR,
        E22
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar navigation goes through the same back handling as the system back press.
        binding.toolbar.setNavigationOnClickListener { handleBackPress() }
        with(presentationModel) {
            // savedInstanceState is null only on a fresh creation, so the open event counts as
            // first only then.
            runActionWith(screenOpenAction, (savedInstanceState == null))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenAdditionalServicesInfoBinding {
        return ScreenAdditionalServicesInfoBinding.inflate(inflater)
    }

    override fun bindModel(pm: AdditionalServicesInfoPm) {
        with(pm) {
            // Clicks go into connectAction, which reports analytics and feeds
            // openUserProfileCommand.
            binding.e22Activate.clicks() bindClick { runAction(connectAction) }
            openUserProfileCommand bindTo {
                // The deeplink asks the profile screen to open directly at E22 connection.
                val intent = UserProfileActivity.newDeeplinkIntent(
                    requireContext(), "mobileapp://user/profile/e22/connect"
                )
                startActivity(intent)
            }
            closeCommand bindTo { activity?.finish() }
            shelfLifeState bindTo {
                binding.shelfLifeInfo.visibility = if (it) View.VISIBLE else View.GONE
            }
            blankGeneratorState bindTo {
                binding.blankGeneratorInfo.visibility = if (it) View.VISIBLE else View.GONE
            }
            e22InfoVisibleState bindTo { binding.e22Info.visibility = if (it) View.VISIBLE else View.GONE }
            e22ActivateVisibleState bindTo {
                binding.e22Activate.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        private const val ARG_SERVICES = "arg_services"

        fun createContract(services: Set<Service>): ScreenContract {
            // EnumSet.copyOf throws on an empty collection that is not itself an EnumSet, so the
            // empty case uses noneOf instead. Either way the bundle receives a serializable
            // EnumSet.
            val arg = if (services.isEmpty()) {
                EnumSet.noneOf(Service::class.java)
            } else {
                EnumSet.copyOf(services)
            }
            return ScreenContract(
                fragmentClass = AdditionalServicesInfoScreen::class.java,
                arguments = bundleOf(ARG_SERVICES to arg)
            )
        }
    }
}
