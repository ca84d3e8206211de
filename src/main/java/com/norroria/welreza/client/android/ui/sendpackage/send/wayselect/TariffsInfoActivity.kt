/*
 * Shows the tariff details for one shipping way type as a list of section titles and name-value
 * rows. newIntent writes the way type into an intent extra, and createPresentationModel reads it
 * back to build TariffsInfoPm with the app config and analytics manager from appComponent. Binding
 * sets up the toolbar and observes the model's properties for the header image, title, subtitle
 * and rows. Only after those observers exist does it send Unit to refreshCommand. The analytics
 * command is sent only when the activity is created without saved state.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import bindings.TariffsInfoBinding
import bindings.TariffsInfoItemBinding
import bindings.TariffsTitleBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.DrawableColorRes
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import ru.welreza.android.utils.extensions.applyColor
import ru.welreza.android.utils.extensions.applyText
import ru.welreza.android.utils.extensions.setImageDrawableWithTint
import ru.welreza.android.utils.extensions.setVisible
import ru.welreza.entities.sendpackage.WayType

class TariffsInfoActivity : ActivityScreen<TariffsInfoPm, TariffsInfoBinding>() {

    private val toolbar: TypefaceToolbar
        get() = binding.appBar.toolbar

    override fun bindPresentationModel(pm: TariffsInfoPm) {
        toolbar.apply {
            setNavigationIcon(
                R.drawable.ic_arrow_back_blue_24dp,
            )
            setNavigationOnClickListener(::onNavigationClick)
        }

        pm.wayTypeProperty.observe {
            binding.topImage.setImageDrawableWithTint(
                iconFor(it).drawable,
                iconFor(it).color,
            )
        }

        pm.titleProperty.observe {
            binding.title.text = it
        }

        pm.subtitleProperty.observe {
            binding.subtitle.text = it
        }

        pm.itemsProperty.observe {
            // Clears the rows from an earlier emission, so a new list replaces the old rows
            // instead of being appended to them.
            if (binding.tariffsContainer.childCount > 0) {
                binding.tariffsContainer.removeAllViews()
            }

            val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            it.forEachIndexed { i: Int, item: TariffsUiItem ->
                val itemView: View = if (item.isTitle) {
                    // Inflated with attachToRoot false so the container's layout params apply; the
                    // view is added explicitly at the end of the loop.
                    inflater.inflate(R.layout.list_item_tarrifs_title, binding.tariffsContainer, false)
                        .also { itemView ->
                            TariffsTitleBinding
                                .bind(itemView)
                                .apply {
                                    tariffsTitle.applyText(item.title)
                                    // Only the entry at index 0 hides its divider. For items
                                    // [title, row, row, title], the first title has no divider and
                                    // the title at index 3 shows one.
                                    tariffsDivider.setVisible(i != 0)
                                }
                        }
                } else {
                    inflater.inflate(R.layout.list_item_tarrifs_info, binding.tariffsContainer, false)
                        .also { itemView ->
                            TariffsInfoItemBinding
                                .bind(itemView)
                                .apply {
                                    tariffsTitle1.applyText(item.title)
                                    tariffsValue.applyText(item.value)
                                    // TariffsInfoPm sets hasMark only on the last row of each
                                    // group, so only that row's value gets its colour changed.
                                    if (item.hasMark) {
                                        tariffsValue.applyColor(color = 0)
                                    }
                                }
                        }
                }
                binding.tariffsContainer.addView(itemView)
            }
        }

        // Comes after every observe call above, so those observers are registered before
        // refreshCommand receives Unit.
        pm.refreshCommand.a().accept(Unit)
    }

    override fun createPresentationModel(): TariffsInfoPm {
        // Needs the ARG_WAY_TYPE extra that newIntent writes; the non-null cast does not accept a
        // missing value or one of another type.
        val wayType = intent.getSerializableExtra("ARG_WAY_TYPE") as WayType
        val appConfig = appComponent.appConfig
        val analyticsManager = appComponent.analyticsManager
        return TariffsInfoPm(wayType, appConfig, analyticsManager)
    }

    override fun inflateBinding(inflater: LayoutInflater): TariffsInfoBinding =
        TariffsInfoBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on first creation, so the event is not logged again
        // after the activity is recreated.
        if (savedInstanceState == null) {
            presentationModel.analyticsCommand.a().accept(Unit)
        }
    }

    private fun onNavigationClick(view: View) {
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        fun newIntent(
            context: Context,
            wayType: WayType
        ) = Intent(context, TariffsInfoActivity::class.java).apply {
            // This key must match the one read in createPresentationModel.
            putExtra("ARG_WAY_TYPE", wayType)
        }

        /**
         * The when is exhaustive over WayType, so a new enum value will not compile until it gets
         * an icon. FAST and SIMPLE share the box icon.
         */
        private fun iconFor(wayType: WayType) = when (wayType) {
            WayType.COURIER -> DrawableColorRes(
                drawable = R.drawable.ic24_postal_shipment_default,
                color = R.color.grayscale_carbon,
            )
            WayType.FAST, WayType.SIMPLE -> DrawableColorRes(
                drawable = R.drawable.ic24_postal_box_default,
                color = R.color.grayscale_carbon,
            )
            WayType.EMSWAY -> DrawableColorRes(
                drawable = R.drawable.ic24_postal_glyph_ems,
                color = R.color.grayscale_carbon,
            )
        }
    }
}
