/*
 * Draws the list header from the whole AboutAppStateUi and shows only its appVersion. The view
 * type is the header layout's resource id. The screen installs this delegate as headerDelegate,
 * apart from the row delegates. Each created holder inflates the header layout into the list's
 * parent without attaching it.
 */
package com.norroria.welreza.client.android.ui.about

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentAboutAppHeaderBinding
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.packagesize.NoSpacing
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class HeaderHolderDelegate :
    ViewHolderDelegate<AboutAppPm.AboutAppStateUi, FragmentAboutAppHeaderBinding> {
    private val layoutId = R.layout.fragment_about_app_header
    private val diffUtil = SingleDiffUtils<AboutAppPm.AboutAppStateUi>()

    override val viewType: Int
        get() = layoutId

    override val diffCallback: SingleDiffUtils<AboutAppPm.AboutAppStateUi>
        get() = diffUtil

    /**
     * Accepts every item without checking its type.
     */
    override fun isForItem(item: Any): Boolean {
        return true
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ):
            BaseViewHolder<AboutAppPm.AboutAppStateUi, FragmentAboutAppHeaderBinding> {
        return ViewHolder(
            FragmentAboutAppHeaderBinding.inflate(inflater, parent, false)
        )
    }

    private inner class ViewHolder
        (binding: FragmentAboutAppHeaderBinding) :
        BaseViewHolder<AboutAppPm.AboutAppStateUi, FragmentAboutAppHeaderBinding>(binding), NoSpacing {

        override fun bind(item: AboutAppPm.AboutAppStateUi?) {
            // A null state leaves the version text as it was.
            item ?: return

            binding.appVersion.text = item.appVersion
        }
    }
}
